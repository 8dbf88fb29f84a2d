package com.talvabex.app.deeplink;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * App deep link handler
 */
public abstract class DeeplinkHandler {

    /**
     * Check if handler can handle the deeplink.
     *
     * @param data deep link data
     * @return true to handle the deeplink, otherwise false.
     */
    public abstract boolean predicate(@NonNull Uri data);

    /**
     * Handle deep link
     *
     * @param activity activity
     * @param data     deep link data
     */
    public abstract void handle(Activity activity, @NonNull Uri data);

    /**
     * Keep current activity alive
     *
     * @return true to keep current activity, otherwise, false.
     */
    public boolean shouldKeepStack() {
        // By default the client is told not to keep the current stack. Override this to return
        // true when the calling activity must stay.
        return false;
    }
}
