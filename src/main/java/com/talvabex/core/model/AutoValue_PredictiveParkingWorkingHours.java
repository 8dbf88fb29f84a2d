/*
 * Sends predictive parking working hours through an Android Parcel: a start time and an end time,
 * both nested PredictionTime parcelables, and a list of day-of-week strings. CREATOR reads them in
 * the write order, so the start time must stay before the end time on both sides.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PredictiveParkingWorkingHours extends $AutoValue_PredictiveParkingWorkingHours {

  public static final Parcelable.Creator<AutoValue_PredictiveParkingWorkingHours> CREATOR = new Parcelable.Creator<AutoValue_PredictiveParkingWorkingHours>() {
    @Override
    public AutoValue_PredictiveParkingWorkingHours createFromParcel(Parcel in) {
      // Both times are read with PredictiveParkingWorkingHours' class loader and cast to
      // PredictionTime, and the days come back as an ArrayList.
      return new AutoValue_PredictiveParkingWorkingHours(
          (PredictionTime) in.readParcelable(PredictiveParkingWorkingHours.class.getClassLoader()),
          (PredictionTime) in.readParcelable(PredictiveParkingWorkingHours.class.getClassLoader()),
          in.readArrayList(PredictiveParkingWorkingHours.class.getClassLoader()));
    }

    @Override
    public AutoValue_PredictiveParkingWorkingHours[] newArray(int size) {
      return new AutoValue_PredictiveParkingWorkingHours[size];
    }
  };

  AutoValue_PredictiveParkingWorkingHours(
      PredictionTime startTime,
      PredictionTime endTime,
      List<String> daysOfWeek) {
    super(startTime, endTime, daysOfWeek);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(startTime(), flags);
    dest.writeParcelable(endTime(), flags);
    dest.writeList(daysOfWeek());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
