/*
 * Immutable token response holding an access token and a refresh token, each with a long lifetime
 * value, under snake_case serialized names. The constructor checks nothing, so either token may be
 * null, and equals and hashCode handle null tokens explicitly: two null tokens match and a null
 * token contributes 0 to the hash.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_TokenResponse extends TokenResponse {
    private final String accessToken;
    private final long expiresIn;
    private final String refreshToken;
    private final long refreshExpiresIn;

    /**
     * With no null checks, a response lacking a token field can still be represented, and the
     * accessor then returns null.
     */
    $$AutoValue_TokenResponse(final String accessToken, final long expiresIn, final String refreshToken, final long refreshExpiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.refreshExpiresIn = refreshExpiresIn;
    }

    @Override
    @SerializedName("access_token")
    public String accessToken() {
        return this.accessToken;
    }

    @Override
    @SerializedName("expires_in")
    public long expiresIn() {
        return this.expiresIn;
    }

    @Override
    @SerializedName("refresh_token")
    public String refreshToken() {
        return this.refreshToken;
    }

    @Override
    @SerializedName("refresh_expires_in")
    public long refreshExpiresIn() {
        return this.refreshExpiresIn;
    }

    @Override
    public String toString() {
        // Both token strings appear in the text as they are, and null tokens print as null.
        return "TokenResponse{" + "accessToken=" + this.accessToken + ", " + "expiresIn=" + this.expiresIn + ", " + "refreshToken=" + this.refreshToken + ", " + "refreshExpiresIn=" + this.refreshExpiresIn + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof TokenResponse) {
            final TokenResponse that = (TokenResponse) o;
            // Each token is compared in a null-safe way, while the long lifetimes use ==.
            return (this.accessToken == null ? that.accessToken() == null : this.accessToken.equals(that.accessToken())) && this.expiresIn == that.expiresIn() && (this.refreshToken == null ? that.refreshToken() == null : this.refreshToken.equals(that.refreshToken())) && this.refreshExpiresIn == that.refreshExpiresIn();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.accessToken == null ? 0 : this.accessToken.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, the same result
        // Long.hashCode gives; for expiresIn 300 the high half is 0, so 300 is mixed in.
        h$ ^= (int) (this.expiresIn >>> 32 ^ this.expiresIn);
        h$ *= 1000003;
        h$ ^= this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        h$ *= 1000003;
        h$ ^= (int) (this.refreshExpiresIn >>> 32 ^ this.refreshExpiresIn);
        return h$;
    }
}
