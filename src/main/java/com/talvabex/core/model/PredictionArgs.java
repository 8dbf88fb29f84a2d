package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Body of a prediction request: the time to predict from, how far ahead, and the locations.
 */
@AutoValue
public abstract class PredictionArgs implements Parcelable {

    /**
     * Minutes ahead of currentTime; 0 asks for the availability now.
     */
    public static final int DEFAULT_PREDICTION_HORIZON = 0;

    public static PredictionArgs create(List<PredictionLocation> locations) {
        return new AutoValue_PredictionArgs(new Date(), DEFAULT_PREDICTION_HORIZON, locations);
    }

    @SerializedName("tms")
    public abstract Date currentTime();

    @SerializedName("pred_horizon")
    public abstract int predictionHorizon();

    @SerializedName("locations")
    public abstract List<PredictionLocation> locations();

    public static TypeAdapter<PredictionArgs> typeAdapter(Gson gson) {
        return new $AutoValue_PredictionArgs.GsonTypeAdapter(gson);
    }
}
