/*
 * Immutable request body carrying one payment option string under the paymentOption JSON key. The
 * constructor is package-private, so outside code creates instances only through create.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class InitPaymentOptionRequest implements Parcelable {
    InitPaymentOptionRequest() {
    }

    @SerializedName("paymentOption")
    public abstract String paymentOption();

    public static TypeAdapter<InitPaymentOptionRequest> typeAdapter(Gson gson) {
        return new AutoValue_InitPaymentOptionRequest.GsonTypeAdapter(gson);
    }

    /**
     * The string is stored exactly as given. No check is made against a set of known options.
     */
    public static InitPaymentOptionRequest create(String paymentOption) {
        return new AutoValue_InitPaymentOptionRequest(paymentOption);
    }
}
