package com.talvabex.core.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The predicted share of free places for one location, 0..1.
 */
@AutoValue
public abstract class PredictionItem implements Parcelable {

    /**
     * Availability bands shown on the map; UNKNOWN when there is no prediction.
     */
    public enum Availability {
        HIGH, MEDIUM, LOW, UNKNOWN
    }

    /**
     * From this share of free places on the availability counts as HIGH.
     */
    static final double HIGH_FROM = 0.66;
    /**
     * From this share on and below HIGH_FROM it counts as MEDIUM; below it, LOW.
     */
    static final double MEDIUM_FROM = 0.33;

    /**
     * One item with UNKNOWN availability for each location, used while predictions are off.
     */
    public static List<PredictionItem> defaultListFromLocations(List<PredictionLocation> locations) {
        List<PredictionItem> items = new ArrayList<>();
        Date now = new Date();
        for (PredictionLocation location : locations) {
            items.add(new AutoValue_PredictionItem(location.locationId(), null, now, null, location.vendorId()));
        }
        return items;
    }

    @SerializedName("location_id")
    public abstract String locationPoiId();

    @SerializedName("model_version")
    @Nullable
    public abstract String modelVersion();

    @SerializedName("round_pred_tms")
    public abstract Date timestamp();

    @SerializedName("round_avail")
    @Nullable
    public abstract Double averageAvailability();

    @SerializedName("vendor_id")
    public abstract String vendorId();

    public Availability predictiveAvailability() {
        Double availability = averageAvailability();
        if (availability == null) {
            return Availability.UNKNOWN;
        }
        if (availability >= HIGH_FROM) {
            return Availability.HIGH;
        }
        return availability >= MEDIUM_FROM ? Availability.MEDIUM : Availability.LOW;
    }

    public static TypeAdapter<PredictionItem> typeAdapter(Gson gson) {
        return new $AutoValue_PredictionItem.GsonTypeAdapter(gson);
    }
}
