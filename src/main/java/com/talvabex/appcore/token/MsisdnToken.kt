/*
 * Keeps an MSISDN account's JWT and Keycloak credentials in the preference token store under
 * userId, caching them in memory and reloading while the cached value is invalid; the account
 * counts as valid if either is valid.
 */
package com.talvabex.appcore.token

import com.talvabex.appcore.storage.PreferenceProvider

class MsisdnToken(userId: String) : TokenUnit(userId) {
    /**
     * Holds the keycloak username and password
     */
    @get:Synchronized
    var keycloakData = KeycloakData.create()
        get() {
            // The default empty credentials are invalid, so the first read loads from storage.
            if (!field.isValid) {
                field = PreferenceProvider.tokenStore(userId).keycloakData
            }
            return field
        }
        @Synchronized set(value) {
            field = value
            PreferenceProvider.tokenStore(userId).keycloakData = value
        }

    override fun deserializeJwtToken() = PreferenceProvider.tokenStore(userId).msisdnToken

    override fun serializeJwtToken(jwtToken: JwtToken) {
        PreferenceProvider.tokenStore(userId).msisdnToken = jwtToken
    }

    @Synchronized
    fun clearKeycloak() {
        keycloakData = KeycloakData.create()
    }

    @Synchronized
    fun clearAll() {
        clearToken()
        clearKeycloak()
    }

    override fun isValid(): Boolean {
        return super.isValid() || keycloakData.isValid
    }
}
