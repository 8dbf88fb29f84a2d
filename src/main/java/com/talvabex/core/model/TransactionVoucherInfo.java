/*
 * Holds a voucher amount and code, read from the JSON keys amount and code through Gson, and can
 * be passed between Android components as a Parcelable.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TransactionVoucherInfo implements Parcelable {

    public static TypeAdapter<TransactionVoucherInfo> typeAdapter(Gson gson) {
        return new AutoValue_TransactionVoucherInfo.GsonTypeAdapter(gson);
    }

    @SerializedName("amount")
    public abstract double amount();

    @SerializedName("code")
    public abstract String code();

}
