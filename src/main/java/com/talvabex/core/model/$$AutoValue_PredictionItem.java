/*
 * Immutable value for one prediction result: a location id, a model version, a timestamp, an
 * optional average availability and a vendor id, each accessor tagged with its JSON name. Location
 * id, timestamp and vendor id are required and checked in the constructor, while model version and
 * availability may be null. equals and hashCode treat two nulls as equal and hash a null as 0, so
 * a missing value still yields a stable result.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_PredictionItem extends PredictionItem {

  private final String locationPoiId;

  private final String modelVersion;

  private final Date timestamp;

  /**
   * Boxed Double so an absent availability can be null; equals compares with Double.equals, under
   * which NaN equals NaN and 0.0 differs from -0.0.
   */
  private final Double averageAvailability;

  private final String vendorId;

  $$AutoValue_PredictionItem(
      String locationPoiId,
      String modelVersion,
      Date timestamp,
      Double averageAvailability,
      String vendorId) {
    // Required fields are checked in declaration order, so if several are null the message names
    // the first, e.g. "Null locationPoiId".
    if (locationPoiId == null) {
      throw new NullPointerException("Null locationPoiId");
    }
    this.locationPoiId = locationPoiId;
    this.modelVersion = modelVersion;
    if (timestamp == null) {
      throw new NullPointerException("Null timestamp");
    }
    this.timestamp = timestamp;
    this.averageAvailability = averageAvailability;
    if (vendorId == null) {
      throw new NullPointerException("Null vendorId");
    }
    this.vendorId = vendorId;
  }

  @SerializedName("location_id")
  @Override
  public String locationPoiId() {
    return locationPoiId;
  }

  @SerializedName("model_version")
  @Override
  public String modelVersion() {
    return modelVersion;
  }

  @SerializedName("round_pred_tms")
  @Override
  public Date timestamp() {
    return timestamp;
  }

  @SerializedName("round_avail")
  @Override
  public Double averageAvailability() {
    return averageAvailability;
  }

  @SerializedName("vendor_id")
  @Override
  public String vendorId() {
    return vendorId;
  }

  @Override
  public String toString() {
    return "PredictionItem{"
        + "locationPoiId=" + locationPoiId + ", "
        + "modelVersion=" + modelVersion + ", "
        + "timestamp=" + timestamp + ", "
        + "averageAvailability=" + averageAvailability + ", "
        + "vendorId=" + vendorId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PredictionItem) {
      PredictionItem that = (PredictionItem) o;
      // Fields are compared in declaration order and && stops at the first mismatch.
      return (this.locationPoiId.equals(that.locationPoiId()))
          && (this.modelVersion == null ? that.modelVersion() == null : this.modelVersion.equals(that.modelVersion()))
          && (this.timestamp.equals(that.timestamp()))
          && (this.averageAvailability == null ? that.averageAvailability() == null : this.averageAvailability.equals(that.averageAvailability()))
          && (this.vendorId.equals(that.vendorId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.locationPoiId.hashCode();
    h$ *= 1000003;
    // A null version contributes 0, so this step leaves the running value as the previous value
    // times 1000003.
    h$ ^= (modelVersion == null) ? 0 : this.modelVersion.hashCode();
    h$ *= 1000003;
    h$ ^= this.timestamp.hashCode();
    h$ *= 1000003;
    h$ ^= (averageAvailability == null) ? 0 : this.averageAvailability.hashCode();
    h$ *= 1000003;
    h$ ^= this.vendorId.hashCode();
    return h$;
  }

}
