/*
 * Carries prediction request arguments, a current time, a horizon int and a list of prediction
 * locations, through an Android Parcel. Writes and reads happen in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_PredictionArgs extends $AutoValue_PredictionArgs {

  public static final Parcelable.Creator<AutoValue_PredictionArgs> CREATOR = new Parcelable.Creator<AutoValue_PredictionArgs>() {
    @Override
    public AutoValue_PredictionArgs createFromParcel(Parcel in) {
      return new AutoValue_PredictionArgs(
          (Date) in.readSerializable(),
          in.readInt(),
          in.readArrayList(PredictionArgs.class.getClassLoader()));
    }

    @Override
    public AutoValue_PredictionArgs[] newArray(int size) {
      return new AutoValue_PredictionArgs[size];
    }
  };

  AutoValue_PredictionArgs(
      Date currentTime,
      int predictionHorizon,
      List<PredictionLocation> locations) {
    super(currentTime, predictionHorizon, locations);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The time is Java-serialized and cast back to Date on read.
    dest.writeSerializable(currentTime());
    dest.writeInt(predictionHorizon());
    // The locations are written as a list and rebuilt as an ArrayList through PredictionArgs'
    // class loader.
    dest.writeList(locations());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
