/*
 * Immutable license plate entry read from JSON, with an id, an alias, the plate value and a
 * default flag. The flag comes from the key default, which cannot be a Java method name, hence the
 * isDefault accessor.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LicensePlate implements Parcelable {
    @SerializedName("id")
    public abstract String id();

    @SerializedName("alias")
    public abstract String alias();

    @SerializedName("value")
    public abstract String value();

    @SerializedName("default")
    public abstract boolean isDefault();

    public static TypeAdapter<LicensePlate> typeAdapter(Gson gson) {
        return new AutoValue_LicensePlate.GsonTypeAdapter(gson);
    }
}
