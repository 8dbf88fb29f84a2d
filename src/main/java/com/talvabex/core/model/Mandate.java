/*
 * Immutable text document read from JSON with an id, a type and its text. The languageCode
 * accessor is filled from the JSON key locale, not from a key named languageCode.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Mandate implements Parcelable {

    @SerializedName("locale")
    public abstract String languageCode();

    @SerializedName("text")
    public abstract String text();

    @SerializedName("id")
    public abstract String id();

    @SerializedName("type")
    public abstract String type();

    public static TypeAdapter<Mandate> typeAdapter(Gson gson) {
        return new AutoValue_Mandate.GsonTypeAdapter(gson);
    }
}
