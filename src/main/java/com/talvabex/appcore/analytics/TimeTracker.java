/*
 * Measures elapsed uptime since a start mark that lasts up to 30 minutes. setStartTime keeps an
 * existing mark unless none is set or more than 30 minutes have passed, while overrideStartTime
 * always replaces it. getElapsedMillis returns 0 until a mark exists.
 */
package com.talvabex.appcore.analytics;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TimeTracker {

    private final long threshold30Min = TimeUnit.MINUTES.toMillis(30);
    private long startTime = 0;

    public void setStartTime() {
        final long currentTime = SystemClock.uptimeMillis();
        // The absolute difference means a mark taken at minute 10 is kept when the call comes at
        // minute 35, and replaced at minute 41.
        final boolean isExceedingThreshold = Math.abs(currentTime - startTime) > threshold30Min;

        if (startTime == 0 || isExceedingThreshold) {
            startTime = currentTime;
            Timber.v("Launch event or threshold sets new startTime.");
        }
    }

    public void overrideStartTime() {
        startTime = SystemClock.uptimeMillis();
        Timber.v("Time reset to current time.");
    }

    public long getElapsedMillis() {
        // A zero mark means no start has been recorded, so the elapsed time is reported as 0
        // rather than the full uptime.
        if (startTime <= 0) {
            return 0;
        } else {
            return Math.abs(SystemClock.uptimeMillis() - startTime);
        }
    }
}
