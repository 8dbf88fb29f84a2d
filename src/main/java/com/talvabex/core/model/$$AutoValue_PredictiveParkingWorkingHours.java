package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Working-hours value type. All three fields are required; an empty daysOfWeek list is accepted.
 */
abstract class $$AutoValue_PredictiveParkingWorkingHours extends PredictiveParkingWorkingHours {

  private final PredictionTime startTime;

  private final PredictionTime endTime;

  private final List<String> daysOfWeek;

  /**
   * Only nullness is checked here. Nothing enforces that startTime precedes endTime or that the
   * day strings have any particular form.
   */
  $$AutoValue_PredictiveParkingWorkingHours(
      PredictionTime startTime,
      PredictionTime endTime,
      List<String> daysOfWeek) {
    if (startTime == null) {
      throw new NullPointerException("Null startTime");
    }
    this.startTime = startTime;
    if (endTime == null) {
      throw new NullPointerException("Null endTime");
    }
    this.endTime = endTime;
    if (daysOfWeek == null) {
      throw new NullPointerException("Null daysOfWeek");
    }
    this.daysOfWeek = daysOfWeek;
  }

  /**
   * These JSON keys are camelCase and identical to the accessor names.
   */
  @SerializedName("startTime")
  @Override
  public PredictionTime startTime() {
    return startTime;
  }

  @SerializedName("endTime")
  @Override
  public PredictionTime endTime() {
    return endTime;
  }

  @SerializedName("daysOfWeek")
  @Override
  public List<String> daysOfWeek() {
    return daysOfWeek;
  }

  @Override
  public String toString() {
    return "PredictiveParkingWorkingHours{"
        + "startTime=" + startTime + ", "
        + "endTime=" + endTime + ", "
        + "daysOfWeek=" + daysOfWeek
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PredictiveParkingWorkingHours) {
      PredictiveParkingWorkingHours that = (PredictiveParkingWorkingHours) o;
      // List equality is order-sensitive, so the same days listed in a different order compare
      // unequal.
      return (this.startTime.equals(that.startTime()))
          && (this.endTime.equals(that.endTime()))
          && (this.daysOfWeek.equals(that.daysOfWeek()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.startTime.hashCode();
    h$ *= 1000003;
    h$ ^= this.endTime.hashCode();
    h$ *= 1000003;
    h$ ^= this.daysOfWeek.hashCode();
    return h$;
  }

}
