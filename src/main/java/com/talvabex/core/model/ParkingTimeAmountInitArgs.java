/*
 * Immutable, Parcelable value holding poiId, lpn, code, ownershipType and the scaEnabled flag. It
 * is built through create or the Gson adapter, and clone derives a copy when only lpn and code
 * change.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ParkingTimeAmountInitArgs implements Parcelable {

    public static ParkingTimeAmountInitArgs create(String poiId, String lpn, String code, String ownershipType, boolean scaEnabled) {
        return new AutoValue_ParkingTimeAmountInitArgs(poiId, lpn, code, ownershipType, scaEnabled);
    }

    public static TypeAdapter<ParkingTimeAmountInitArgs> typeAdapter(Gson gson) {
        return new AutoValue_ParkingTimeAmountInitArgs.GsonTypeAdapter(gson);
    }

    @SerializedName("poiId")
    public abstract String poiId();

    @SerializedName("lpn")
    public abstract String lpn();

    @SerializedName("code")
    public abstract String code();

    @SerializedName("ownershipType")
    public abstract String ownershipType();

    @SerializedName("scaEnabled")
    public abstract boolean scaEnabled();

    /**
     * This overloads Object.clone rather than overriding it, because its parameters differ. It
     * keeps poiId, ownershipType and scaEnabled, rebuilds through create with the new lpn and
     * code, and leaves this instance unchanged.
     */
    public ParkingTimeAmountInitArgs clone(String newLpn, String newCode) {
        return create(poiId(), newLpn,
                newCode, ownershipType(),
                scaEnabled());
    }
}
