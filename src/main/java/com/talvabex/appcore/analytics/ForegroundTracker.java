/*
 * Tracks which activity instances are started, resumed or paused, and runs the registered
 * callbacks when the app comes back to the foreground after a gap. The Android lifecycle callbacks
 * feed setActivityState, which updates a per-instance map and works out whether any instance is
 * still visible. When the state flips from background to foreground, and more than 3.5 seconds
 * have passed since the last recorded change, every queued Runnable runs on the calling thread. A
 * single shared instance is obtained through getInstance().
 */
package com.talvabex.appcore.analytics;

import android.app.Activity;
import android.os.SystemClock;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class ForegroundTracker extends ActivityLifecycleCallbacksAdapter {

    /**
     * Foreground callbacks fire only when more than this many milliseconds have passed since the
     * previous state change.
     */
    private static final long BACKGROUND_THRESHOLD_MILLIS = 3500;
    /**
     * Keyed by local class name plus identity hash, so each live activity instance has its own entry.
     */
    private final Map<String,Lifecycle.Event> activityStates = new ArrayMap<>();
    /**
     * Starts true so that the first activity started after creation counts as a move into the
     * foreground.
     */
    private boolean lastIsInBackground = true;
    private final List<Runnable> onForegroundFunctionsList = new ArrayList<>();
    /**
     * Uptime of the most recent state change of any kind, not only of the last stop.
     */
    private long stoppedAt;

    private static ForegroundTracker instance;

    public static ForegroundTracker getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (ForegroundTracker.class) {
                if (instance == null) {
                    instance = new ForegroundTracker();
                }
            }
        }
        return instance;
    }

    private ForegroundTracker() {
    }

    public synchronized void addOnForeground(Runnable runnable) {
        // Equality-based duplicate check, so registering the same Runnable twice still runs it
        // only once per foreground event.
        if (!onForegroundFunctionsList.contains(runnable)) {
            onForegroundFunctionsList.add(runnable);
        }
    }

    public synchronized void removeOnForeground(Runnable runnable) {
        onForegroundFunctionsList.remove(runnable);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setActivityState(key(activity), Lifecycle.Event.ON_START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setActivityState(key(activity), Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        setActivityState(key(activity), Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        setActivityState(key(activity), Lifecycle.Event.ON_STOP);
    }

    private static String key(Activity activity) {
        // Appending the identity hash keeps two live instances of one activity class apart, for
        // example "ui.MapActivity@1a2b3c" and "ui.MapActivity@4d5e6f".
        return activity.getLocalClassName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    private synchronized void setActivityState(String name, Lifecycle.Event state) {
        if (state == Lifecycle.Event.ON_STOP) {
            // Stopped instances are removed rather than stored, so the map never holds ON_STOP.
            // The loop below therefore reports background only when the map is empty.
            activityStates.remove(name);
        } else {
            activityStates.put(name, state);
        }

        // the app counts as in background only while every tracked activity is stopped
        boolean isInBackground = true;
        for (Map.Entry<String,Lifecycle.Event> instanceState : activityStates.entrySet()) {
            isInBackground = Lifecycle.Event.ON_STOP == instanceState.getValue();
            if (!isInBackground) {
                break;
            }
        }

        // Only the background-to-foreground transition counts. For example, a stop at uptime 10000
        // followed by a start at 14000 gives 4000 ms, which is over the threshold, so the
        // callbacks run; a start at 12000 would give 2000 ms and run nothing.
        if (lastIsInBackground && !isInBackground) {
            final long timeSinceStop = SystemClock.uptimeMillis() - stoppedAt;
            if (timeSinceStop > BACKGROUND_THRESHOLD_MILLIS) {
                Timber.v("App resumed from background (onStart); %dms; instance '%s'",
                        timeSinceStop, shortName(name));
                // Runs while the lock is held, so a callback that calls addOnForeground or
                // removeOnForeground re-enters the same lock on the same thread.
                for (Runnable runnable : onForegroundFunctionsList) {
                    runnable.run();
                }
            }
        }
        lastIsInBackground = isInBackground;
        // Updated on every call, so a pause followed by a stop leaves the stop time here for the
        // next comparison.
        stoppedAt = SystemClock.uptimeMillis();
    }

    private String shortName(String name) {
        // Drops everything up to the last dot, so "ui.MapActivity@1a2b" is logged as
        // "MapActivity@1a2b".
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
