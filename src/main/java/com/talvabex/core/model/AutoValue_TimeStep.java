/*
 * Parcels a time step as an int time, a float price and a code string, read back in that same
 * order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TimeStep extends $AutoValue_TimeStep {

  public static final Parcelable.Creator<AutoValue_TimeStep> CREATOR =
      new Parcelable.Creator<AutoValue_TimeStep>() {
  @Override
  public AutoValue_TimeStep createFromParcel(Parcel in) {
    return new AutoValue_TimeStep(
      in.readInt(),
      in.readFloat(),
      in.readString());
  }

  @Override
  public AutoValue_TimeStep[] newArray(int size) {
    return new AutoValue_TimeStep[size];
  }
};

  AutoValue_TimeStep(
      int time,
      float price,
      String code) {
    super(time, price, code);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(time());
    dest.writeFloat(price());
    dest.writeString(code());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
