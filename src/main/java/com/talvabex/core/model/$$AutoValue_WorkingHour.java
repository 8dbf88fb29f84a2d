/*
 * Immutable entry for one working-hour slot: start and end times, a price, and a time string and a
 * price string. Every field is optional, so the constructor accepts nulls without checks and each
 * accessor is @Nullable. Gson binds each accessor to the JSON key of its own name. equals and
 * hashCode cover all five fields.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_WorkingHour extends WorkingHour {

  private final Date startTime;
  private final Date endTime;
  private final Price price;
  private final String timeString;
  private final String priceString;

  /**
   * No argument is validated here. An instance with every field null is valid, and it equals any
   * other all-null WorkingHour.
   */
  $$AutoValue_WorkingHour(
      @Nullable Date startTime,
      @Nullable Date endTime,
      @Nullable Price price,
      @Nullable String timeString,
      @Nullable String priceString) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.price = price;
    this.timeString = timeString;
    this.priceString = priceString;
  }

  @SerializedName("startTime")
  @Nullable
  @Override
  public Date startTime() {
    return startTime;
  }

  @SerializedName("endTime")
  @Nullable
  @Override
  public Date endTime() {
    return endTime;
  }

  @SerializedName("price")
  @Nullable
  @Override
  public Price price() {
    return price;
  }

  @SerializedName("timeString")
  @Nullable
  @Override
  public String timeString() {
    return timeString;
  }

  @SerializedName("priceString")
  @Nullable
  @Override
  public String priceString() {
    return priceString;
  }

  @Override
  public String toString() {
    return "WorkingHour{"
         + "startTime=" + startTime + ", "
         + "endTime=" + endTime + ", "
         + "price=" + price + ", "
         + "timeString=" + timeString + ", "
         + "priceString=" + priceString
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WorkingHour) {
      WorkingHour that = (WorkingHour) o;
      // Each comparison is null-safe because any field may be missing. The price comparison relies
      // on Price's own equals.
      return ((this.startTime == null) ? (that.startTime() == null) : this.startTime.equals(that.startTime()))
           && ((this.endTime == null) ? (that.endTime() == null) : this.endTime.equals(that.endTime()))
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && ((this.timeString == null) ? (that.timeString() == null) : this.timeString.equals(that.timeString()))
           && ((this.priceString == null) ? (that.priceString() == null) : this.priceString.equals(that.priceString()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in a field's hash. For an all-null instance the
    // XORs add nothing, so the result is 1 multiplied by 1000003 five times, wrapped to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (startTime == null) ? 0 : this.startTime.hashCode();
    h$ *= 1000003;
    h$ ^= (endTime == null) ? 0 : this.endTime.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : this.price.hashCode();
    h$ *= 1000003;
    h$ ^= (timeString == null) ? 0 : this.timeString.hashCode();
    h$ *= 1000003;
    h$ ^= (priceString == null) ? 0 : this.priceString.hashCode();
    return h$;
  }

}
