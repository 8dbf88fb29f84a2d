/*
 * Holds a time span whose start and end map to the JSON keys from and to; Gson conversion goes
 * through the adapter returned by typeAdapter.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class BillableTime implements Parcelable {

    @SerializedName("from")
    public abstract Date start();

    @SerializedName("to")
    public abstract Date end();


    // Type adapter

    public static TypeAdapter<BillableTime> typeAdapter(Gson gson) {
        return new $AutoValue_BillableTime.GsonTypeAdapter(gson);
    }

}
