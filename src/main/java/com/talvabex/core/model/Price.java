package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

@AutoValue
public abstract class Price implements Parcelable {

    /**
     * Currency shown when the backend or the caller gives none.
     */
    public static final String DEFAULT_CURRENCY = "€";

    public static Price create(float amount) {
        return create(amount, DEFAULT_CURRENCY);
    }

    public static Price create(float amount, String currency) {
        return new AutoValue_Price(amount, currency);
    }

    /**
     * Zero in the default currency.
     */
    public static Price empty() {
        return create(0f);
    }

    public static TypeAdapter<Price> typeAdapter(Gson gson) {
        return new $AutoValue_Price.GsonTypeAdapter(gson)
                .setDefaultCurrency(DEFAULT_CURRENCY);
    }

    /**
     * The sum of both amounts, in this price's currency.
     */
    public Price add(Price other) {
        return create(amount() + other.amount(), currency());
    }

    @SerializedName("amount")
    public abstract float amount();

    @SerializedName("currency")
    public abstract String currency();

    /**
     * The amount with two decimals in the device's number format, followed by the currency,
     * e.g. "3.50 €".
     */
    @Override
    public String toString() {
        return toString(true);
    }

    public String toString(boolean includeCurrency) {
        String amountText = String.format(Locale.getDefault(), "%.2f", amount());
        return includeCurrency ? amountText + " " + currency() : amountText;
    }
}
