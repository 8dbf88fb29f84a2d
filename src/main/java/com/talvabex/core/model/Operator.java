/*
 * Immutable mobile operator entry read from JSON, holding its codes, a billable flag and a list of
 * network codes. mock builds a test instance.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@AutoValue
public abstract class Operator implements Parcelable {

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("mcc")
    public abstract String mcc();

    @SerializedName("code")
    public abstract String code();

    @SerializedName("billable")
    public abstract boolean isBillable();

    @SerializedName("mobileNetworkCodes")
    public abstract List<String> mobileNetworkCodes();

    public static TypeAdapter<Operator> typeAdapter(Gson gson) {
        return new AutoValue_Operator.GsonTypeAdapter(gson);
    }

    /**
     * Each of the four strings is a fresh random UUID, billable is true, and the network code list
     * is an empty ArrayList, so separate mocks differ in id.
     */
    public static Operator mock() {
        return new AutoValue_Operator(UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), true, new ArrayList<>());
    }
}
