package com.talvabex.appcore.token

import com.talvabex.appcore.storage.PreferenceProvider

/**
 * Contains all basic methods (operation with stored jwtToken) for a single account type (accessed by [userId]).
 * Implementation here refers to stored JWT token data.
 * @see TokenUnit for all of the other features
 */
class EmailToken(userId: String) : TokenUnit(userId) {
    /**
     * Reads the stored token on every call; TokenUnit calls this whenever its held token is
     * invalid.
     */
    override fun deserializeJwtToken() = PreferenceProvider.tokenStore(userId).emailToken

    override fun serializeJwtToken(jwtToken: JwtToken) {
        PreferenceProvider.tokenStore(userId).emailToken = jwtToken
    }
}
