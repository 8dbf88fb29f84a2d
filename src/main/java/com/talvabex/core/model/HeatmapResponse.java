/*
 * Immutable one-field response holding a url string, read from the url JSON key through the
 * adapter returned by typeAdapter.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class HeatmapResponse implements Parcelable {

    @SerializedName("url")
    public abstract String url();

    public static TypeAdapter<HeatmapResponse> typeAdapter(Gson gson) {
        return new AutoValue_HeatmapResponse.GsonTypeAdapter(gson);
    }
}
