package com.talvabex.core.managers;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.talvabex.core.model.TravipayProfile;

import java.util.Locale;

public class LocaleManager {

    public static final String LOCALE_DE = "de";
    public static final String LOCALE_EN = "en";

    /**
     * Language codes of the app's translations; any other device language is served in English.
     */
    public static final String LANG_CODE_DE = LOCALE_DE;
    public static final String LANG_CODE_EN = LOCALE_EN;
    public static final String LANG_CODE_IT = "it";

    /**
     * The device language as one of LANG_CODE_DE, LANG_CODE_IT or LANG_CODE_EN (the default).
     */
    public static String getDefaultLanguageCode(Resources resources) {
        String languageToLoad = LANG_CODE_EN;
        try {
            String language = resources.getConfiguration().locale.getLanguage();
            if (LANG_CODE_DE.equals(language) || LANG_CODE_IT.equals(language)) {
                languageToLoad = language;
            }
        } catch (Exception e) {
            // no configuration: stay with the default
        }
        return languageToLoad;
    }

    /**
     * The locale the profile was saved with, or the device language when there is no profile or
     * it has none.
     */
    public static String getProfileLocaleOrDefault(@Nullable TravipayProfile profile, Resources resources) {
        if (profile != null && profile.locale() != null && !profile.locale().isEmpty()) {
            return profile.locale();
        }
        return getDefaultLanguageCode(resources);
    }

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
