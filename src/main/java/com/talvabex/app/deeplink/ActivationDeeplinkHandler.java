package com.talvabex.app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.activation.ui.ActivationActivity;
import com.talvabex.core.AppConfig;

/**
 * Handle deep link to activation
 */
public final class ActivationDeeplinkHandler extends DeeplinkHandler {

    /**
     * Handle predicate
     *
     * @param data intent data
     * @return true to handle the deeplink, otherwise false.
     */
    @Override
    public boolean predicate(@NonNull Uri data) {
        // Matches a "smsconfirm" segment anywhere in the path, or any URI whose host equals the
        // SMS short-link host, even with no path.
        return data.getPathSegments().contains("smsconfirm")
            || AppConfig.hostSmsShortLink().equals(data.getHost());
    }

    /**
     * Handle activation wizard
     *
     * @param activity activity
     * @param data     data
     */
    @Override
    public void handle(Activity activity, @NonNull Uri data) {
        // The whole URI is forwarded as intent data.
        Intent intent = new Intent(activity, ActivationActivity.class).setData(data);
        activity.startActivity(intent);
    }

    /**
     * Keep current stack alive
     *
     * @return true
     */
    @Override
    public boolean shouldKeepStack() {
        return true;
    }
}
