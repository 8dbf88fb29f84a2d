/*
 * Coordinate pair serialized with the keys lat and lon, built from a map LatLng or an Android
 * Location.
 */
package com.talvabex.travipay.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class TaxiGeoPoint {

    @SerializedName("lat")
    public double lat;
    @SerializedName("lon")
    public double lon;

    public TaxiGeoPoint() {
    }

    /**
     * Copies the values, so later changes to the source object do not reach this point.
     */
    public TaxiGeoPoint(LatLng latLng) {
        this.lat = latLng.latitude;
        this.lon = latLng.longitude;
    }

    public TaxiGeoPoint(Location location) {
        this.lat = location.getLatitude();
        this.lon = location.getLongitude();
    }
}
