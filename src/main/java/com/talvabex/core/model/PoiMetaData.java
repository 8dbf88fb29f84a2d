package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Flags the backend sends with each POI.
 */
@AutoValue
public abstract class PoiMetaData implements Parcelable {

    /**
     * All flags off; stands in for a POI sent without metaData.
     */
    public static PoiMetaData empty() {
        return new AutoValue_PoiMetaData(false, false, false, false);
    }

    public static TypeAdapter<PoiMetaData> typeAdapter(Gson gson) {
        return new $AutoValue_PoiMetaData.GsonTypeAdapter(gson);
    }

    @SerializedName("residentParking")
    public abstract boolean isResidentParking();

    @SerializedName("parkingDisc")
    public abstract boolean parkingDisc();

    @SerializedName("predictionSupported")
    public abstract boolean predictionSupported();

    /**
     * On Saturdays and Sundays the parking machine has to be used instead of the app.
     */
    @SerializedName("onSatSunUseParkingMachine")
    public abstract boolean isWeekendDisabledSupported();
}
