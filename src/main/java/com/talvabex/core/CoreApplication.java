/*
 * Publishes the running Application subclass in a static field during onCreate so code without a
 * Context can reach it; getInstance throws NullPointerException if called before onCreate has run.
 */
package com.talvabex.core;

import android.app.Application;

@SuppressWarnings("unused")
public abstract class CoreApplication extends Application {

    private static CoreApplication instance;

    public static synchronized CoreApplication getInstance() {
        if (CoreApplication.instance == null)
            throw new NullPointerException("CoreApplication instance is null - impossible case");
        return CoreApplication.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CoreApplication.instance = this;
    }
}
