/*
 * Routes analytics calls through one static AnalyticsBase set by init, writing each screen or
 * event to logcat before forwarding it. Until init receives a non-null backend that reports itself
 * enabled, the logging calls do nothing.
 */
package com.talvabex.travipay.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public class AnalyticsHelper {
    private static final String TAG = AnalyticsHelper.class.getSimpleName();

    private static AnalyticsBase INSTANCE = null;

    public static void init(AnalyticsBase analytics) {
        INSTANCE = analytics;
    }


    public static void logScreen(@NonNull String screenName) {
        if (enabled()) {
            Log.i(TAG, "Analytics > Screen: " + screenName);
            INSTANCE.logScreen(screenName);
        }
    }


    /**
     * The shorter overloads fill a missing label with null and pass Long.MAX_VALUE as the value,
     * which the backend receives unchanged.
     */
    public static void logEvent(@Nullable String category, @NonNull String action) {
        logEvent(category, action, null, Long.MAX_VALUE);
    }

    public static void logEvent(@Nullable String category, @NonNull String action, @Nullable String label) {
        logEvent(category, action, label, Long.MAX_VALUE);
    }

    public static void logEvent(@Nullable String category, @NonNull String action, @Nullable String label, long value) {
        if (enabled()) {
            Log.i(TAG, "Analytics > Event: " + action);
            INSTANCE.logEvent(category, action, label, value);
        }
    }

    /**
     * False when init hasn't been called or was given null, so the forwarding methods never call
     * through a null backend.
     */
    public static boolean enabled() {
        return INSTANCE != null && INSTANCE.isEnabled();
    }

    public static void setEnabled(boolean value) {
        if (INSTANCE != null) {
            INSTANCE.setEnabled(value);
        }
    }

    /**
     * Any type other than 1 or 2, such as 0, returns null, which fits the nullable label parameter
     * of logEvent.
     */
    @Nullable
    public static String poiTypeLabel(int parkingPointType) {
        switch (parkingPointType) {
            // on-street parking point
            case 1:
                return "onstreet";

            // off-street parking point
            case 2:
                return "offstreet";

            default:
                return null;
        }
    }

}
