/*
 * Immutable response filled from the authorizationToken and sepaMandateId JSON keys. It has no
 * factory method, so instances come from the generated Gson adapter or from Parcelable creation.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class InitPaymentOptionResponse implements Parcelable {
    @SerializedName("authorizationToken")
    public abstract String authorizationToken();

    @SerializedName("sepaMandateId")
    public abstract String sepaMandateId();

    public static TypeAdapter<InitPaymentOptionResponse> typeAdapter(Gson gson) {
        return new AutoValue_InitPaymentOptionResponse.GsonTypeAdapter(gson);
    }
}
