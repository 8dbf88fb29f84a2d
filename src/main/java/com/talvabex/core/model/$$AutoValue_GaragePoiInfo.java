/*
 * Stores eighteen properties of a point of interest as a read-only value: names and ids, a
 * coordinate pair, capacity, entry height, working hours both as a list and as an HTML string,
 * three CodeNamePair lists and a PoiStatus. The constructor takes every property positionally in
 * declaration order. The accessors return the stored references, lists included. Equals, hashCode
 * and toString each visit all eighteen in that same order, comparing doubles by their bit patterns
 * and lists with List.equals.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.talvabex.core.model.enums.PoiStatus;

import java.util.List;

abstract class $$AutoValue_GaragePoiInfo extends GaragePoiInfo {

  private final String id;
  private final String parkingObjectId;
  private final String poiName;
  private final String parkingObjectName;
  /**
   * Being a primitive, the coordinate has no null state, so 0.0 is stored and compared like any
   * other value.
   */
  private final double latitude;
  private final double longitude;
  /**
   * The list reference is kept as passed, so equality and hashing reflect whatever the list
   * contains at the moment they are called.
   */
  private final List<WorkingHour> workingHours;
  private final String shortCode;
  private final String cityName;
  /**
   * No range check is made, so zero or a negative capacity is stored unchanged.
   */
  private final int capacity;
  /**
   * Compared and hashed by bit pattern, the same way as the two coordinates.
   */
  private final double entryHeightInMeters;
  private final String availability;
  private final String barcodeType;
  private final String workingHoursHtml;
  /**
   * Like the other two CodeNamePair lists, this is compared by List.equals, so the same pairs in a
   * different order make the objects unequal.
   */
  private final List<CodeNamePair> supportedPaymentTypes;
  private final List<CodeNamePair> parkingFeatures;
  private final List<CodeNamePair> supportedIdentificationMediaTypes;
  private final PoiStatus poiStatus;

  /**
   * Arguments are matched purely by position, and latitude and longitude are adjacent doubles, so
   * swapping them at a call site still compiles but builds a different value.
   */
  $$AutoValue_GaragePoiInfo(
      @Nullable String id,
      @Nullable String parkingObjectId,
      @Nullable String poiName,
      @Nullable String parkingObjectName,
      double latitude,
      double longitude,
      @Nullable List<WorkingHour> workingHours,
      @Nullable String shortCode,
      @Nullable String cityName,
      int capacity,
      double entryHeightInMeters,
      @Nullable String availability,
      @Nullable String barcodeType,
      @Nullable String workingHoursHtml,
      @Nullable List<CodeNamePair> supportedPaymentTypes,
      @Nullable List<CodeNamePair> parkingFeatures,
      @Nullable List<CodeNamePair> supportedIdentificationMediaTypes,
      @Nullable PoiStatus poiStatus) {
    this.id = id;
    this.parkingObjectId = parkingObjectId;
    this.poiName = poiName;
    this.parkingObjectName = parkingObjectName;
    this.latitude = latitude;
    this.longitude = longitude;
    this.workingHours = workingHours;
    this.shortCode = shortCode;
    this.cityName = cityName;
    this.capacity = capacity;
    this.entryHeightInMeters = entryHeightInMeters;
    this.availability = availability;
    this.barcodeType = barcodeType;
    this.workingHoursHtml = workingHoursHtml;
    this.supportedPaymentTypes = supportedPaymentTypes;
    this.parkingFeatures = parkingFeatures;
    this.supportedIdentificationMediaTypes = supportedIdentificationMediaTypes;
    this.poiStatus = poiStatus;
  }

  @SerializedName("id")
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @SerializedName("parkingObjectId")
  @Nullable
  @Override
  public String parkingObjectId() {
    return parkingObjectId;
  }

  @SerializedName("poiName")
  @Nullable
  @Override
  public String poiName() {
    return poiName;
  }

  @SerializedName("parkingObjectName")
  @Nullable
  @Override
  public String parkingObjectName() {
    return parkingObjectName;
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

  @SerializedName("workingHours")
  @Nullable
  @Override
  public List<WorkingHour> workingHours() {
    return workingHours;
  }

  @SerializedName("shortCode")
  @Nullable
  @Override
  public String shortCode() {
    return shortCode;
  }

  @SerializedName("cityName")
  @Nullable
  @Override
  public String cityName() {
    return cityName;
  }

  @SerializedName("capacity")
  @Override
  public int capacity() {
    return capacity;
  }

  @SerializedName("entryHeightInMeters")
  @Override
  public double entryHeightInMeters() {
    return entryHeightInMeters;
  }

  @SerializedName("availability")
  @Nullable
  @Override
  public String availability() {
    return availability;
  }

  @SerializedName("barcodeType")
  @Nullable
  @Override
  public String barcodeType() {
    return barcodeType;
  }

  @SerializedName("workingHoursHtml")
  @Nullable
  @Override
  public String workingHoursHtml() {
    return workingHoursHtml;
  }

  @SerializedName("supportedPaymentTypes")
  @Nullable
  @Override
  public List<CodeNamePair> supportedPaymentTypes() {
    return supportedPaymentTypes;
  }

  @SerializedName("parkingFeatures")
  @Nullable
  @Override
  public List<CodeNamePair> parkingFeatures() {
    return parkingFeatures;
  }

  @SerializedName("supportedIdentificationMediaTypes")
  @Nullable
  @Override
  public List<CodeNamePair> supportedIdentificationMediaTypes() {
    return supportedIdentificationMediaTypes;
  }

  @SerializedName("poiStatus")
  @Nullable
  @Override
  public PoiStatus poiStatus() {
    return poiStatus;
  }

  @Override
  public String toString() {
    // Null references print as "null", doubles use Java's default text form (for example 52.5
    // becomes "52.5"), and lists print through their own toString.
    return "GaragePoiInfo{"
        + "id=" + id + ", "
        + "parkingObjectId=" + parkingObjectId + ", "
        + "poiName=" + poiName + ", "
        + "parkingObjectName=" + parkingObjectName + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "workingHours=" + workingHours + ", "
        + "shortCode=" + shortCode + ", "
        + "cityName=" + cityName + ", "
        + "capacity=" + capacity + ", "
        + "entryHeightInMeters=" + entryHeightInMeters + ", "
        + "availability=" + availability + ", "
        + "barcodeType=" + barcodeType + ", "
        + "workingHoursHtml=" + workingHoursHtml + ", "
        + "supportedPaymentTypes=" + supportedPaymentTypes + ", "
        + "parkingFeatures=" + parkingFeatures + ", "
        + "supportedIdentificationMediaTypes=" + supportedIdentificationMediaTypes + ", "
        + "poiStatus=" + poiStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GaragePoiInfo) {
      GaragePoiInfo that = (GaragePoiInfo) o;
      // Doubles are compared through doubleToLongBits rather than ==, so NaN equals NaN while 0.0
      // and -0.0 are unequal. Capacity is compared with ==, and every reference field is
      // null-checked before its own equals is used.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.parkingObjectId == null) ? (that.parkingObjectId() == null) : this.parkingObjectId.equals(that.parkingObjectId()))
          && ((this.poiName == null) ? (that.poiName() == null) : this.poiName.equals(that.poiName()))
          && ((this.parkingObjectName == null) ? (that.parkingObjectName() == null) : this.parkingObjectName.equals(that.parkingObjectName()))
          && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
          && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
          && ((this.workingHours == null) ? (that.workingHours() == null) : this.workingHours.equals(that.workingHours()))
          && ((this.shortCode == null) ? (that.shortCode() == null) : this.shortCode.equals(that.shortCode()))
          && ((this.cityName == null) ? (that.cityName() == null) : this.cityName.equals(that.cityName()))
          && (this.capacity == that.capacity())
          && (Double.doubleToLongBits(this.entryHeightInMeters) == Double.doubleToLongBits(that.entryHeightInMeters()))
          && ((this.availability == null) ? (that.availability() == null) : this.availability.equals(that.availability()))
          && ((this.barcodeType == null) ? (that.barcodeType() == null) : this.barcodeType.equals(that.barcodeType()))
          && ((this.workingHoursHtml == null) ? (that.workingHoursHtml() == null) : this.workingHoursHtml.equals(that.workingHoursHtml()))
          && ((this.supportedPaymentTypes == null) ? (that.supportedPaymentTypes() == null) : this.supportedPaymentTypes.equals(that.supportedPaymentTypes()))
          && ((this.parkingFeatures == null) ? (that.parkingFeatures() == null) : this.parkingFeatures.equals(that.parkingFeatures()))
          && ((this.supportedIdentificationMediaTypes == null) ? (that.supportedIdentificationMediaTypes() == null) : this.supportedIdentificationMediaTypes.equals(that.supportedIdentificationMediaTypes()))
          && ((this.poiStatus == null) ? (that.poiStatus() == null) : this.poiStatus.equals(that.poiStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingObjectId == null) ? 0 : parkingObjectId.hashCode();
    h$ *= 1000003;
    h$ ^= (poiName == null) ? 0 : poiName.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingObjectName == null) ? 0 : parkingObjectName.hashCode();
    h$ *= 1000003;
    // This folds the 64-bit pattern into an int as (bits >>> 32) ^ bits. For 0.0 the pattern is 0
    // and the result is 0. For -0.0 the pattern is 0x8000000000000000, giving -2147483648. This
    // matches equals, which treats those two values as different.
    h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    h$ *= 1000003;
    h$ ^= (workingHours == null) ? 0 : workingHours.hashCode();
    h$ *= 1000003;
    h$ ^= (shortCode == null) ? 0 : shortCode.hashCode();
    h$ *= 1000003;
    h$ ^= (cityName == null) ? 0 : cityName.hashCode();
    h$ *= 1000003;
    // The int capacity serves directly as its own hash contribution.
    h$ ^= capacity;
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(entryHeightInMeters) >>> 32) ^ Double.doubleToLongBits(entryHeightInMeters));
    h$ *= 1000003;
    h$ ^= (availability == null) ? 0 : availability.hashCode();
    h$ *= 1000003;
    h$ ^= (barcodeType == null) ? 0 : barcodeType.hashCode();
    h$ *= 1000003;
    h$ ^= (workingHoursHtml == null) ? 0 : workingHoursHtml.hashCode();
    h$ *= 1000003;
    h$ ^= (supportedPaymentTypes == null) ? 0 : supportedPaymentTypes.hashCode();
    h$ *= 1000003;
    h$ ^= (parkingFeatures == null) ? 0 : parkingFeatures.hashCode();
    h$ *= 1000003;
    h$ ^= (supportedIdentificationMediaTypes == null) ? 0 : supportedIdentificationMediaTypes.hashCode();
    h$ *= 1000003;
    h$ ^= (poiStatus == null) ? 0 : poiStatus.hashCode();
    return h$;
  }

}
