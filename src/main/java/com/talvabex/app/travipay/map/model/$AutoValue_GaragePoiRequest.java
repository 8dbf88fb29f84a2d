/*
 * Holds a garage POI request's required id and optional origin with value semantics. The
 * constructor rejects a null poiId so that equals, hashCode and toString can use it without null
 * checks. Two null origins compare as equal.
 */
package com.talvabex.app.travipay.map.model;

import javax.annotation.Nullable;

abstract class $AutoValue_GaragePoiRequest extends GaragePoiRequest {
  private final String poiId;

  private final String origin;

  $AutoValue_GaragePoiRequest(
      String poiId,
      @Nullable String origin) {
    if (poiId == null) {
      throw new NullPointerException("Null poiId");
    }
    this.poiId = poiId;
    this.origin = origin;
  }

  @Override
  public String poiId() {
    return poiId;
  }

  @Nullable
  @Override
  public String origin() {
    return origin;
  }

  @Override
  public String toString() {
    return "GaragePoiRequest{"
        + "poiId=" + poiId + ", "
        + "origin=" + origin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any GaragePoiRequest subtype and reads the other side through its accessors rather
    // than its fields.
    if (o instanceof GaragePoiRequest) {
      GaragePoiRequest that = (GaragePoiRequest) o;
      return (this.poiId.equals(that.poiId()))
           && ((this.origin == null) ? (that.origin() == null) : this.origin.equals(that.origin()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= poiId.hashCode();
    h *= 1000003;
    // A null origin contributes 0, so equal objects hash alike. Each field is XORed in after
    // multiplying by 1000003, with int overflow wrapping.
    h ^= (origin == null) ? 0 : origin.hashCode();
    return h;
  }

}
