package com.talvabex.shared.utils;

import android.content.Context;

import java.util.Locale;

public class LocaleManager {

    public final static String LOCALE_DE = "de";
    public final static String LOCALE_EN = "en";
    /**
     * Returns only the language part: 'de' for German locales, 'en' otherwise.
     */
    public static String getLocaleStringForGoogleAPIs(Context context) {
        // Any failure while reading the configuration falls back to English.
        try {
            Locale current = context.getResources().getConfiguration().locale;
            // toString() gives forms like "de_DE" or "de". The part before "_" is the language, so
            // any German variant yields "de".
            if (current.toString().split("_")[0].equals("de")) return LOCALE_DE;
        } catch (Exception e) {

        }
        return LOCALE_EN; //By default english
    }

    /**
     * Returns only the language part: 'de' for German locales, 'en' otherwise.
     */
    public static String getLocaleString(Context context) {
        try {
            Locale current = context.getResources().getConfiguration().locale;
            if (current.toString().split("_")[0].equals("de")) return LOCALE_DE;
        } catch (Exception e) {

        }
        return LOCALE_EN; //By default english
    }
}
