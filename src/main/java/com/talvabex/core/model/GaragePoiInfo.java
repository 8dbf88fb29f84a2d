/*
 * Immutable, Parcelable garage point of interest read from JSON: identifiers, names, coordinates,
 * capacity, entry height, location labels, availability, opening hours, and lists of payment
 * types, identification media and features as code/name pairs. Helper methods derive display
 * values: a name with a fallback, a zone label, and flags for the identification media the garage
 * accepts, each found by scanning the media list for a code. A missing poiStatus takes the
 * PoiStatus adapter default. A fixed JSON sample parses into an instance only in debuggable
 * builds.
 */
package com.talvabex.core.model;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.talvabex.core.AppConfig;
import com.talvabex.core.model.enums.PoiStatus;
import com.talvabex.core.utils.GsonHelper;

import java.util.List;

@AutoValue
public abstract class GaragePoiInfo implements Parcelable {

  public static TypeAdapter<GaragePoiInfo> typeAdapter(Gson gson) {
    // A body without poiStatus gets the PoiStatus adapter's default instead of no status.
    return new $AutoValue_GaragePoiInfo.GsonTypeAdapter(gson)
        .setDefaultPoiStatus(PoiStatus.PoiStatusTypeAdapter.getDefault());
  }

  @SerializedName("id")
  public abstract String id();

  @SerializedName("parkingObjectId")
  public abstract String parkingObjectId();

  @SerializedName("poiName")
  public abstract String poiName();

  /** Fallback for {@link #poiName()} when it is missing. */
  @SerializedName("parkingObjectName")
  public abstract String parkingObjectName();

  @SerializedName("latitude")
  public abstract double latitude();

  @SerializedName("longitude")
  public abstract double longitude();

  @SerializedName("capacity")
  public abstract int capacity();

  @SerializedName("entryHeightInMeters")
  public abstract double entryHeightInMeters();

  @SerializedName("cityName")
  public abstract String cityName();

  @SerializedName("shortCode")
  public abstract String shortCode();

  @SerializedName("availability")
  public abstract String availability();

  @SerializedName("supportedPaymentTypes")
  public abstract List<CodeNamePair> supportedPaymentTypes();

  @SerializedName("workingHoursHtml")
  public abstract String workingHoursHtml();

  @SerializedName("workingHours")
  public abstract List<WorkingHour> workingHours();

  @SerializedName("barcodeType")
  public abstract String barcodeType();

  @SerializedName("supportedIdentificationMediaTypes")
  public abstract List<CodeNamePair> supportedIdentificationMediaTypes();

  /** Unused parameter so far */
  @SerializedName("parkingFeatures")
  public abstract List<CodeNamePair> parkingFeatures();

  @SerializedName("poiStatus")
  public abstract PoiStatus poiStatus();

  public boolean hasQrCode() {
    // Only the exact, case-sensitive code "QRCode" counts; a null barcode type returns false.
    return "QRCode".equals(barcodeType());
  }

  public String name() {
    // Falls back only when poiName is null; an empty poiName is returned as it is.
    String name = poiName();
    if (name == null) {
      name = parkingObjectName();
    }
    return name;
  }

  public String zone() {
    // Joins short code and city with a bullet; for example, shortCode "A1" and city "Town" give
    // "A1 • Town". An empty or null short code gives the city alone.
    return TextUtils.isEmpty(shortCode())
        ? cityName() : shortCode() + " \u2022 " + cityName();
  }

  public boolean hasTicketCodeImprint() {
    return supportsIdentificationMedia("TICKET_CODE_IMPRINT");
  }

  public boolean hasLicenceRecognition() {
    return supportsIdentificationMedia("LICENSE_PLATE");
  }

  public boolean hasCardAccess() {
    return supportsIdentificationMedia("CARD");
  }

  public boolean hasLongRangeTag() {
    return supportsIdentificationMedia("VIAT");
  }

  public boolean hasUHFTag() {
    return supportsIdentificationMedia("UHF_TAG");
  }

  public boolean hasPremiumAccessMedium() {
    // Premium means any of licence plate, long-range, card or UHF media; a ticket code imprint
    // alone does not count.
    return hasLicenceRecognition() || hasLongRangeTag() || hasCardAccess() || hasUHFTag();
  }

