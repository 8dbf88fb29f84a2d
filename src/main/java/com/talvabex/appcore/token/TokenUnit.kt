package com.talvabex.appcore.token

import com.talvabex.core.model.TokenResponse
import com.talvabex.core.utils.Reporting
import java.io.IOException

/**
 * This class provides a way to always look-up the storage for a proper token.
 * It wraps [JwtToken] and contains helper methods to update and clear them.
 *
 * Subclasses must provide serialisation-deserialisation methods for their specific [JwtToken] fields.
 * The state is synchronised to be thread-safe.
 * In order to maintain a correct internal state the [TokenUnit] does the following:
 * -> on access while the held token is invalid: read from storage
 * -> on access while the held token is valid: return the held token
 * -> on update: update maintained state and also update storage for the associated token.
 * @see [isValid]
 */
sealed class TokenUnit(val userId: String) {
    /**
     * Getter and setter share the instance lock, so a storage reload and a write cannot
     * interleave.
     */
    @get:Synchronized
    var jwtToken: JwtToken = JwtToken.createInvalidToken()
        get() {
            // A valid held token is returned without checking storage, so another instance's later
            // write goes unseen until this one turns invalid.
            if (!field.isValid()) {
                field = deserializeJwtToken()
            }
            return field
        }
        @Synchronized internal set(value) {
            field = value
            // Every assignment, clearing included, is written through to storage.
            serializeJwtToken(value)
        }

    @Synchronized
    fun clearToken() {
        jwtToken = JwtToken.createInvalidToken()
    }

    /**
     * Replaces the held token and stores it. A null token is replaced by an invalid token.
     */
    @Synchronized
    fun update(jwtToken: JwtToken?) {
        this.jwtToken = jwtToken ?: JwtToken.createInvalidToken()
    }

    /**
     * Equivalent of [update] taking a [TokenResponse].
     *
     * @return false, after clearing the token, if the token cannot be parsed.
     */
    @Synchronized
    fun updateWithTokenResponse(tokenResponse: TokenResponse) = try {
        jwtToken = JwtToken.fromTokenResponse(tokenResponse)
        true
    } catch (e: IOException) {
        Reporting.error(e)
        // The old token is dropped on a parse failure, so the unit is left invalid rather than
        // holding a stale token.
        clearToken()
        false
    }

    /**
     * See [JwtToken.isValid] for details.
     */
    @Synchronized
    open fun isValid() = jwtToken.isValid()

    // -----------------------------------------------------------------------------------------------------------------
    // Serialisation methods
    // -----------------------------------------------------------------------------------------------------------------

    protected abstract fun deserializeJwtToken(): JwtToken

    protected abstract fun serializeJwtToken(jwtToken: JwtToken)
}
