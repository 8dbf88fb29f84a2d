package com.talvabex.travipay.utils;

import android.content.Context;

import java.util.Locale;

public class LocaleManager {

    public static final String LOCALE_DE = "de";
    public static final String LOCALE_EN = "en";

    /**
     * Transform Locale to String supported by Google APIs
     * @param context The context
     * @return lower case group representation (de or en for now)
     */
    public static String getLocaleStringForGoogleAPIs(Context context)
    {
        // Any language other than "de", or any failure while reading the configuration, yields
        // "en".
        String languageToLoad  = LOCALE_EN;//default
        try{
            Locale locale = context.getResources().getConfiguration().locale;
            String localeAsString = locale.toString();
            // Locale.toString() gives forms such as "de_AT", so the part before the first
            // underscore is the language: "de_AT" becomes "de".
            String localeGroup = localeAsString.split("_")[0];
            if(localeGroup.equals(LOCALE_DE))
            {
                languageToLoad = LOCALE_DE;
            }
        }
        catch (Exception e)
        {
        }
        return languageToLoad;
    }

    /**
     * Same mapping as getLocaleStringForGoogleAPIs: only "de" or "en" is ever returned.
     */
    public static String getLocaleString(Context context)
    {
        String languageToLoad  = LOCALE_EN;//default
        try{
            Locale locale = context.getResources().getConfiguration().locale;
            String localeAsString = locale.toString();
            String localeGroup = localeAsString.split("_")[0];
            if(localeGroup.equals(LOCALE_DE))
            {
                languageToLoad = LOCALE_DE;
            }
        }
        catch (Exception e)
        {
        }
        return languageToLoad;
    }
}
