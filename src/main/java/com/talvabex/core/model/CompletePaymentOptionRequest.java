/*
 * Immutable set of values for completing a payment option, serialized to JSON with each key
 * spelled like its accessor.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CompletePaymentOptionRequest implements Parcelable {

    /**
     * Values are passed positionally in the order the accessors are declared; the three Strings
     * and the two booleans share types, so argument order at call sites must be checked by hand.
     */
    public static CompletePaymentOptionRequest create(
            String authorizationToken,
            String paymentOption,
            String sepaMandateId,
            boolean issueCreditCardMandate,
            boolean setAsDefaultPaymentOption) {
        return new AutoValue_CompletePaymentOptionRequest(
                authorizationToken,
                paymentOption,
                sepaMandateId,
                issueCreditCardMandate,
                setAsDefaultPaymentOption);
    }

    @SerializedName("authorizationToken")
    public abstract String authorizationToken();

    @SerializedName("paymentOption")
    public abstract String paymentOption();

    @SerializedName("sepaMandateId")
    public abstract String sepaMandateId();

    /**
     * These primitive flags cannot be null and always carry true or false, whereas the String
     * fields may be null.
     */
    @SerializedName("issueCreditCardMandate")
    public abstract boolean issueCreditCardMandate();

    @SerializedName("setAsDefaultPaymentOption")
    public abstract boolean setAsDefaultPaymentOption();


    // Type adapter

    public static TypeAdapter<CompletePaymentOptionRequest> typeAdapter(Gson gson) {
        return new $AutoValue_CompletePaymentOptionRequest.GsonTypeAdapter(gson);
    }

}
