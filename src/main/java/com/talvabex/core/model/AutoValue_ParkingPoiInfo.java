/*
 * Parcels a parking point of interest made of 29 fields, from identity and coordinates through
 * schedules, pricing rules and status to zone and partner data. writeToParcel and createFromParcel
 * walk the fields in the same order, and each field has a fixed encoding. Plain strings and
 * numbers are written bare, nullable strings get an int marker first, booleans become 1 or 0,
 * enums travel by name, lists use writeList and nested objects use writeParcelable. A change to
 * one method that is not mirrored at the same position in the other shifts every later read.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvabex.core.model.enums.PoiStatus;

import java.util.List;

final class AutoValue_ParkingPoiInfo extends $AutoValue_ParkingPoiInfo {
  public static final Parcelable.Creator<AutoValue_ParkingPoiInfo> CREATOR = new Parcelable.Creator<AutoValue_ParkingPoiInfo>() {
      @Override
      public AutoValue_ParkingPoiInfo createFromParcel(Parcel in) {
        // Arguments are evaluated left to right, so each read here lines up with the write at the
        // same position in writeToParcel. For example, with parkingObjectId null the writer emits
        // only 1, the first marker test fails, and the next readInt picks up poiName's marker.
        return new AutoValue_ParkingPoiInfo(
              in.readString(),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null),
              in.readDouble(),
              in.readDouble(),
              in.readArrayList(ParkingPoiInfo.class.getClassLoader()),
              in.readArrayList(ParkingPoiInfo.class.getClassLoader()),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 1),
              (in.readInt() == 1),
              (in.readInt() == 1),
              (in.readInt() == 1),
              (in.readInt() == 0 ? in.readString() : null),
              in.readInt(),
              in.readInt(),
              in.readInt(),
              in.readFloat(),
              in.readInt(),
              in.readInt(),
              com.talvabex.core.model.enums.PoiStatus.valueOf(in.readString()),
              (in.readInt() == 0 ? in.readString() : null),
              (in.readInt() == 0 ? in.readString() : null),
              in.readParcelable(ParkingPoiInfo.class.getClassLoader()),
              in.readParcelable(ParkingPoiInfo.class.getClassLoader()),
              (in.readInt() == 0 ? in.readString() : null),
              com.talvabex.core.model.PredictionItem.Availability.valueOf(in.readString()));
      }

      @Override
      public AutoValue_ParkingPoiInfo[] newArray(int size) {
        return new AutoValue_ParkingPoiInfo[size];
      }
    };

  AutoValue_ParkingPoiInfo(
      String id,
      String parkingObjectId,
      String poiName,
      String parkingObjectName,
      double latitude,
      double longitude,
      List<WorkingHour> workingHours,
      List<TimeStep> timeSteps,
      String shortCode,
      String cityId,
      String cityName,
      boolean startStopEnabled,
      boolean hasVignette,
      boolean timeAmountEnabled,
      boolean broetchentasteAvailable,
      String broetchentasteCode,
      int defaultParkingDuration,
      int minParkTimeInMinutes,
      int maxParkTimeInMinutes,
      float parkingIncrementPrice,
      int parkingIncrementDuration,
      int broetchentasteTimeInMinutes,
      PoiStatus poiStatus,
      String poiProvider,
      String zoneCodeExternal,
      ZoneColor zoneColor,
      PoiMetaData metaData,
      String contractualPartnerName,
      PredictionItem.Availability availability) {
    super(id, parkingObjectId, poiName, parkingObjectName, latitude, longitude, workingHours, timeSteps, shortCode, cityId, cityName, startStopEnabled, hasVignette, timeAmountEnabled, broetchentasteAvailable, broetchentasteCode, defaultParkingDuration, minParkTimeInMinutes, maxParkTimeInMinutes, parkingIncrementPrice, parkingIncrementDuration, broetchentasteTimeInMinutes, poiStatus, poiProvider, zoneCodeExternal, zoneColor, metaData, contractualPartnerName, availability);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    // Marker 1 stands for null and is written alone. Marker 0 is followed by the value. The same
    // pattern repeats for every nullable string below.
    if (parkingObjectId() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(parkingObjectId());}
    if (poiName() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(poiName());}
    if (parkingObjectName() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(parkingObjectName());}
    // The coordinates and the numeric fields further down carry no null marker, since primitives
    // cannot be null.
    dest.writeDouble(latitude());
    dest.writeDouble(longitude());
    // Both lists are written without a marker. readArrayList restores their elements through
    // ParkingPoiInfo's class loader.
    dest.writeList(workingHours());
    dest.writeList(timeSteps());
    if (shortCode() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(shortCode());}
    if (cityId() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(cityId());}
    if (cityName() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(cityName());}
    // Four flags are written in a row, each as 1 for true and 0 for false. The reader treats only
    // 1 as true.
    dest.writeInt(startStopEnabled() ? 1 : 0);
    dest.writeInt(hasVignette() ? 1 : 0);
    dest.writeInt(timeAmountEnabled() ? 1 : 0);
    dest.writeInt(broetchentasteAvailable() ? 1 : 0);
    if (broetchentasteCode() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(broetchentasteCode());}
    dest.writeInt(defaultParkingDuration());
    dest.writeInt(minParkTimeInMinutes());
    dest.writeInt(maxParkTimeInMinutes());
    dest.writeFloat(parkingIncrementPrice());
    dest.writeInt(parkingIncrementDuration());
    dest.writeInt(broetchentasteTimeInMinutes());
    // Enums go by constant name, so poiStatus must be non-null here. On the reading side, valueOf
    // throws IllegalArgumentException if the name is not a PoiStatus constant.
    dest.writeString(poiStatus().name());
    if (poiProvider() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(poiProvider());}
    if (zoneCodeExternal() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(zoneCodeExternal());}
    // The nested parcelables are written with the caller's flags and read back with readParcelable
    // using ParkingPoiInfo's class loader.
    dest.writeParcelable(zoneColor(), flags);
    dest.writeParcelable(metaData(), flags);
    if (contractualPartnerName() == null) {
        dest.writeInt(1);
    } else {
        dest.writeInt(0);
    dest.writeString(contractualPartnerName());}
    // The same rule as for poiStatus applies here: availability must be non-null, and its name is
    // matched back with PredictionItem.Availability.valueOf.
    dest.writeString(availability().name());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
