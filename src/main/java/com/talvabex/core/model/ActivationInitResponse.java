/*
 * Describes the reply to an activation start: a confirmation code and a flag named
 * activeForDifferentUser, both parsed by the generated Gson adapter.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ActivationInitResponse {
    @SerializedName("confirmationCode") public abstract String confirmationCode();
    @SerializedName("activeForDifferentUser") public abstract boolean activeForDifferentUser();
    public static TypeAdapter<ActivationInitResponse> typeAdapter(Gson gson) {
        return new AutoValue_ActivationInitResponse.GsonTypeAdapter(gson);
    }
}
