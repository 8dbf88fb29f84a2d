/*
 * Per-country on/off flags read from JSON keys named after each country, with isTenantEnabled
 * selecting the flag that matches a Tenant value.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.talvabex.core.model.enums.Tenant;

@AutoValue
public abstract class SubscriptionAvailability implements Parcelable {
    
    @SerializedName("AUSTRIA")
    public abstract boolean isAustriaEnabled();

    @SerializedName("GERMANY")
    public abstract boolean isGermanyEnabled();

    @SerializedName("ITALY")
    public abstract boolean isItalyEnabled();

    @SerializedName("SPAIN")
    public abstract boolean isSpainEnabled();

    public static TypeAdapter<SubscriptionAvailability> typeAdapter(Gson gson) {
        return new $AutoValue_SubscriptionAvailability.GsonTypeAdapter(gson);
    }

    public boolean isTenantEnabled(Tenant tenant) {
        // Only the four listed Tenant constants are handled; any other constant reaches default
        // and throws IllegalStateException, and a null tenant makes the enum switch throw
        // NullPointerException.
        switch (tenant) {
            case GERMANY:
                return isGermanyEnabled();
            case ITALY:
                return isItalyEnabled();
            case AUSTRIA:
                return isAustriaEnabled();
            case SPAIN:
                return isSpainEnabled();
            default:
                throw new IllegalStateException("Unknown tenant [" + tenant + "]");
        }
    }
}
