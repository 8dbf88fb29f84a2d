/*
 * Groups SubscriptionTenant lists for three tiers, basic, premium and pro, each holding per-tenant
 * SubscriptionLanguage lists; the whole tree is parsed through the Gson adapters of these classes.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class SubscriptionScreenValues implements Parcelable {
    public abstract List<SubscriptionTenant> basic();
    public abstract List<SubscriptionTenant> premium();
    public abstract List<SubscriptionTenant> pro();

    public static TypeAdapter<SubscriptionScreenValues> typeAdapter(Gson gson) {
        return new $AutoValue_SubscriptionScreenValues.GsonTypeAdapter(gson);
    }
}
