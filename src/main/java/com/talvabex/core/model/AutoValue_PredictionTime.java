/*
 * Stores a prediction time in an Android Parcel as two ints, hours then minutes, and rebuilds it
 * in the same order; 7:30 is written as 7 then 30.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PredictionTime extends $AutoValue_PredictionTime {

  public static final Parcelable.Creator<AutoValue_PredictionTime> CREATOR = new Parcelable.Creator<AutoValue_PredictionTime>() {
    @Override
    public AutoValue_PredictionTime createFromParcel(Parcel in) {
      return new AutoValue_PredictionTime(
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_PredictionTime[] newArray(int size) {
      return new AutoValue_PredictionTime[size];
    }
  };

  AutoValue_PredictionTime(
      int hours,
      int minutes) {
    super(hours, minutes);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Both values are copied as they are, with no range check on hours or minutes.
    dest.writeInt(hours());
    dest.writeInt(minutes());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
