package com.talvabex.appcore;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.talvabex.appcore.di.CoreInjectHelper;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.appcore.utils.ActivityUtils;

/**
 * Runs an action only for a signed-in user. When nobody is signed in, the authentication flow is
 * opened first and the action runs once it ends with RESULT_OK; when it is cancelled, the activity
 * is finished unless {@link #noCancelAction()} was called.
 */
public final class AuthChecker {

    /**
     * The request code of the authentication flow; a later check in the same activity replaces
     * the callback of an earlier one.
     */
    static final int RC_AUTH_CHECK = 0x0a17;

    private final BaseActivity activity;
    @Nullable
    private final Runnable action;
    private boolean finishOnCancel = true;

    private AuthChecker(BaseActivity activity, @Nullable Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * Lets the activity go on only with a signed-in user.
     */
    public static void with(BaseActivity activity) {
        prepare(activity, null).check();
    }

    public static void with(BaseActivity activity, Runnable action) {
        prepare(activity, action).check();
    }

    public static AuthChecker prepare(BaseActivity activity, @Nullable Runnable action) {
        return new AuthChecker(activity, action);
    }

    /**
     * A cancelled authentication leaves the activity open; the action just doesn't run.
     */
    public AuthChecker noCancelAction() {
        finishOnCancel = false;
        return this;
    }

    public void check() {
        if (tokenManager().isAuthenticated()) {
            runAction();
            return;
        }
        activity.addOnActivityResult(new OnActivityResult(RC_AUTH_CHECK) {
            @Override protected void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && tokenManager().isAuthenticated()) {
                    runAction();
                } else if (finishOnCancel) {
                    activity.finish();
                }
            }
        });
        if (!ActivityUtils.startActivityForResultWithAction(activity,
                Actions.authenticationFlow("auth_flow_any"), RC_AUTH_CHECK) && finishOnCancel) {
            activity.finish();
        }
    }

    private void runAction() {
        if (action != null) action.run();
    }

    private TokenManager tokenManager() {
        return CoreInjectHelper.provideCoreComponent(activity).tokenManager();
    }
}
