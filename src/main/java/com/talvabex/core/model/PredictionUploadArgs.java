/*
 * Immutable request argument that holds one file name, written by Gson under "filename" and
 * implementing Parcelable. create builds it, and typeAdapter returns the Gson adapter built from
 * the Gson instance passed in.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PredictionUploadArgs implements Parcelable {

    public static PredictionUploadArgs create(String filename) {
        return new AutoValue_PredictionUploadArgs(filename);
    }

    @SerializedName("filename")
    public abstract String filename();

    public static TypeAdapter<PredictionUploadArgs> typeAdapter(Gson gson) {
        return new $AutoValue_PredictionUploadArgs.GsonTypeAdapter(gson);
    }
}
