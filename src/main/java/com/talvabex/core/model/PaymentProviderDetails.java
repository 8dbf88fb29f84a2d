/*
 * Immutable, Parcelable holder of authToken, customerEmail and provider, built through create or
 * the Gson adapter. ParkingTransaction exposes one as paymentProviderDetails.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PaymentProviderDetails implements Parcelable {

    /**
     * Arguments map to properties in this order, so swapped strings compile unnoticed.
     */
    public static PaymentProviderDetails create(String authToken, String customerEmail, String provider) {
        return new AutoValue_PaymentProviderDetails(authToken, customerEmail, provider);
    }

    public static TypeAdapter<PaymentProviderDetails> typeAdapter(Gson gson) {
        return new AutoValue_PaymentProviderDetails.GsonTypeAdapter(gson);
    }

    @SerializedName("authToken")
    public abstract String authToken();

    @SerializedName("customerEmail")
    public abstract String customerEmail();

    @SerializedName("provider")
    public abstract String provider();
}
