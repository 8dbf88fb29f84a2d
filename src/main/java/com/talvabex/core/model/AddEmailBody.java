/*
 * Immutable value holding an email and password for a request body, parcelable for Android and
 * serialized by Gson under the keys "email" and "password".
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class AddEmailBody implements Parcelable {

    public static AddEmailBody create(String email, String password) {
        return new AutoValue_AddEmailBody(email, password);
    }

    @SerializedName("email")
    public abstract String email();

    @SerializedName("password")
    public abstract String password();

    /**
     * Hands Gson the concrete subclass's nested adapter so this abstract type can be read and
     * written.
     */
    public static TypeAdapter<AddEmailBody> typeAdapter(Gson gson) {
        return new $AutoValue_AddEmailBody.GsonTypeAdapter(gson);
    }
}
