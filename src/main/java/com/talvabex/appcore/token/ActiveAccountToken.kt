package com.talvabex.appcore.token

/**
 * Contains references to all the tokens of all supported account types for a specific userId
 */
class ActiveAccountToken(userId: String) {
    val msisdn = MsisdnToken(userId)
    val email = EmailToken(userId)

    /**
     * MSISDN takes precedence over email; an MSISDN unit counts as valid with Keycloak credentials
     * alone.
     */
    fun tokenUnit(): TokenUnit? = when {
            msisdn.isValid() -> msisdn
            email.isValid() -> email
            else -> null
        }

    fun isAuthenticated(): Boolean = tokenUnit()?.isValid() ?: false

    fun userId() = tokenUnit()?.userId

    fun isSsoToken() = tokenUnit()?.jwtToken?.isOpenId ?: false

    fun clearToken() {
        msisdn.clearAll()
        email.clearToken()
    }
}
