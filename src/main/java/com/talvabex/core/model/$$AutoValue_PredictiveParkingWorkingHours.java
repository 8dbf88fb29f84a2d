/*
 * Value holding an optional start and end PredictionTime and an optional list of day strings, each
 * exposed under a JSON name. Because none of the three is checked on entry, every comparison and
 * hash step guards against null: two nulls compare equal and a null hashes as 0. Equality and the
 * hash cover all three values in a fixed order.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Working-hours value type. Each of the three fields may be null, which leaves that part
 * unrestricted.
 */
abstract class $$AutoValue_PredictiveParkingWorkingHours extends PredictiveParkingWorkingHours {

  private final PredictionTime startTime;

  private final PredictionTime endTime;

  /**
   * Kept as the reference passed in; equals relies on List.equals, so the same days listed in a
   * different order do not match.
   */
  private final List<String> daysOfWeek;

  /**
   * Nothing is checked here: any field may be null, and nothing enforces that startTime precedes
   * endTime or that the day strings have any particular form.
   */
  $$AutoValue_PredictiveParkingWorkingHours(
      PredictionTime startTime,
      PredictionTime endTime,
      List<String> daysOfWeek) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.daysOfWeek = daysOfWeek;
  }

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
      return (this.startTime == null ? that.startTime() == null : this.startTime.equals(that.startTime()))
          && (this.endTime == null ? that.endTime() == null : this.endTime.equals(that.endTime()))
          && (this.daysOfWeek == null ? that.daysOfWeek() == null : this.daysOfWeek.equals(that.daysOfWeek()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // If all three fields are null, each XOR adds 0 and the result is 1000003 cubed, wrapped to
    // int, the same for every all-null instance.
    h$ ^= (startTime == null) ? 0 : this.startTime.hashCode();
    h$ *= 1000003;
    h$ ^= (endTime == null) ? 0 : this.endTime.hashCode();
    h$ *= 1000003;
    h$ ^= (daysOfWeek == null) ? 0 : this.daysOfWeek.hashCode();
    return h$;
  }

}
