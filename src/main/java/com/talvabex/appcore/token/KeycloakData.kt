/*
 * Immutable Keycloak username/password pair, created only through the companion factory.
 */
package com.talvabex.appcore.token

/**
 * Contains user credentials for Keycloak
 */
class KeycloakData private constructor(val username: String?, val password: String?) {
    /**
     * Both must be non-null and non-empty; create("", "x") gives false.
     */
    val isValid: Boolean
        get() = !username.isNullOrEmpty() && !password.isNullOrEmpty()

    companion object {
        @JvmStatic
        fun create(
            username: String? = null,
            password: String? = null
        ) = KeycloakData(username, password)
    }
}
