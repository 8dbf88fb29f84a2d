/*
 * Holds four immutable boolean flags about a point of interest's parking rules and prediction
 * support, with equality, hashing and a text form over all four.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PoiMetaData extends PoiMetaData {

  private final boolean isResidentParking;

  private final boolean parkingDisc;

  private final boolean predictionSupported;

  private final boolean isWeekendDisabledSupported;

  $$AutoValue_PoiMetaData(
      boolean isResidentParking,
      boolean parkingDisc,
      boolean predictionSupported,
      boolean isWeekendDisabledSupported) {
    this.isResidentParking = isResidentParking;
    this.parkingDisc = parkingDisc;
    this.predictionSupported = predictionSupported;
    this.isWeekendDisabledSupported = isWeekendDisabledSupported;
  }

  @SerializedName("residentParking")
  @Override
  public boolean isResidentParking() {
    return isResidentParking;
  }

  @SerializedName("parkingDisc")
  @Override
  public boolean parkingDisc() {
    return parkingDisc;
  }

  @SerializedName("predictionSupported")
  @Override
  public boolean predictionSupported() {
    return predictionSupported;
  }

  /**
   * This JSON key differs from the accessor name; only the annotation string sets the key.
   */
  @SerializedName("onSatSunUseParkingMachine")
  @Override
  public boolean isWeekendDisabledSupported() {
    return isWeekendDisabledSupported;
  }

  /**
   * Each flag prints as true or false, in declaration order.
   */
  @Override
  public String toString() {
    return "PoiMetaData{"
        + "isResidentParking=" + isResidentParking + ", "
        + "parkingDisc=" + parkingDisc + ", "
        + "predictionSupported=" + predictionSupported + ", "
        + "isWeekendDisabledSupported=" + isWeekendDisabledSupported
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PoiMetaData and compares all four flags through its accessors, so equality
    // depends only on which of the 16 flag combinations is held.
    if (o instanceof PoiMetaData) {
      PoiMetaData that = (PoiMetaData) o;
      return this.isResidentParking == that.isResidentParking()
          && this.parkingDisc == that.parkingDisc()
          && this.predictionSupported == that.predictionSupported()
          && this.isWeekendDisabledSupported == that.isWeekendDisabledSupported();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each boolean contributes 1231 for true and 1237 for false, as Boolean.hashCode does. With
    // isResidentParking false, the first step gives 1000003 XOR 1237 = 1001110 before the next
    // multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= isResidentParking ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= parkingDisc ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= predictionSupported ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isWeekendDisabledSupported ? 1231 : 1237;
    return h$;
  }

}
