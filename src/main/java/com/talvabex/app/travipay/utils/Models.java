/*
 * Turns working-hour entries into display text and gates an action on a point's status.
 * workingHourInformation builds one entry's line from its preset time text or from its formatted
 * start and end times, then appends the price from workingHourPrice behind a dot divider.
 * workingHoursString joins those lines with newlines. onActiveState either runs the given action
 * or shows an alert with a single OK button.
 */
package com.talvabex.app.travipay.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AlertDialog;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.utils.SystemTimeFormat;
import com.talvabex.appcore.utils.TextUtils;
import com.talvabex.core.model.Price;
import com.talvabex.core.model.WorkingHour;
import com.talvabex.core.model.enums.PoiStatus;
import com.talvabex.core.utils.Preconditions;

import java.util.Date;
import java.util.List;

/**
 * Provides methods for transforming model entities into human readable texts.
 */
public final class Models {

    /**
     * Separator placed between the time part and the price part, with a space on either side of
     * the dot.
     */
    private static final String DIVIDER_VISUAL_DOT = " " + (char) 0x2022 + " ";

    public static String workingHourInformation(Context context, WorkingHour workingHour, boolean includePrice) {
        StringBuilder builder = new StringBuilder();

        SystemTimeFormat localTimeFormat = SystemTimeFormat.newInstance(context);
        Date startTime = workingHour.startTime();
        Date endTime = workingHour.endTime();

        // A missing start or end time stays null here, which later rules out the formatted range.
        String formattedStartTime = startTime != null ? localTimeFormat.formatTime(startTime) : null;
        String formattedEndTime = endTime != null ? localTimeFormat.formatTime(endTime) : null;

        String timeString = workingHour.timeString();

        // Preset time text wins over the formatted times. The range is used only when both ends
        // formatted to non-empty text, so an entry with one missing end gets no time part.
        if (TextUtils.isNotEmpty(timeString)) {
            builder.append(timeString);
        } else if (TextUtils.isNotEmpty(formattedStartTime) && TextUtils.isNotEmpty(formattedEndTime)) {
            builder.append(formattedStartTime);
            builder.append(" - ");
            builder.append(formattedEndTime);
        }

        if (includePrice) {
            // Currency is always requested here. The divider and price are added only when some
            // price text results.
            String priceString = workingHourPrice(context.getResources(), workingHour, true);
            if (TextUtils.isNotEmpty(priceString)) {
                builder.append(DIVIDER_VISUAL_DOT);
                builder.append(priceString);
            }
        }

        return builder.toString();
    }

    /**
     * Prefers the entry's preset price text. Otherwise it builds the amount, a slash and the hour
     * label in its quantity-1 plural form, so an amount text A becomes "A/" plus that label.
     * Returns null when the entry has neither.
     */
    public static String workingHourPrice(Resources resources, WorkingHour workingHour, boolean includeCurrency) {
        String priceString = workingHour.priceString();
        if (TextUtils.isNotEmpty(priceString)) {
            return priceString;
        } else {
            Price price = workingHour.price();
            if (price != null) {
                return price.toString(includeCurrency) + "/" + TextUtils.getPluralString(R.plurals.time_label_hour, resources, 1);
            }
        }

        return null;
    }

    public static String workingHoursString(Context context, List<WorkingHour> workingHours) {
        return workingHoursString(context, workingHours, false);
    }

    public static String workingHoursString(Context context, List<WorkingHour> workingHours, boolean includePrice) {
        StringBuilder builder = new StringBuilder();

        // Entries that give empty text are skipped, and a newline goes only before a non-empty
        // entry that follows another. Two filled entries and one empty entry therefore give
        // exactly one newline, and an empty list gives an empty string.
        for (WorkingHour workingHour : workingHours) {
            String workingHourString = workingHourInformation(context, workingHour, includePrice);
            if (TextUtils.isNotEmpty(workingHourString)) {
                if (TextUtils.isNotEmpty(builder)) {
                    builder.append("\n");
                }

                builder.append(workingHourString);
            }
        }

        return builder.toString();
    }

    public static void onActiveState(Context context, PoiStatus status, Runnable runnable) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(status);
        Preconditions.checkNotNull(runnable);

        // The OK button only closes the alert, and the runnable is not run for an inactive status.
        if (status.isActive()) {
            runnable.run();
        } else {
            new AlertDialog.Builder(context).setMessage(R.string.map_poi_unavailable_alert_text)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // Dismiss
                    }).show();
        }
    }

    /**
     * Holds static helpers only; the throw also stops creation through reflection.
     */
    private Models() {
        throw new AssertionError("Not instantiable");
    }

}
