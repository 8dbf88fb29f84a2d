/*
 * Decides whether a moment falls inside a weekly window that Gson reads from JSON.
 * isNowInWorkingHours passes the current Calendar to isInWorkingHours. That method first filters
 * by day name, then compares PredictionTime.minutesOfDay with the inMinutes values of the start
 * and end times. Each of the three parts may be null and then restricts nothing.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * When predictions are offered (remote config "predictive_parking_working_hours"): a daily time
 * window and the days of the week, given as English day names ("MONDAY" ... "SUNDAY").
 */
@AutoValue
public abstract class PredictiveParkingWorkingHours implements Parcelable {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus Calendar.SUNDAY, and Calendar numbers Sunday 1 through
     * Saturday 7, so this array must start with Sunday.
     */
    private static final String[] DAY_NAMES = {
            "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};

    public static PredictiveParkingWorkingHours create(PredictionTime startTime, PredictionTime endTime,
                                                       List<String> daysOfWeek) {
        return new AutoValue_PredictiveParkingWorkingHours(startTime, endTime, daysOfWeek);
    }

    @Nullable
    @SerializedName("startTime")
    public abstract PredictionTime startTime();

    @Nullable
    @SerializedName("endTime")
    public abstract PredictionTime endTime();

    @Nullable
    @SerializedName("daysOfWeek")
    public abstract List<String> daysOfWeek();

    public boolean isNowInWorkingHours() {
        return isInWorkingHours(Calendar.getInstance());
    }

    /**
     * A missing start, end or day list leaves that part unrestricted. The start is inclusive and
     * the end exclusive.
     */
    public boolean isInWorkingHours(Calendar time) {
        List<String> days = daysOfWeek();
        if (days != null && !days.isEmpty()) {
            // Example: Wednesday is 4 in Calendar, and 4 - 1 = 3 picks "WEDNESDAY".
            String today = DAY_NAMES[time.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
            boolean dayFound = false;
            for (String day : days) {
                // Config entries match without regard to case through Locale.ROOT, so "monday"
                // matches. Null entries are skipped, and a non-empty list without a match rejects
                // the whole day.
                if (day != null && today.equals(day.toUpperCase(Locale.ROOT))) {
                    dayFound = true;
                    break;
                }
            }
            if (!dayFound) {
                return false;
            }
        }
        int now = PredictionTime.minutesOfDay(time);
        if (startTime() != null && now < startTime().inMinutes()) {
            return false;
        }
        // With start 08:00 and end 18:00, 17:59 is 1079 < 1080 and passes, while 18:00 is 1080 and
        // fails.
        return endTime() == null || now < endTime().inMinutes();
    }

    public static TypeAdapter<PredictiveParkingWorkingHours> typeAdapter(Gson gson) {
        return new $AutoValue_PredictiveParkingWorkingHours.GsonTypeAdapter(gson);
    }
}
