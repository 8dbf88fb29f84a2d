package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One location to ask the predictive parking service about: the vendor and the POI id.
 */
@AutoValue
public abstract class PredictionLocation implements Parcelable {

    public static PredictionLocation create(String vendorId, String locationId) {
        return new AutoValue_PredictionLocation(vendorId, locationId);
    }

    /**
     * The vendor is the lower-cased part of the parking object id before its first "_", e.g.
     * "bonn_42" gives "bonn".
     */
    public static PredictionLocation fromPoi(Poi poi) {
        String parkingObjectId = poi.parkingObjectId() == null ? "" : poi.parkingObjectId();
        int separator = parkingObjectId.indexOf('_');
        String vendorId = separator < 0 ? parkingObjectId : parkingObjectId.substring(0, separator);
        return create(vendorId.toLowerCase(java.util.Locale.ROOT), poi.id());
    }

    @SerializedName("vendor_id")
    public abstract String vendorId();

    @SerializedName("location_id")
    public abstract String locationId();

    public static TypeAdapter<PredictionLocation> typeAdapter(Gson gson) {
        return new $AutoValue_PredictionLocation.GsonTypeAdapter(gson);
    }
}
