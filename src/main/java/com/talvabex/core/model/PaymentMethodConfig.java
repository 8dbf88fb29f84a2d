/*
 * Immutable, Parcelable set of flags that mark which payment kinds are enabled for a tenant. No
 * factory is declared here, so instances come through the adapter or parcelling.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PaymentMethodConfig implements Parcelable {

    public static TypeAdapter<PaymentMethodConfig> typeAdapter(Gson gson) {
        return new AutoValue_PaymentMethodConfig.GsonTypeAdapter(gson);
    }

    @SerializedName("tenant")
    public abstract String tenant();

    /**
     * The JSON key cc maps to creditCard.
     */
    @SerializedName("cc")
    public abstract boolean creditCard();

    @SerializedName("sepa")
    public abstract boolean sepa();

    @SerializedName("paypal")
    public abstract boolean paypal();

    @SerializedName("mno")
    public abstract boolean mno();

    @SerializedName("dkv")
    public abstract boolean dkv();

}
