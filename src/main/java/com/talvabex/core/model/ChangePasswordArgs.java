/*
 * Two-string value that Gson serializes under the keys newPassword and oldPassword.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ChangePasswordArgs implements Parcelable {

    /**
     * The new password comes first; both parameters are Strings, so swapped arguments at a call
     * site still compile and end up under the wrong keys.
     */
    public static ChangePasswordArgs create(String newPassword, String oldPassword) {
        return new AutoValue_ChangePasswordArgs(newPassword, oldPassword);
    }

    @SerializedName("newPassword")
    public abstract String newPassword();

    @SerializedName("oldPassword")
    public abstract String oldPassword();

    // Type adapter

    public static TypeAdapter<ChangePasswordArgs> typeAdapter(Gson gson) {
        return new $AutoValue_ChangePasswordArgs.GsonTypeAdapter(gson);
    }
}
