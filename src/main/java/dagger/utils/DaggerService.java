/*
 * Looks up an object exposed as a context system service under this class's simple name and casts
 * it to the caller's type; a null lookup throws.
 */
package dagger.utils;

import android.content.Context;

public class DaggerService {
    public static final String SERVICE_NAME = DaggerService.class.getSimpleName();

    @SuppressWarnings("unchecked")
    public static <T> T from(Context context) {
        T dagger = (T) context.getSystemService(SERVICE_NAME);
        if (dagger == null) {
            throw new RuntimeException("Context object doesn't implement this service");
        }
        return dagger;
    }
}
