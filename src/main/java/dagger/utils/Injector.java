/*
 * Gives access to the shared app component. Extractor.from returns the given context if it
 * implements Injector, otherwise its application context, and throws when neither does.
 */
package dagger.utils;

import android.content.Context;

import com.talvabex.shared.di.SharedAppComponent;

public interface Injector {
    SharedAppComponent component();

    class Extractor {
        public static Injector from(Context context) {
            if (context instanceof Injector) {
                return (Injector) context;
            }
            if (context.getApplicationContext() instanceof Injector) {
                return (Injector) context.getApplicationContext();
            }
            throw new RuntimeException("Context or base context need to implement Injector interface");
        }
    }
}
