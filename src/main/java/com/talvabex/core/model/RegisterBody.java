/*
 * Immutable sign-up request body holding email, password, locale and a list of consent requests,
 * written by Gson under those four names. create takes them in that order. As an AutoValue class,
 * two bodies with equal fields are equal.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class RegisterBody implements Parcelable {

    /**
     * consents holds the accepted consent templates sent along with the registration.
     */
    public static RegisterBody create(String email, String password, String locale,
                                      List<TemplateRequest> consents) {
        return new AutoValue_RegisterBody(email, password, locale, consents);
    }

    @SerializedName("email")
    public abstract String email();

    @SerializedName("password")
    public abstract String password();

    @SerializedName("locale")
    public abstract String locale();

    @SerializedName("consents")
    public abstract List<TemplateRequest> consents();

    public static TypeAdapter<RegisterBody> typeAdapter(Gson gson) {
        return new $AutoValue_RegisterBody.GsonTypeAdapter(gson);
    }
}
