/*
 * Immutable backend info holding the current and minimal Android client versions and two
 * subscription prices, parsed from JSON by the adapter typeAdapter returns; ServerInfoCache copies
 * these values and adds a timestamp.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ServerInfo implements Parcelable {
    @SerializedName("versionAndroid") public abstract String versionAndroid();

    /**
     * Minimal client version compatible with this backend.
     */
    @SerializedName("versionAndroidMin") public abstract String versionAndroidMin();

    /**
     * Current price for app subscription.
     */
    @SerializedName("pricePremium") public abstract Price pricePremium();

    @SerializedName("pricePremiumPlus") public abstract Price pricePremiumPlus();

    public static TypeAdapter<ServerInfo> typeAdapter(Gson gson) {
        return new $AutoValue_ServerInfo.GsonTypeAdapter(gson);
    }

    /**
     * Builds an instance directly, without JSON, with arguments in property declaration order; the
     * AutoValue constructor rejects null for these non-nullable properties.
     */
    @VisibleForTesting
    public static ServerInfo mock(String versionAndroid, String versionAndroidMin, Price pricePremium, Price pricePremiumPlus) {
        return new AutoValue_ServerInfo(versionAndroid, versionAndroidMin, pricePremium, pricePremiumPlus);
    }
}
