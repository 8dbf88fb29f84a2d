/*
 * Immutable value holder pairing a nullable year string with a nullable month string, with
 * equality and hashing based on both.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ExpirationMonth extends ExpirationMonth {

  private final String year;
  private final String month;

  $AutoValue_ExpirationMonth(
      @Nullable String year,
      @Nullable String month) {
    this.year = year;
    this.month = month;
  }

  @SerializedName("year")
  @Nullable
  @Override
  public String year() {
    return year;
  }

  @SerializedName("month")
  @Nullable
  @Override
  public String month() {
    return month;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ExpirationMonth matches when year and month are each equal or both null; the strings are
    // compared as text and never parsed, so "1" and "01" differ.
    if (o instanceof ExpirationMonth) {
      ExpirationMonth that = (ExpirationMonth) o;
      return ((this.year == null) ? (that.year() == null) : this.year.equals(that.year()))
          && ((this.month == null) ? (that.month() == null) : this.month.equals(that.month()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 1000003 squared wrapped to an int, which is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (year == null) ? 0 : year.hashCode();
    h$ *= 1000003;
    h$ ^= (month == null) ? 0 : month.hashCode();
    return h$;
  }

}
