/*
 * Immutable token pair with separate lifetimes, read from snake_case JSON keys such as
 * access_token and refresh_expires_in, which the SerializedName annotations map to camelCase
 * accessors.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TokenResponse implements Parcelable {

    @SerializedName("access_token")
    public abstract String accessToken();

    /**
     * Lifetimes are plain long values; this class neither converts them nor checks them against
     * the current time.
     */
    @SerializedName("expires_in")
    public abstract long expiresIn();

    @SerializedName("refresh_token")
    public abstract String refreshToken();

    @SerializedName("refresh_expires_in")
    public abstract long refreshExpiresIn();

    public static TypeAdapter<TokenResponse> typeAdapter(Gson gson) {
        return new $AutoValue_TokenResponse.GsonTypeAdapter(gson);
    }

    // Fake tokens for testing
    public static TokenResponse mock() {
        // Returns a fixed instance whose access and refresh token strings are identical, with
        // lifetimes 3600 and 7200, so the refresh lifetime is twice the access lifetime.
        return new AutoValue_TokenResponse("eyJtIjoiSFMyNTYiLCJ0eXAiOiJKV1QiLCJhbGciOiJIUzI1NiJ9" +
                ".eyJtZXNzYWdlIjoiVGhpcyBpcyBhIHZlcnkgZmFrZSB0b2tlbiB1c2VkIGZvciB0ZXN0aW5nLiBEbyBub3QgYmUgZH" +
                "VtYiBhbmQgdHJ5IHRvIHVzZSB0aGlzIGZvciBhbnl0aGluZyBlbHNlLiJ9.lWiEz2fVA5y2ZPaGRUEnBJ_X_LPrHy2wsYhvwR_4lCU",
                3600, "eyJtIjoiSFMyNTYiLCJ0eXAiOiJKV1QiLCJhbGciOiJIUzI1NiJ9" +
                ".eyJtZXNzYWdlIjoiVGhpcyBpcyBhIHZlcnkgZmFrZSB0b2tlbiB1c2VkIGZvciB0ZXN0aW5nLiBEbyBub3QgYmUgZH" +
                "VtYiBhbmQgdHJ5IHRvIHVzZSB0aGlzIGZvciBhbnl0aGluZyBlbHNlLiJ9.lWiEz2fVA5y2ZPaGRUEnBJ_X_LPrHy2wsYhvwR_4lCU",
                7200);
    }
}
