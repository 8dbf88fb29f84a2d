/*
 * Immutable, Parcelable value holding lpn, ownershipType, poiId and userLocation. It is built
 * through create, or read and written by its Gson adapter under the @SerializedName keys.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ParkingStartStopInitArgs implements Parcelable {

    /**
     * Arguments reach the AutoValue constructor in declaration order. Swapping lpn, ownershipType
     * or poiId still compiles, but stores each value under the wrong property.
     */
    public static ParkingStartStopInitArgs create(String lpn, String ownershipType, String poiId, LatLng userLocation) {
        return new AutoValue_ParkingStartStopInitArgs(lpn, ownershipType, poiId, userLocation);
    }

    public static TypeAdapter<ParkingStartStopInitArgs> typeAdapter(Gson gson) {
        return new AutoValue_ParkingStartStopInitArgs.GsonTypeAdapter(gson);
    }

    @SerializedName("lpn")
    public abstract String lpn();

    @SerializedName("ownershipType")
    public abstract String ownershipType();

    @SerializedName("poiId")
    public abstract String poiId();

    @SerializedName("userLocation")
    public abstract LatLng userLocation();

}
