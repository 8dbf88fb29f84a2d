/*
 * One selectable step pairing a duration read from the JSON key timeInMinutes with a float price
 * and a code; the accessor is named time rather than after the JSON key.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TimeStep implements Parcelable{
    @SerializedName("timeInMinutes")
    public abstract int time();

    @SerializedName("price")
    public abstract float price();

    @SerializedName("code")
    public abstract String code();

    public static TypeAdapter<TimeStep> typeAdapter(Gson gson) {
        return new $AutoValue_TimeStep.GsonTypeAdapter(gson);
    }

    /**
     * Builds an instance without JSON, arguments in declaration order; code must be non-null.
     */
    @VisibleForTesting
    public static TimeStep mock(int time, float price, String code) {
        return new AutoValue_TimeStep(time, price, code);
    }
}
