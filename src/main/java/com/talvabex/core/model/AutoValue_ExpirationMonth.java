/*
 * Makes the year and month pair Parcelable; the creator reads back two strings in the order
 * writeToParcel writes them, year first and then month.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ExpirationMonth extends $AutoValue_ExpirationMonth {

  public static final Parcelable.Creator<AutoValue_ExpirationMonth> CREATOR = new Parcelable.Creator<AutoValue_ExpirationMonth>() {
    @Override
    public AutoValue_ExpirationMonth createFromParcel(Parcel in) {
      return new AutoValue_ExpirationMonth(
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_ExpirationMonth[] newArray(int size) {
      return new AutoValue_ExpirationMonth[size];
    }
  };

  AutoValue_ExpirationMonth(
      String year,
      String month) {
    super(year, month);
  }

  /**
   * This order must match createFromParcel, and Parcel.writeString also accepts null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(year());
    dest.writeString(month());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
