/*
 * Immutable three-field request body, built only through create, that the Gson adapter writes
 * under the parkingObjectId, poiId and ticketCode keys.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class GarageTransactionInitArgs implements Parcelable {
    GarageTransactionInitArgs() {
    }

    @SerializedName("parkingObjectId")
    public abstract String parkingObjectId();

    @SerializedName("poiId")
    public abstract String poiId();

    @SerializedName("ticketCode")
    public abstract String ticketCode();

    public static TypeAdapter<GarageTransactionInitArgs> typeAdapter(Gson gson) {
        return new AutoValue_GarageTransactionInitArgs.GsonTypeAdapter(gson);
    }

    /**
     * Arguments go in constructor order: parkingObjectId, poiId, ticketCode. All three are String,
     * so swapping two of them still compiles.
     */
    public static GarageTransactionInitArgs create(String parkingObjectId, String poiId, String ticketCode) {
        return new AutoValue_GarageTransactionInitArgs(parkingObjectId, poiId, ticketCode);
    }
}
