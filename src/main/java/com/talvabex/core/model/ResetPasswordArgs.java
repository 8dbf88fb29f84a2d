/*
 * Immutable request argument holding only the email address for a password reset, written by Gson
 * under "email" and implementing Parcelable. typeAdapter returns the Gson adapter for it.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ResetPasswordArgs implements Parcelable {

    public static ResetPasswordArgs create(String email) {
        return new AutoValue_ResetPasswordArgs(email);
    }

    @SerializedName("email")
    public abstract String email();

    public static TypeAdapter<ResetPasswordArgs> typeAdapter(Gson gson) {
        return new $AutoValue_ResetPasswordArgs.GsonTypeAdapter(gson);
    }
}
