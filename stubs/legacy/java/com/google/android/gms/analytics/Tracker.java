// Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics for Android, not served;
// there is no Analytics server here): a hit is completed with the tracking id and the current screen
// name and written to the Android log (tag "GAv4"), unless the app opted out.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final String trackingId;
    private String screenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    /** Sent with every later hit until changed. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        if (analytics.getAppOptOut()) {
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("&tid", trackingId);
        if (screenName != null) {
            params.put("&cd", screenName);
        }
        params.putAll(hit);
        Log.i("GAv4", "hit " + params);
    }
}
