// Stand-in for com.appboy.AppboyLifecycleCallbackListener (Braze/Appboy SDK, not served on these
// machines): the real one opens and closes Braze sessions with the activities; there are no Braze
// sessions here, so it only logs them.
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override public void onActivityStarted(Activity activity) {
        Appboy.log("open session " + activity.getClass().getSimpleName());
    }

    @Override public void onActivityResumed(Activity activity) {
    }

    @Override public void onActivityPaused(Activity activity) {
    }

    @Override public void onActivityStopped(Activity activity) {
        Appboy.log("close session " + activity.getClass().getSimpleName());
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override public void onActivityDestroyed(Activity activity) {
    }
}
