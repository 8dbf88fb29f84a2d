/*
 * Carries a price, a float amount and a currency string, through an Android Parcel. CREATOR reads
 * the amount first and then the currency, matching writeToParcel.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Price extends $AutoValue_Price {

  public static final Parcelable.Creator<AutoValue_Price> CREATOR = new Parcelable.Creator<AutoValue_Price>() {
    @Override
    public AutoValue_Price createFromParcel(Parcel in) {
      return new AutoValue_Price(
          in.readFloat(),
          in.readString());
    }

    @Override
    public AutoValue_Price[] newArray(int size) {
      return new AutoValue_Price[size];
    }
  };

  AutoValue_Price(
      float amount,
      String currency) {
    super(amount, currency);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The amount stays a float, so a value such as 2.5 is carried exactly while most decimal
    // fractions are approximated.
    dest.writeFloat(amount());
    dest.writeString(currency());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
