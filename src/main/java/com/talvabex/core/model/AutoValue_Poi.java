/*
 * Sends a point of interest through an Android Parcel: an id and name, an optional type,
 * coordinates, a parking object and provider, a price figure, geometry objects, metadata and an
 * availability value. writeToParcel and CREATOR must handle the eleven values in the same order,
 * because each read consumes the next value.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Poi extends $AutoValue_Poi {

  public static final Parcelable.Creator<AutoValue_Poi> CREATOR = new Parcelable.Creator<AutoValue_Poi>() {
    @Override
    public AutoValue_Poi createFromParcel(Parcel in) {
      // Only poiType carries a presence marker; the other strings are read directly.
      return new AutoValue_Poi(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readDouble(),
          in.readDouble(),
          in.readString(),
          in.readString(),
          in.readFloat(),
          in.readArrayList(Poi.class.getClassLoader()),
          (PoiMetaData) in.readParcelable(Poi.class.getClassLoader()),
          PredictionItem.Availability.valueOf(in.readString()));
    }

    @Override
    public AutoValue_Poi[] newArray(int size) {
      return new AutoValue_Poi[size];
    }
  };

  AutoValue_Poi(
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
    super(
        id,
        name,
        poiType,
        latitude,
        longitude,
        parkingObjectId,
        provider,
        priceInfo,
        geoObjects,
        metaData,
        availability);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(name());
    if (poiType() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(poiType());
    }
    dest.writeDouble(latitude());
    dest.writeDouble(longitude());
    dest.writeString(parkingObjectId());
    dest.writeString(provider());
    dest.writeFloat(priceInfo());
    // The geometry list and the metadata are nested values, both read back with Poi's class
    // loader.
    dest.writeList(geoObjects());
    dest.writeParcelable(metaData(), flags);
    // Availability travels as its enum constant name and is restored with valueOf. It must
    // therefore be non-null when writing, and the name must still exist in
    // PredictionItem.Availability when reading, or valueOf throws.
    dest.writeString(availability().name());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
