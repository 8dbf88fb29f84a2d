/*
 * Reaches the app-wide component through an Injector, found on the context itself or else on its
 * application context.
 */
package com.talvabex.appcore.utils;

import android.content.Context;

import com.talvabex.appcore.di.AppCoreComponent;

@Deprecated
public interface Injector {

    AppCoreComponent component();

    final class Extractor {

        public static Injector from(Context context) {
            if (context instanceof Injector) {
                return (Injector) context;
            } else if (context.getApplicationContext() instanceof Injector) {
                return (Injector) context.getApplicationContext();
            } else {
                // Neither context implements Injector, so no component can be reached, and the
                // call fails at once.
                throw new RuntimeException("Context or base context need to implement Injector interface");
            }
        }

        private Extractor() {
            throw new AssertionError("Not instantiable");
        }

    }

}
