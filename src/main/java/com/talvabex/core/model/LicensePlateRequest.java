/*
 * Immutable request body with the same alias, value and default fields as LicensePlate but without
 * an id. Outside the package it is created only through create.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LicensePlateRequest implements Parcelable {
    LicensePlateRequest() {
    }

    @SerializedName("alias")
    public abstract String alias();

    @SerializedName("value")
    public abstract String value();

    @SerializedName("default")
    public abstract boolean isDefault();

    public static TypeAdapter<LicensePlateRequest> typeAdapter(Gson gson) {
        return new AutoValue_LicensePlateRequest.GsonTypeAdapter(gson);
    }

    /**
     * Parameter order is alias, then value. Both are String, so swapping them still compiles.
     */
    public static LicensePlateRequest create(String alias, String value, boolean isDefault) {
        return new AutoValue_LicensePlateRequest(alias, value, isDefault);
    }
}
