/*
 * Immutable pair of non-null vendor and location ids with JSON names; equals and hashCode cover
 * both values, so instances can serve as keys in hash-based collections.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PredictionLocation extends PredictionLocation {

  private final String vendorId;

  private final String locationId;

  $$AutoValue_PredictionLocation(
      String vendorId,
      String locationId) {
    if (vendorId == null) {
      throw new NullPointerException("Null vendorId");
    }
    this.vendorId = vendorId;
    if (locationId == null) {
      throw new NullPointerException("Null locationId");
    }
    this.locationId = locationId;
  }

  @SerializedName("vendor_id")
  @Override
  public String vendorId() {
    return vendorId;
  }

  @SerializedName("location_id")
  @Override
  public String locationId() {
    return locationId;
  }

  @Override
  public String toString() {
    return "PredictionLocation{"
        + "vendorId=" + vendorId + ", "
        + "locationId=" + locationId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PredictionLocation) {
      PredictionLocation that = (PredictionLocation) o;
      // Any PredictionLocation implementation is accepted, so equality depends on the two accessor
      // values, not on the concrete class.
      return (this.vendorId.equals(that.vendorId()))
          && (this.locationId.equals(that.locationId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.vendorId.hashCode();
    h$ *= 1000003;
    // The vendor id's hash is multiplied by 1000003 once more than the location id's, so swapping
    // the two values usually changes the result.
    h$ ^= this.locationId.hashCode();
    return h$;
  }

}
