/*
 * Immutable holder of one text under the de, en and it JSON keys, with getTranslationForLocale
 * picking one of them by language code.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.talvabex.core.managers.LocaleManager;

import javax.annotation.Nonnull;

@AutoValue
public abstract class MigrationInfoTranslatedString implements Parcelable {
    @SerializedName("de")
    public abstract String de();

    @SerializedName("en")
    public abstract String en();

    @SerializedName("it")
    public abstract String it();

    public static TypeAdapter<MigrationInfoTranslatedString> typeAdapter(Gson gson) {
        return new AutoValue_MigrationInfoTranslatedString.GsonTypeAdapter(gson);
    }

    public static MigrationInfoTranslatedString create(String de, String en, String it) {
        return new AutoValue_MigrationInfoTranslatedString(de, en, it);
    }

    @Nonnull
    public String getTranslationForLocale(String currentLanguageCode) {
        // The code is compared with equals against the LocaleManager constants, so a null code
        // throws NullPointerException. Any code that matches neither constant falls through to en.
        // A null translation for the chosen language becomes an empty string, which keeps the
        // Nonnull promise.
        if (currentLanguageCode.equals(LocaleManager.LANG_CODE_DE)) {
            return de() == null ? "" : de();
        }
        if (currentLanguageCode.equals(LocaleManager.LANG_CODE_IT)) {
            return it() == null ? "" : it();
        }
        return en() == null ? "" : en();
    }
}
