// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics for Android, not
// served): one instance per process, with the app-wide opt-out its trackers obey.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private volatile boolean appOptOut;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker sending to the property trackingId. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }
}
