/*
 * Immutable request body pairing an IBAN with an optional SEPA mandate id, built through create
 * and serialised to JSON under the keys given by the SerializedName annotations.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SepaMandateRequest implements Parcelable {

    public static SepaMandateRequest create(String iban, String sepaMandateId) {
        return new AutoValue_SepaMandateRequest(iban, sepaMandateId);
    }

    @SerializedName("iban")
    public abstract String iban();

    /**
     * Marked Nullable, so create accepts null here, while a null iban is rejected by the AutoValue
     * constructor.
     */
    @SerializedName("sepaMandateId")
    @Nullable
    public abstract String sepaMandateId();

    public static TypeAdapter<SepaMandateRequest> typeAdapter(Gson gson) {
        return new $AutoValue_SepaMandateRequest.GsonTypeAdapter(gson);
    }
}
