package com.talvabex.travipay.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

/**
 * Small view helpers of the map and parking screens.
 */
public final class GuiUtils {

    private GuiUtils() {
    }

    /**
     * Density-independent pixels to pixels at the system display density, truncated.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Minutes as weeks, days, hours and minutes, leaving out zero parts: 12320 gives
     * "1 w 1 d 13 h 20 min", 0 gives "0 min".
     */
    public static String createTimeString(int minutes) {
        if (minutes == 0) {
            return "0 min";
        }
        int min = minutes % 60;
        int h = minutes / 60;
        int d = h / 24;
        h = h % 24;
        int w = d / 7;
        d = d % 7;
        StringBuilder builder = new StringBuilder();
        appendPart(builder, w, "w");
        appendPart(builder, d, "d");
        appendPart(builder, h, "h");
        appendPart(builder, min, "min");
        return builder.toString();
    }

    private static void appendPart(StringBuilder builder, int value, String unit) {
        if (value > 0) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(value).append(' ').append(unit);
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view; does nothing when no view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
}
