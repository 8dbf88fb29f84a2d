/*
 * Parcel form of a code and name pair. writeToParcel emits code then name, and CREATOR rebuilds
 * the pair by reading them back in that order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CodeNamePair extends $AutoValue_CodeNamePair {

  public static final Parcelable.Creator<AutoValue_CodeNamePair> CREATOR = new Parcelable.Creator<AutoValue_CodeNamePair>() {
    @Override
    public AutoValue_CodeNamePair createFromParcel(Parcel in) {
      // Both fields are strings, so the parcel gives no type check. Reading them out of order
      // would swap code and name silently.
      return new AutoValue_CodeNamePair(
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_CodeNamePair[] newArray(int size) {
      return new AutoValue_CodeNamePair[size];
    }
  };

  AutoValue_CodeNamePair(
      String code,
      String name) {
    super(code, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(code());
    dest.writeString(name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
