/*
 * Reads public static fields of the app's generated BuildConfig class by reflection. The class
 * name is the package name with ".debug" removed plus ".BuildConfig". isDebug caches the DEBUG
 * value in a static field after its first call.
 */
package com.talvabex.shared;

import android.content.Context;

import java.lang.reflect.Field;

public class GradleUtils {

    static Boolean isDebug = null;

    public static Object getBuildConfigValue(Context context, String fieldName) {
        Object value = null;
        try {
            // For example, "com.example.app.debug" becomes "com.example.app.BuildConfig"; replace
            // removes every occurrence of ".debug".
            Class<?> clazz = Class.forName(context.getPackageName().replace(".debug", "") + ".BuildConfig");
            Field field = clazz.getField(fieldName);
            value = field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Null when the class or field is missing or inaccessible; those exceptions are only
        // printed.
        return value;
    }

    @Deprecated
    public static boolean isDebug(Context context){
        if(isDebug==null) {
            isDebug = (Boolean) getBuildConfigValue(context, "DEBUG");
            // A missing or null DEBUG value is cached as false.
            if(isDebug == null)
                isDebug = false;
        }
        return isDebug;
    }

}
