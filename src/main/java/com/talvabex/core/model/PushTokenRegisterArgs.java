/*
 * Immutable body that registers a device's push token together with its os, version, app
 * installation id and locale, each written by Gson under its own name. It implements Parcelable,
 * and typeAdapter returns the Gson adapter for the given Gson instance.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PushTokenRegisterArgs implements Parcelable {

    /**
     * All five parameters are Strings, so arguments passed in the wrong order still compile; the
     * order must match the parameter list.
     */
    public static PushTokenRegisterArgs create(String token, String os, String version,
                                               String appInstallationId, String locale) {
        return new AutoValue_PushTokenRegisterArgs(token, os, version, appInstallationId, locale);
    }

    @SerializedName("token")
    public abstract String token();

    @SerializedName("os")
    public abstract String os();

    @SerializedName("version")
    public abstract String version();

    @SerializedName("appInstallationId")
    public abstract String appInstallationId();

    @SerializedName("locale")
    public abstract String locale();

    public static TypeAdapter<PushTokenRegisterArgs> typeAdapter(Gson gson) {
        return new $AutoValue_PushTokenRegisterArgs.GsonTypeAdapter(gson);
    }
}
