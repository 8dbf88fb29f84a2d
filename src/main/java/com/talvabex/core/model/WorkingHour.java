/*
 * Holds one opening-hours entry with optional start date, end date and price, plus preformatted
 * time and price strings, all read from JSON through Gson.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class WorkingHour implements Parcelable {

    public static TypeAdapter<WorkingHour> typeAdapter(Gson gson) {
        return new AutoValue_WorkingHour.GsonTypeAdapter(gson);
    }

    /**
     * Returns count equal mock entries in a new mutable ArrayList; a count of zero or less gives
     * an empty list.
     */
    public static List<WorkingHour> mockList(final int count) {
        List<WorkingHour> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(mock());
        }
        return list;
    }

    /**
     * Leaves the three nullable fields null and fills in only the two display strings, which
     * cannot be null.
     */
    public static WorkingHour mock(){
        return new AutoValue_WorkingHour(null, null, null, "11:00 - 17:00", "5 EUR/h");
    }

    @Nullable
    @SerializedName("startTime")
    public abstract Date startTime();

    @Nullable
    @SerializedName("endTime")
    public abstract Date endTime();

    @Nullable
    @SerializedName("price")
    public abstract Price price();

    @SerializedName("timeString")
    public abstract String timeString();

    @SerializedName("priceString")
    public abstract String priceString();
}
