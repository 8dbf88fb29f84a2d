/*
 * Holds three strings, reason, code and description, read from JSON under keys of the same names.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class BlockedReason implements Parcelable {

    /**
     * Builds an instance from two fixed strings followed by the given argument, which fills the
     * third constructor value.
     */
    public static BlockedReason mock(String reason) {
        return new AutoValue_BlockedReason("PERMANENT_ERROR", "000.000.000", reason);
    }

    // Fields

    @SerializedName("reason")
    public abstract String reason();

    @SerializedName("code")
    public abstract String code();

    @SerializedName("description")
    public abstract String description();


    // Type adapter

    public static TypeAdapter<BlockedReason> typeAdapter(Gson gson) {
        return new $AutoValue_BlockedReason.GsonTypeAdapter(gson);
    }

}
