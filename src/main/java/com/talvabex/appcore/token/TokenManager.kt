package com.talvabex.appcore.token

import com.talvabex.appcore.bus.RxBusRepository
import com.talvabex.appcore.service.TokenSessionExpiredException
import com.talvabex.appcore.storage.UserIdStore
import com.talvabex.core.model.TokenResponse
import com.talvabex.core.utils.Reporting
import java.io.IOException
import timber.log.Timber

/**
 * Provides access to the current ActiveAccountToken and allows to add a new Token to the system
 *
 * @param userIdStore used to globally store userIds associated with different account types (msisdn, email, ...)
 */
class TokenManager(private val userIdStore: UserIdStore) {

    /**
     * Allows to generate and add a new email token.
     * No keycloak valid data is generated when using this method.
     *
     * @return false if could not add the new userId for some reason (e.g. invalid token without userId)
     */
    fun addAccountWithEmail(jwtToken: JwtToken) =
        addNewAccount(jwtToken) { userId, token -> exactToken(userId).email.update(token) }

    /**
     * Allows to generate and add a new email token.
     * No keycloak valid data is generated when using this method.
     *
     * @return false if could not add the new userId for some reason (e.g. token could not be parsed or has no userId)
     */
    fun addAccountWithEmail(tokenResponse: TokenResponse): Boolean =
        addNewAccount(tokenResponse) { userId, token -> exactToken(userId).email.update(token) }

    /**
     * Allows to generate and add as new MSISDN account type.
     * The account saves the generated JWT token and the Keycloak credentials.
     *
     * @return false if could not add the new userId for some reason (e.g. token could not be parsed or has no userId)
     */
    fun addAccountWithMsisdn(tokenResponse: TokenResponse, keycloakData: KeycloakData): Boolean =
        addNewAccount(tokenResponse) { id, t ->
            exactToken(id).msisdn.apply {
                // The token is stored before the credentials; both are written to the store under
                // this userId.
                update(t)
                this.keycloakData = keycloakData
            }
        }

    private fun addNewAccount(tokenResponse: TokenResponse, fn: (userId: String, JwtToken) -> Unit): Boolean {
        return try {
            // Parse failures are reported and turned into false instead of propagating.
            addNewAccount(JwtToken.fromTokenResponse(tokenResponse), fn)
        } catch (e: IOException) {
            Reporting.error(e)
            false
        }
    }

    /**
     * Adds a new account for the userId contained as a claim in the access token.
     *
     * @return false if userId could not be read from the access token
     */
    private fun addNewAccount(jwtToken: JwtToken, fn: (userId: String, JwtToken) -> Unit): Boolean {
        // The account is keyed by the userId claim of the access token, not by any field of the
        // response.
        val userId = jwtToken.userId
        return if (userId != null) {
            Timber.i("TokenManager created a new token file for userId: $userId")
            // The id is registered in userIdStore before fn writes the token under the same id.
            userIdStore.addNewId(userId)
            fn(userId, jwtToken)
            true
        } else {
            Reporting.info("No userId available, TokenManager could not add a new token")
            false
        }
    }

    /**
     * Returns true only if the current ActiveAccountToken holds a valid token (see [TokenUnit.isValid]).
     */
    fun isAuthenticated() = activeAccountToken().isAuthenticated()

    /**
     * Provides access the _current_ ActiveAccountToken.
     * If there is no active userId, the shadow token is returned.
     * If the active token is not authenticated, a session expired event is posted.
     */
    fun activeAccountToken(): ActiveAccountToken {
        // Each call builds a fresh ActiveAccountToken with invalid held tokens, so the state is
        // read from the store.
        return userIdStore.activeId?.let {
            val token = exactToken(it)
            if (!token.isAuthenticated()) {
                // Posted on every call while the active account is unauthenticated, including
                // calls made through isAuthenticated.
                RxBusRepository.SESSION_EXPIRED_EVENT.post(TokenSessionExpiredException(it))
            }
            // The unauthenticated token is still returned; the shadow token is used only when
            // there is no active id.
            token
        } ?: shadowToken()
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Private methods
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Provides access to a specific ActiveAccountToken
     */
    private fun exactToken(userId: String) = ActiveAccountToken(userId)

    /**
     * We use "shadow" as userId when there is no active account.
     */
    private fun shadowToken() = exactToken("shadow")
}
