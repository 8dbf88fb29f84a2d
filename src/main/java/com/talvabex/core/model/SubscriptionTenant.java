/*
 * One tenant name as a plain string with its SubscriptionLanguage entries, sitting in the tier
 * lists of SubscriptionScreenValues and parsed by the adapter typeAdapter returns.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class SubscriptionTenant implements Parcelable {
    public abstract String tenant();
    public abstract List<SubscriptionLanguage> languages();

    public static TypeAdapter<SubscriptionTenant> typeAdapter(Gson gson) {
        return new $AutoValue_SubscriptionTenant.GsonTypeAdapter(gson);
    }
}
