/*
 * One extra key, display name, value, type and provider row attached to a Transaction, parsed by
 * the adapter typeAdapter returns; the type string is what Transaction.getFilteredAdditionalInfo
 * uses to drop voucher rows.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TransactionAdditionalInfo implements Parcelable {
    @SerializedName("key")
    public abstract String key();

    /**
     * Display name provided by the backend.
     */
    @SerializedName("name")
    public abstract String displayName();

    @SerializedName("value")
    public abstract String value();

    /**
     * Holds values such as voucherAmount and voucherCode, which the filtered list omits.
     */
    @SerializedName("type")
    public abstract String type();

    @SerializedName("provider")
    public abstract String provider();

    public static TypeAdapter<TransactionAdditionalInfo> typeAdapter(Gson gson) {
        return new $AutoValue_TransactionAdditionalInfo.GsonTypeAdapter(gson);
    }
}
