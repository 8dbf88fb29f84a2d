/*
 * Holds a nullable start Date and a nullable end Date as a read-only value whose equals, hashCode
 * and toString all cover both fields in that order.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_BillableTime extends BillableTime {

  /**
   * The accessors return this same Date reference as it was passed to the constructor.
   */
  private final Date start;
  private final Date end;

  $$AutoValue_BillableTime(
      @Nullable Date start,
      @Nullable Date end) {
    this.start = start;
    this.end = end;
  }

  @SerializedName("from")
  @Nullable
  @Override
  public Date start() {
    return start;
  }

  @SerializedName("to")
  @Nullable
  @Override
  public Date end() {
    return end;
  }

  @Override
  public String toString() {
    return "BillableTime{"
        + "start=" + start + ", "
        + "end=" + end
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BillableTime) {
      BillableTime that = (BillableTime) o;
      // Reads the other object through start() and end() rather than its fields, so any
      // BillableTime implementation with the same dates counts as equal; a null field here matches
      // only a null value there.
      return ((this.start == null) ? (that.start() == null) : this.start.equals(that.start()))
          && ((this.end == null) ? (that.end() == null) : this.end.equals(that.end()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null: 1 * 1000003 = 1000003, XOR 0 leaves it, and 1000003 * 1000003 wraps
    // in int to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (start == null) ? 0 : start.hashCode();
    h$ *= 1000003;
    h$ ^= (end == null) ? 0 : end.hashCode();
    return h$;
  }

}
