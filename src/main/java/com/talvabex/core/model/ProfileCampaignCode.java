/*
 * Immutable holder of one optional campaign code, written by Gson under "code" and implementing
 * Parcelable. Both create and the accessor allow null, so a missing code is a normal value here.
 * typeAdapter returns the Gson adapter for it.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ProfileCampaignCode implements Parcelable {

    public static ProfileCampaignCode create(@Nullable String code) {
        return new AutoValue_ProfileCampaignCode(code);
    }

    @SerializedName("code")
    @Nullable
    public abstract String code();

    public static TypeAdapter<ProfileCampaignCode> typeAdapter(Gson gson) {
        return new $AutoValue_ProfileCampaignCode.GsonTypeAdapter(gson);
    }
}
