/*
 * A time of day kept as hours and minutes, written by Gson under "hours" and "minutes". inMinutes
 * and minutesOfDay both turn a time into minutes since midnight, so a stored time and a Calendar
 * reading can be compared as plain ints.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * A time of day, hours 0..23 and minutes 0..59.
 */
@AutoValue
public abstract class PredictionTime implements Parcelable {

    public static PredictionTime create(int hours, int minutes) {
        return new AutoValue_PredictionTime(hours, minutes);
    }

    @SerializedName("hours")
    public abstract int hours();

    @SerializedName("minutes")
    public abstract int minutes();

    /**
     * Minutes since midnight.
     */
    public int inMinutes() {
        return hours() * 60 + minutes();
    }

    /**
     * Reads the 24-hour field, so 2:30 PM gives 14 * 60 + 30 = 870, the same scale as inMinutes.
     */
    static int minutesOfDay(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    public static TypeAdapter<PredictionTime> typeAdapter(Gson gson) {
        return new $AutoValue_PredictionTime.GsonTypeAdapter(gson);
    }
}
