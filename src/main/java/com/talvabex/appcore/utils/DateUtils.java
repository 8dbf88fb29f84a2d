package com.talvabex.appcore.utils;

import android.content.Context;
import android.content.res.Resources;

import com.talvabex.appcore.R;
import com.talvabex.core.utils.Preconditions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateUtils {

    /**
     * month is 1-based here and is converted to Calendar's 0-based field, so month 3 becomes value
     * 2. Hour, minute and second keep the current time of day.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day);
        return cal.getTime();
    }

    public static Date now() {
        return new Date();
    }

    public static boolean isToday(Date date) {
        return android.text.format.DateUtils.isToday(date.getTime());
    }

    public static boolean isYesterday(Date date) {
        // Moving the date one day forward turns "is yesterday" into "is today". The shift is a
        // fixed 24 hours.
        return android.text.format.DateUtils.isToday(date.getTime() + android.text.format.DateUtils.DAY_IN_MILLIS);
    }

    public static boolean isTomorrow(Date date) {
        // Mirror of isYesterday, moving the date one day back.
        return android.text.format.DateUtils.isToday(date.getTime() - android.text.format.DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Compares in the default time zone. Both day-of-year and year must match, because day-of-year
     * alone repeats every year.
     */
    public static boolean isSameDay(Date one, Date two) {
        Calendar calOne = Calendar.getInstance();
        Calendar calTwo = Calendar.getInstance();
        calOne.setTime(one);
        calTwo.setTime(two);

        return calOne.get(Calendar.DAY_OF_YEAR) == calTwo.get(Calendar.DAY_OF_YEAR) &&
                calOne.get(Calendar.YEAR) == calTwo.get(Calendar.YEAR);
    }

    /**
     * Yields true if the supplied date happens on Saturday or Sunday.
     *
     * @param date date in question (already formatted to the proper treatment date)
     * @return true, if the time represents a time on weekend.
     */
    public static boolean isWeekend(Date date) {
        // -1 turns off the Friday cutoff, so only Saturday and Sunday count.
        return isWeekend(date, -1);
    }

    /**
     * Yields true if the supplied date happens on Saturday or Sunday, or on Friday at or after the cutoff hour.
     * If the cutoff is provided as -1, the value is ignored.
     *
     * @param date              date in question (already formatted to the proper treatment date)
     * @param saturdayCutoffUTC hour of day on Friday from which the date counts as weekend
     * @return true, if the time represents a time on weekend.
     */
    public static boolean isWeekend(Date date, int saturdayCutoffUTC) {
        // Day and hour are read in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);

        // Example: with cutoff 18, Friday from 18:00 onward is weekend and Friday 17:59 is not.
        // Any cutoff below 0 turns the Friday rule off, since the test is > -1.
        return dayOfWeek == Calendar.SATURDAY
                || dayOfWeek == Calendar.SUNDAY ||
                (saturdayCutoffUTC > -1 && dayOfWeek == Calendar.FRIDAY && hourOfDay >= saturdayCutoffUTC);
    }

    /**
     * Formats the date as TODAY, YESTERDAY or TOMORROW based on a check with today's date, otherwise returns
     * a formatted date.
     *
     * @param context context to reference resources
     * @param date    date
     * @return Formatted String
     */
    public static String formatLabeledShortDate(Context context, Date date) {
        // The label check comes first. A null or empty label falls through to the plain date
        // format.
        String label = getLabelForDate(context, date);

        if (TextUtils.isNotEmpty(label)) {
            return label;
        }

        SystemTimeFormat timeFormat = SystemTimeFormat.newInstance(context);
        return timeFormat.formatDate(date);
    }

    /**
     * Formats the date as TODAY, YESTERDAY or TOMORROW based on a check with today's date, otherwise returns
     * a formatted date.
     *
     * @param context context to reference resources
     * @param date    date
     * @return Formatted String
     */
    public static String formatLabeledMediumDate(Context context, Date date) {
        String label = getLabelForDate(context, date);

        if (TextUtils.isNotEmpty(label)) {
            return label;
        }

        SystemTimeFormat timeFormat = SystemTimeFormat.newInstance(context);
        return timeFormat.formatMediumDate(date);
    }

    /**
     * Formats time in minutes to a day/hour/minute format, i.e. 12320 gets converted to 8 days 13 hours 20 minutes
     *
     * @param resources           resources to resolve resources (pluralized)
     * @param timeInMinutesOrNull time in minutes, not negative
     * @return {@link String} time value in a nicely formatted day/hour/minute format
     */
    public static String toFormattedTimeString(Resources resources, int timeInMinutesOrNull) {
        // Negative values are rejected. The int is widened to long for the range check.
        Preconditions.checkArgumentInRange(timeInMinutesOrNull, 0L, Long.MAX_VALUE, "timeInMinutes");

        // Example: 12320 min gives 8 days (11520), the remaining 800 give 13 hours (780), and 20
        // minutes are left. Zero parts are left out, so 60 gives only the hour label.
        int days = timeInMinutesOrNull / 1440;
        int hours = (timeInMinutesOrNull % 1440) / 60;
        int minutes = timeInMinutesOrNull % 60;

        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(resources.getQuantityString(R.plurals.time_label_day, days, days));
        }

        if (hours > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(resources.getQuantityString(R.plurals.time_label_hour, hours, hours));
        }

        if (minutes > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(resources.getQuantityString(R.plurals.time_label_minute, minutes, minutes));
        }

        // Every part is zero only for input 0, which still needs a zero-minute label instead of an
        // empty string.
        if (builder.length() == 0 && timeInMinutesOrNull == 0) {
            // edge case - the provided value was 0 minutes
            builder.append(resources.getQuantityString(R.plurals.time_label_minute, 0, 0));
        }
        return builder.toString();
    }

    /**
     * Formats time in minutes to a day/h/m format in a short form, i.e. 12320 gets converted to 8d 13h 20m.
     *
     * @param timeInMinutesOrNull time in minutes, not negative
     * @return {@link String} time value in a nicely formatted day/h/m format
     */
    public static String toShortTimeString(int timeInMinutesOrNull) {
        // Same split as toFormattedTimeString, but with fixed unit letters instead of plural
        // resources. 90 gives "1h 30m".
        Preconditions.checkArgumentInRange(timeInMinutesOrNull, 0L, Long.MAX_VALUE, "timeInMinutes");

        int days = timeInMinutesOrNull / 1440;
        int hours = (timeInMinutesOrNull % 1440) / 60;
        int minutes = timeInMinutesOrNull % 60;

        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days);
            builder.append("d");
        }

        if (hours > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(hours);
            builder.append("h");
        }

        if (minutes > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(minutes);
            builder.append("m");
        }

        if (builder.length() == 0 && timeInMinutesOrNull == 0) {
            // edge case - the provided value was 0 minutes
            builder.append("0m");
        }
        return builder.toString();
    }

    public static String formatISODateLocalTZ(Date date) {
        return formatISODate(date, TimeZone.getDefault());
    }

    public static String formatISODateUTC(Date date) {
        return formatISODate(date, TimeZone.getTimeZone("UTC"));
    }

    public static String formatISODate(Date date, TimeZone timezone) {
        // Z prints a numeric offset without a colon, such as +0000 for UTC, not the letter Z. A
        // new formatter is made on every call because SimpleDateFormat is not thread-safe.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        dateFormat.setTimeZone(timezone);
        return dateFormat.format(date);
    }

    /**
     * The checks run in the order today, yesterday, tomorrow. Returns null when none of them
     * match.
     */
    private static String getLabelForDate(Context context, Date date) {
        String label = null;
        if (DateUtils.isToday(date)) {
            label = context.getString(R.string.time_label_today);
        } else if (DateUtils.isYesterday(date)) {
            label = context.getString(R.string.time_label_yesterday);
        } else if (DateUtils.isTomorrow(date)) {
            label = context.getString(R.string.time_label_tomorrow);
        }
        return label;
    }

    private DateUtils() {
        throw new AssertionError("Not instantiable");
    }
}
