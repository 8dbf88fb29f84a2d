/*
 * Immutable response holding the mandate text and its id, read from JSON by the Gson adapter that
 * typeAdapter returns; it has no public factory, so that adapter is how instances are made.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SepaMandateResponse implements Parcelable {
    @SerializedName("sepaMandateContent")
    public abstract String sepaMandateContent();

    @SerializedName("sepaMandateId")
    public abstract String sepaMandateId();


    public static TypeAdapter<SepaMandateResponse> typeAdapter(Gson gson) {
        return new $AutoValue_SepaMandateResponse.GsonTypeAdapter(gson);
    }
}
