// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics): Firebase
// can't be had on these machines; crashes stay with the platform's own handler.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // nothing is collected here either way
    }
}
