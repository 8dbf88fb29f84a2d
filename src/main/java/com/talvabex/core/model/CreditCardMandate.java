/*
 * Value type for a credit card mandate, made of a mandate id and its content. Instances come from
 * create, are Parcelable, and are read by Gson through typeAdapter. SerializedName maps the two
 * fields to the JSON keys "id" and "content".
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A credit card mandate the user has to accept: its id and its HTML content.
 */
@AutoValue
public abstract class CreditCardMandate implements Parcelable {

    /**
     * The only factory. It builds the generated AutoValue_CreditCardMandate subclass, which
     * supplies the Parcelable code.
     */
    public static CreditCardMandate create(String mandateId, String content) {
        return new AutoValue_CreditCardMandate(mandateId, content);
    }

    /**
     * Returns a fixed sample with a placeholder id and one HTML paragraph of content, for use
     * where a real mandate is not needed.
     */
    public static CreditCardMandate mock() {
        return create("mandate_id", "<p>I authorise the payment provider to charge my credit card.</p>");
    }

    @SerializedName("id")
    public abstract String mandateId();

    @SerializedName("content")
    public abstract String content();

    /**
     * Gives Gson the GsonTypeAdapter nested in $AutoValue_CreditCardMandate, so that Gson uses it
     * for this type.
     */
    public static TypeAdapter<CreditCardMandate> typeAdapter(Gson gson) {
        return new $AutoValue_CreditCardMandate.GsonTypeAdapter(gson);
    }
}
