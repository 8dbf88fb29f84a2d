/*
 * Value class holding a shape type string and its list of LatLng points, throwing
 * NullPointerException at construction if either is null. equals accepts any PoiGeoObject and
 * compares both parts through its accessors. hashCode mixes the two hashes with the multiplier
 * 1000003, wrapping on int overflow, so equal objects always hash alike.
 */
package com.talvabex.core.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

 abstract class $AutoValue_PoiGeoObject extends PoiGeoObject {

  private final String type;
  private final List<LatLng> coordinates;

   $AutoValue_PoiGeoObject(
      String type,
      List<LatLng> coordinates) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (coordinates == null) {
      throw new NullPointerException("Null coordinates");
    }
    this.coordinates = coordinates;
  }

  @Override
   public String type() {
    return type;
  }

  @Override
   public List<LatLng> coordinates() {
    return coordinates;
  }

  @Override
   public String toString() {
    return "PoiGeoObject{"
        + "type=" + type + ", "
        + "coordinates=" + coordinates
        + "}";
  }

  @Override
   public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PoiGeoObject) {
      PoiGeoObject that = (PoiGeoObject) o;
      return this.type.equals(that.type())
          && this.coordinates.equals(that.coordinates());
    }
    return false;
  }

  @Override
   public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= coordinates.hashCode();
    return h$;
  }

}
