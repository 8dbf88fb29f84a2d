/*
 * Holds one immutable point of interest: identity, coordinates, parking object, provider, price,
 * geometry list, metadata and availability, with equality, hashing and a text form over all eleven
 * properties. The constructor accepts null only for poiType; every other object property is
 * required. Floating-point properties are compared and hashed by bit pattern, which keeps equals
 * and hashCode consistent with each other.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Poi extends Poi {

  private final String id;

  private final String name;

  private final String poiType;

  private final double latitude;

  private final double longitude;

  private final String parkingObjectId;

  private final String provider;

  private final float priceInfo;

  private final List<PoiGeoObject> geoObjects;

  private final PoiMetaData metaData;

  private final PredictionItem.Availability availability;

  /**
   * Null checks run in parameter order, so the exception names the first null required argument,
   * for example id before name. latitude, longitude and priceInfo are primitives and accept any
   * value, including NaN, without checks.
   */
  $$AutoValue_Poi(
      String id,
      String name,
      String poiType,
      double latitude,
      double longitude,
      String parkingObjectId,
      String provider,
      float priceInfo,
      List<PoiGeoObject> geoObjects,
      PoiMetaData metaData,
      PredictionItem.Availability availability) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.poiType = poiType;
    this.latitude = latitude;
    this.longitude = longitude;
    if (parkingObjectId == null) {
      throw new NullPointerException("Null parkingObjectId");
    }
    this.parkingObjectId = parkingObjectId;
    if (provider == null) {
      throw new NullPointerException("Null provider");
    }
    this.provider = provider;
    this.priceInfo = priceInfo;
    if (geoObjects == null) {
      throw new NullPointerException("Null geoObjects");
    }
    this.geoObjects = geoObjects;
    if (metaData == null) {
      throw new NullPointerException("Null metaData");
    }
    this.metaData = metaData;
    if (availability == null) {
      throw new NullPointerException("Null availability");
    }
    this.availability = availability;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("type")
  @Override
  public String poiType() {
    return poiType;
  }

  @SerializedName("latitude")
  @Override
  public double latitude() {
    return latitude;
  }

  @SerializedName("longitude")
  @Override
  public double longitude() {
    return longitude;
  }

  @SerializedName("parkingObjectId")
  @Override
  public String parkingObjectId() {
    return parkingObjectId;
  }

  @SerializedName("provider")
  @Override
  public String provider() {
    return provider;
  }

  @SerializedName("priceInfo")
  @Override
  public float priceInfo() {
    return priceInfo;
  }

  @SerializedName("geoObjects")
  @Override
  public List<PoiGeoObject> geoObjects() {
    return geoObjects;
  }

  @SerializedName("metaData")
  @Override
  public PoiMetaData metaData() {
    return metaData;
  }

  @Override
  public PredictionItem.Availability availability() {
    return availability;
  }

  /**
   * Nested objects print through their own toString methods, and the primitives print in Java's
   * default decimal form, for example latitude=52.5.
   */
  @Override
  public String toString() {
    return "Poi{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "poiType=" + poiType + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "parkingObjectId=" + parkingObjectId + ", "
        + "provider=" + provider + ", "
        + "priceInfo=" + priceInfo + ", "
        + "geoObjects=" + geoObjects + ", "
        + "metaData=" + metaData + ", "
        + "availability=" + availability
        + "}";
  }

  /**
   * Coordinates and price are compared by raw bits rather than ==, so NaN equals NaN while 0.0
   * differs from -0.0, matching how hashCode treats them. Accepts any Poi and reads the other side
   * through its accessors; only poiType needs a null-aware comparison.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Poi) {
      Poi that = (Poi) o;
      return this.id.equals(that.id())
          && this.name.equals(that.name())
          && (this.poiType == null ? that.poiType() == null : this.poiType.equals(that.poiType()))
          && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude())
          && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude())
          && this.parkingObjectId.equals(that.parkingObjectId())
          && this.provider.equals(that.provider())
          && Float.floatToIntBits(this.priceInfo) == Float.floatToIntBits(that.priceInfo())
          && this.geoObjects.equals(that.geoObjects())
          && this.metaData.equals(that.metaData())
          && this.availability.equals(that.availability());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in equals order, multiplies by 1000003 and then XORs in that
    // field's hash; poiType contributes 0 when null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (poiType == null) ? 0 : poiType.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XORing its high half onto its low half, which gives
    // the same result as Double.hashCode.
    h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h$ *= 1000003;
    h$ ^= parkingObjectId.hashCode();
    h$ *= 1000003;
    h$ ^= provider.hashCode();
    h$ *= 1000003;
    // Uses the float's raw bits directly, as Float.hashCode does.
    h$ ^= Float.floatToIntBits(priceInfo);
    h$ *= 1000003;
    h$ ^= geoObjects.hashCode();
    h$ *= 1000003;
    h$ ^= metaData.hashCode();
    h$ *= 1000003;
    h$ ^= availability.hashCode();
    return h$;
  }

}
