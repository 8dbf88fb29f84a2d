/*
 * Matches deep links whose host is "profile" in any case and opens the profile screen through its
 * action intent; the path and query are ignored.
 */
package com.talvabex.app.deeplink;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.appcore.Actions;
import com.talvabex.appcore.utils.ActivityUtils;

public class ProfileDeeplinkHandler extends DeeplinkHandler {
    @Override
    public boolean predicate(@NonNull Uri data) {
        return "profile".equalsIgnoreCase(data.getHost());
    }

    @Override
    public void handle(Activity activity, @NonNull Uri data) {
        ActivityUtils.startActivityWithAction(activity, Actions.profile());
    }
}
