/*
 * Immutable id and type pair of one template item, parsed from JSON by the adapter typeAdapter
 * returns; it has no public factory and no content field.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TemplateItemResponse implements Parcelable {
    @SerializedName("id")
    public abstract String id();

    @SerializedName("type")
    public abstract String type();

    public static TypeAdapter<TemplateItemResponse> typeAdapter(Gson gson) {
        return new $AutoValue_TemplateItemResponse.GsonTypeAdapter(gson);
    }
}
