/*
 * Immutable pair of a language code and its list of strings, nested in
 * SubscriptionTenant.languages; having no SerializedName annotations, its JSON keys are the
 * property names.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class SubscriptionLanguage implements Parcelable {
    public abstract String languageCode();

    public abstract List<String> values();

    public static TypeAdapter<SubscriptionLanguage> typeAdapter(Gson gson) {
        return new $AutoValue_SubscriptionLanguage.GsonTypeAdapter(gson);
    }
}
