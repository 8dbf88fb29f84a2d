/*
 * Static helpers that start activities from an intent action or a view URI. Each one first asks
 * the package manager whether some activity can handle the intent; when none can, it logs a
 * warning and returns false instead of starting it. The overloads that take an action string or no
 * extras build the intent or forward to the Intent-based variants. Those variants check that the
 * context and intent are non-null and that the action is non-empty.
 */
package com.talvabex.appcore.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvabex.appcore.BaseActivity;
import com.talvabex.core.utils.Preconditions;

import timber.log.Timber;

public final class ActivityUtils {

    /**
     * Follows base contexts down the ContextWrapper chain until it reaches a BaseActivity. It
     * returns null when the chain ends at a context that is neither a BaseActivity nor a wrapper.
     */
    @Deprecated
    public static BaseActivity getBaseActivity(Context context) {
        if (context instanceof BaseActivity) {
            return (BaseActivity) context;
        }

        if (context instanceof ContextWrapper) {
            return getBaseActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    public static boolean startActivityWithAction(Context context, Intent i) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(i);

        return startActivityWithAction(context, i, null);
    }

    public static boolean startActivityWithAction(Context context, Intent i, Bundle extras) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(i);
        // An intent without an action fails this check with an exception, so callers get an error
        // rather than false.
        Preconditions.checkArgument(TextUtils.isNotEmpty(i.getAction()), "Intent must have an action set!");

        // resolveActivity returns null when no installed activity matches, and starting such an
        // intent would throw ActivityNotFoundException. The check turns that case into a false
        // result.
        if (i.resolveActivity(context.getPackageManager()) != null) {
            // extras is added to the intent before it is started.
            if (extras != null) {
                // Extras are merged into the caller's intent object itself, so the intent keeps
                // them after this call.
                i.putExtras(extras);
            }
            context.startActivity(i);
            return true;
        } else {
            Timber.w("Unable to start context with action '%s'", i.getAction());
            return false;
        }
    }

    public static boolean startActivityForResultWithAction(AppCompatActivity activity, Intent i, int requestCode) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(i);
        Preconditions.checkArgument(TextUtils.isNotEmpty(i.getAction()), "Intent must have an action set!");

        // Uses the same resolve-first rule as the plain start method, but the activity receives
        // the result under requestCode.
        if (i.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(i, requestCode);
            return true;
        } else {
            Timber.w("Unable to start activity with action '%s'", i.getAction());
            return false;
        }
    }

    public static boolean startActivityWithAction(Context context, String action) {
        Preconditions.checkNotNull(context);

        return startActivityWithAction(context, new Intent(action));
    }

    public static boolean startActivityWithAction(Context context, String action, Bundle extras) {
        Preconditions.checkNotNull(context);

        return startActivityWithAction(context, new Intent(action), extras);
    }

    public static boolean startActivityForResultWithAction(AppCompatActivity activity, String action, int requestCode) {
        Preconditions.checkNotNull(activity);

        return startActivityForResultWithAction(activity, new Intent(action), requestCode);
    }

    public static boolean startViewActionWithUri(Context context, Uri uri) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(uri, "You must specify an Uri which can then be provided to an Intent.");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // No action check is needed here because ACTION_VIEW is always set; only the URI must be
        // resolvable by some activity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            return true;
        } else {
            Timber.w("Unable to start activity with ACTION_VIEW with Uri '%s'", uri);
            return false;
        }
    }

    /**
     * Throws so that even reflective construction fails, since the class only holds static
     * helpers.
     */
    private ActivityUtils() {
        throw new AssertionError("Not instantiable");
    }

}
