package com.talvabex.app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.profile.add_email.AddEmailActivity;
import com.talvabex.profile.auth.AuthenticationActivity;

import timber.log.Timber;

/**
 * Handle deep link after verification of email
 */
public final class EmailDeeplinkHandler extends DeeplinkHandler {

    /**
     * Handle predicate
     *
     * @param data intent data
     * @return true to handle the deeplink, otherwise false.
     */
    @Override
    public boolean predicate(@NonNull Uri data) {
        // Matches a "mailconfirmed" segment anywhere in the path.
        return data.getPathSegments().contains("mailconfirmed");
    }

    /**
     * Handle verification of email activity
     *
     * @param activity activity
     * @param data     data
     */
    @Override
    public void handle(Activity activity, @NonNull Uri data) {
        // The stored class name picks the screen that finishes email verification. If it names
        // neither class, nothing starts, yet the stack is still kept.
        String clazz = PreferenceProvider.getAppPrefs().getAuthClass();

        if (AuthenticationActivity.class.getName().equals(clazz)) {
            Timber.i("Deeplink handled by %s", AuthenticationActivity.class.getName());
            Intent intent = new Intent(activity, AuthenticationActivity.class).setData(data);
            activity.startActivity(intent);
        } else if (AddEmailActivity.class.getName().equals(clazz)) {
            Timber.i("Deeplink handled by %s", AddEmailActivity.class.getName());
            Intent intent = new Intent(activity, AddEmailActivity.class).setData(data);
            activity.startActivity(intent);
        }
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
