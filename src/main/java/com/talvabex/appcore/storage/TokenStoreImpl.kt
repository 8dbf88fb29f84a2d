/*
 * Stores one user's login credentials and two access/refresh token pairs, one for msisdn and one
 * for email, as strings in the preferences obtained for that user id. Every read rebuilds the
 * object from the stored strings, and every write goes through an editor block. Only the token
 * getters catch failures: they log the exception and return an invalid token.
 */
package com.talvabex.appcore.storage

import com.talvabex.appcore.token.JwtToken
import com.talvabex.appcore.token.KeycloakData
import timber.log.Timber

internal class TokenStoreImpl(val userId: String) : TokenStore {
    private val prefs = PreferenceStore.tokenPrefs(userId)

    override var keycloakData: KeycloakData
        get() = KeycloakData.create(
            prefs.getString(PREF_KEYCLOAK_USERNAME, null),
            prefs.getString(PREF_KEYCLOAK_PASSWORD, null)
        )
        set(value) {
            prefs.editor {
                putString(PREF_KEYCLOAK_USERNAME, value.username)
                putString(PREF_KEYCLOAK_PASSWORD, value.password)
            }
        }

    override var msisdnToken: JwtToken
        get() {
            return try {
                JwtToken.create(
                    prefs.getString(PREF_ACCESS_TOKEN_MSISDN, null),
                    prefs.getString(PREF_REFRESH_TOKEN_MSISDN, null)
                )
            } catch (e: Exception) {
                Timber.e(e)
                JwtToken.createInvalidToken()
            }
        }
        set(value) {
            prefs.editor {
                // A null token is stored as null rather than as the text "null", because of the
                // safe call.
                putString(PREF_ACCESS_TOKEN_MSISDN, value.accessToken?.toString())
                putString(PREF_REFRESH_TOKEN_MSISDN, value.refreshToken?.toString())
            }
        }

    override var emailToken: JwtToken
        get() = try {
            JwtToken.create(
                prefs.getString(PREF_ACCESS_TOKEN_EMAIL, null),
                prefs.getString(PREF_REFRESH_TOKEN_EMAIL, null)
            )
        } catch (e: Exception) {
            Timber.e(e)
            JwtToken.createInvalidToken()
        }
        set(value) {
            prefs.editor {
                putString(PREF_ACCESS_TOKEN_EMAIL, value.accessToken?.toString())
                putString(PREF_REFRESH_TOKEN_EMAIL, value.refreshToken?.toString())
            }
        }

    override fun clear() {
        // This clear belongs to the editor, so it removes every key in this user's preferences,
        // including the credentials and both token pairs.
        prefs.editor { clear() }
    }
}
