/*
 * Value type for a POI request, with a required poiId and availability and an optional
 * lpnForProlongation and origin. The constructor and the Builder setters both reject null for the
 * two required fields. equals, hashCode and toString cover all four fields. toBuilder copies an
 * instance into a new Builder, so a caller can change some fields and call build() to get a new
 * instance while the original stays unchanged. build() returns the Parcelable subclass
 * AutoValue_PoiRequest.
 */
package com.talvabex.app.travipay.map.model;

import com.talvabex.core.model.PredictionItem;

import javax.annotation.Nullable;

abstract class $AutoValue_PoiRequest extends PoiRequest {
  private final String poiId;

  private final String lpnForProlongation;

  private final String origin;

  private final PredictionItem.Availability availability;

  $AutoValue_PoiRequest(
      String poiId,
      @Nullable String lpnForProlongation,
      @Nullable String origin,
      PredictionItem.Availability availability) {
    if (poiId == null) {
      throw new NullPointerException("Null poiId");
    }
    this.poiId = poiId;
    this.lpnForProlongation = lpnForProlongation;
    this.origin = origin;
    if (availability == null) {
      throw new NullPointerException("Null availability");
    }
    this.availability = availability;
  }

  @Override
  public String poiId() {
    return poiId;
  }

  @Nullable
  @Override
  public String lpnForProlongation() {
    return lpnForProlongation;
  }

  @Nullable
  @Override
  public String origin() {
    return origin;
  }

  @Override
  public PredictionItem.Availability availability() {
    return availability;
  }

  @Override
  public String toString() {
    return "PoiRequest{"
        + "poiId=" + poiId + ", "
        + "lpnForProlongation=" + lpnForProlongation + ", "
        + "origin=" + origin + ", "
        + "availability=" + availability
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any PoiRequest, not only this class, reading the other object through its
    // accessors. Optional fields match only when both are null or both are equal.
    if (o instanceof PoiRequest) {
      PoiRequest that = (PoiRequest) o;
      return (this.poiId.equals(that.poiId()))
           && ((this.lpnForProlongation == null) ? (that.lpnForProlongation() == null) : this.lpnForProlongation.equals(that.lpnForProlongation()))
           && ((this.origin == null) ? (that.origin() == null) : this.origin.equals(that.origin()))
           && (this.availability.equals(that.availability()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With M = 1000003 and field hashes a, b, c, d, the result is ((((M ^ a) * M ^ b) * M ^ c) * M
    // ^ d), wrapping on int overflow. A null optional field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= poiId.hashCode();
    h *= 1000003;
    h ^= (lpnForProlongation == null) ? 0 : lpnForProlongation.hashCode();
    h *= 1000003;
    h ^= (origin == null) ? 0 : origin.hashCode();
    h *= 1000003;
    h ^= availability.hashCode();
    return h;
  }

  @Override
  public PoiRequest.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends PoiRequest.Builder {
    private String poiId;

    private String lpnForProlongation;

    private String origin;

    private PredictionItem.Availability availability;

    /**
     * Starts with both required fields null, so build() throws unless setPoiId and setAvailability
     * are called first. PoiRequest.builder sets both.
     */
    Builder() {
    }

    /**
     * Copies every field, including nulls in the optional ones, so build() succeeds straight away
     * when the source was itself built validly.
     */
    private Builder(PoiRequest source) {
      poiId = source.poiId();
      lpnForProlongation = source.lpnForProlongation();
      origin = source.origin();
      availability = source.availability();
    }

    @Override
    public PoiRequest.Builder setPoiId(String poiId) {
      if (poiId == null) {
        throw new NullPointerException("Null poiId");
      }
      this.poiId = poiId;
      return this;
    }

    @Override
    public PoiRequest.Builder setLpnForProlongation(String lpnForProlongation) {
      // Null is accepted here and clears any earlier value, since this field is optional.
      this.lpnForProlongation = lpnForProlongation;
      return this;
    }

    @Override
    public PoiRequest.Builder setOrigin(String origin) {
      this.origin = origin;
      return this;
    }

    @Override
    public PoiRequest.Builder setAvailability(PredictionItem.Availability availability) {
      if (availability == null) {
        throw new NullPointerException("Null availability");
      }
      this.availability = availability;
      return this;
    }

    @Override
    public PoiRequest build() {
      // Collects every missing required name before throwing. For example, an empty builder fails
      // with "Missing required properties: poiId availability".
      String missing = "";
      if (poiId == null) {
        missing += " poiId";
      }
      if (availability == null) {
        missing += " availability";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PoiRequest(
          this.poiId,
          this.lpnForProlongation,
          this.origin,
          this.availability);
    }
  }

}
