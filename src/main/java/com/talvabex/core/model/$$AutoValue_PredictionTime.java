/*
 * Immutable pair of int values, hours and minutes, with equality, hashing and toString over both.
 * No range check limits minutes to 0–59 or restricts the sign of hours.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PredictionTime extends PredictionTime {

  private final int hours;
  private final int minutes;

  $$AutoValue_PredictionTime(
      int hours,
      int minutes) {
    this.hours = hours;
    this.minutes = minutes;
  }

  @SerializedName("hours")
  @Override
  public int hours() {
    return hours;
  }

  @SerializedName("minutes")
  @Override
  public int minutes() {
    return minutes;
  }

  @Override
  public String toString() {
    return "PredictionTime{"
        + "hours=" + hours + ", "
        + "minutes=" + minutes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PredictionTime) {
      PredictionTime that = (PredictionTime) o;
      return (this.hours == that.hours())
          && (this.minutes == that.minutes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Ints are XOR-ed in directly; for hours 2 the value becomes 1000003 ^ 2 = 1000001 before the
    // next multiply.
    h$ ^= hours;
    h$ *= 1000003;
    h$ ^= minutes;
    return h$;
  }

}
