// Stand-in for com.google.firebase.FirebaseApp (firebase-common): Firebase can't be had on these
// machines. The real FirebaseApp is set up by a content provider before Application.onCreate; this
// one takes the running Application from the framework when a stand-in first needs a Context.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app == null) throw new IllegalStateException("No Application is running");
                instance = new FirebaseApp(((Context) app).getApplicationContext());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized", e);
            }
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