  /**
   * Linear scan that compares codes exactly. A null list or no match returns false. Each caller
   * passes one of the literals above, so codeValue is never null.
   */
  private boolean supportsIdentificationMedia(String codeValue) {
    List<CodeNamePair> mediaTypes = supportedIdentificationMediaTypes();
    // The list can be absent from the JSON, so it is checked for null before iterating.
    if (mediaTypes != null) {
      for (CodeNamePair mediaType : mediaTypes) {
        // codeValue is the receiver, so a pair with a null code is skipped rather than causing an
        // exception.
        if (codeValue.equals(mediaType.code())) {
          return true;
        }
      }
    }
    return false;
  }

  public static GaragePoiInfo createMock() {
    // Non-debuggable builds fail fast with IllegalStateException instead of returning sample data.
    if (AppConfig.debuggable()) {

      // Parses the literal with the Gson instance from GsonHelper. Keys the class does not
      // declare, such as the operator block, do not become fields.
      return GsonHelper.get().fromJson(
          "{\"id\":\"dcbd7c4c-37b1-417a-8c09-0a90a6bb3581\",\"createdOn\":\"2017-12-19T08:42:40.535Z\",\"updatedOn\":\"2018-01-10T13:07:58.067Z\",\"parkingObjectId\":\"d30448fe-72d6-4e6e-9f88-04c62d416b0d\",\"parkingObjectName\":\"BoulevardBerlin\",\"poiName\":\"BoulevardBerlin\",\"externalId\":\"4784\",\"latitude\":52.46333,\"longitude\":13.32372,\"capacity\":860,\"entryHeightInMeters\":2.1,\"operator\":{\"id\":\"883c7c71-709b-4c99-b19f-60b1e37baea7\",\"createdOn\":\"2017-11-30T12:25:51.65Z\",\"updatedOn\":\"2017-12-14T15:59:00.538Z\",\"name\":\"SampleOperator\",\"externalId\":\"sampleoperator\",\"phoneNumber\":\"0000000000000\"},\"cityName\":\"Berlin\",\"availability\":\"681\",\"supportedPaymentTypes\":[{\"code\":\"PAYMENT_CASH\",\"name\":\"Cash\"},{\"code\":\"PAYMENT_EC\",\"name\":\"EC\"},{\"code\":\"PAYMENT_MASTERCARD\",\"name\":\"MasterCard\"},{\"code\":\"PAYMENT_VISA\",\"name\":\"Visa\"}],\"parkingFeatures\":[{\"code\":\"SURVEILLANCE\",\"name\":\"Surveillance\"},{\"code\":\"ROOFED\",\"name\":\"Roofed\"},{\"code\":\"GUIDANCE_SYSTEM\",\"name\":\"GuidanceSystem\"},{\"code\":\"DISABLED_PARKING_SPACES\",\"name\":\"DisabledParkingSpaces\"},{\"code\":\"LONG_TERM_PARKING\",\"name\":\"LongTermParking\"}],\"supportedIdentificationMediaTypes\":[{\"code\":\"CARD\",\"name\":\"Card\"}],\"workingHoursHtml\":\"<table width=\\\"100%\\\" cellpadding=\\\"0\\\" cellspacing=\\\"0\\\"><tr><td><label>T\u00e4glich (auch Feiertage)</label></td><td>0 - 24 Uhr</td></tr></table><table><tbody>\\n<tr>\\n<td colspan=\\\"2\\\"><strong>Preise in Euro:</strong></td>\\r\\n</tr>\\n<tr>\\n<td>pro Stunde</td>\\r\\n<td>1,50\u20ac</td>\\r\\n</tr>\\n<tr>\\n<td>Tagesh\u00f6chstsatz</td>\\r\\n<td>5,00\u20ac</td>\\r\\n</tr>\\n<tr>\\n<td>Verlorener Parkschein</td>\\r\\n<td>15,00\u20ac</td>\\r\\n</tr>\\n<tr>\\n<td>Dauerstellplatz pro Monat</td>\\r\\n<td>50,00\u20ac</td>\\r\\n</tr>\\n</tbody></table>\",\"poiStatus\":\"ACTIVE\"}",
          GaragePoiInfo.class);
    } else {
      throw new IllegalStateException("Mocks can only be created for debug versions");
    }
  }
}
