/*
 * Carries a geometry object, a type string and a list of LatLng coordinates, through an Android
 * Parcel. The type is written before the list, and both are read back in that order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

final class AutoValue_PoiGeoObject extends $AutoValue_PoiGeoObject {

  public static final Parcelable.Creator<AutoValue_PoiGeoObject> CREATOR = new Parcelable.Creator<AutoValue_PoiGeoObject>() {
    @Override
    public AutoValue_PoiGeoObject createFromParcel(Parcel in) {
      return new AutoValue_PoiGeoObject(
          in.readString(),
          in.readArrayList(PoiGeoObject.class.getClassLoader()));
    }

    @Override
    public AutoValue_PoiGeoObject[] newArray(int size) {
      return new AutoValue_PoiGeoObject[size];
    }
  };

  AutoValue_PoiGeoObject(
      String type,
      List<LatLng> coordinates) {
    super(type, coordinates);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type());
    // The coordinates are written as a list and rebuilt as an ArrayList using PoiGeoObject's class
    // loader.
    dest.writeList(coordinates());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
