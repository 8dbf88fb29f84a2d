/*
 * Immutable op, path and optional value, written and read through its Gson adapter. Unlike the
 * other models here, it is not Parcelable.
 */
package com.talvabex.core.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

@AutoValue
public abstract class PatchOperation {

    public static TypeAdapter<PatchOperation> typeAdapter(Gson gson) {
        return new AutoValue_PatchOperation.GsonTypeAdapter(gson);
    }

    public static PatchOperation create(String op, String path, @Nullable Object value) {
        return new AutoValue_PatchOperation(op, path, value);
    }

    @SerializedName("op")
    public abstract String op();

    @SerializedName("path")
    public abstract String path();

    @SerializedName("value")
    @Nullable
    public abstract Object value();
}
