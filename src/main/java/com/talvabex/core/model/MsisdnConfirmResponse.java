/*
 * Immutable pair of credentials read from the keycloakPassword and keycloakUserName JSON keys into
 * password and username.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

@AutoValue
public abstract class MsisdnConfirmResponse implements Parcelable {
    @SerializedName("keycloakPassword")
    public abstract String password();

    @SerializedName("keycloakUserName")
    public abstract String username();

    public static TypeAdapter<MsisdnConfirmResponse> typeAdapter(Gson gson) {
        return new AutoValue_MsisdnConfirmResponse.GsonTypeAdapter(gson);
    }

    /**
     * Builds a test instance whose password and username are two independent random UUID strings,
     * so each call yields different values.
     */
    public static MsisdnConfirmResponse mock() {
        return MsisdnConfirmResponse.create(UUID.randomUUID().toString(), UUID.randomUUID().toString());
    }

    /**
     * Password comes first, then username; both are String.
     */
    public static MsisdnConfirmResponse create(String password, String username) {
        return new AutoValue_MsisdnConfirmResponse(password, username);
    }
}
