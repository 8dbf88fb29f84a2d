/*
 * Holds the state of one SSO login and builds the OpenID Connect URLs and the provider hint for
 * it.
 */
package com.talvabex.profile.auth

import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.managers.TenantUtils
import com.talvabex.core.AppConfig

data class SsoAuthData(
    var ssoProvider: SsoProvider = SsoProvider.NO_PROVIDER,
    var sessionState: String = "",
    var authorizationCode: String = ""
) {
    val clientId: String = AppConfig.loginClientId()
    /**
     * Computed once, when the object is constructed.
     */
    val redirectUrl = with(StringBuilder()) {
        append(AppConfig.serviceUrlLoginRedirect())
        toString()
    }

    /**
     * Rebuilt on each call, so it always uses the realm of the current scoped-or-active tenant;
     * the appended path has no leading slash, so the login base URL must end with one.
     */
    fun authEndpoint(): String {
        return with(StringBuilder()) {
            append(AppConfig.serviceUrlLogin())
            append("auth/realms/")
            append("${TenantUtils.asRealm(TenantManager.scopedOrActive())}")
            append("/protocol/openid-connect/auth")
            toString()
        }
    }

    fun tokenEndpoint(): String {
        return with(StringBuilder()) {
            append(AppConfig.serviceUrlLogin())
            append("auth/realms/")
            append("${TenantUtils.asRealm(TenantManager.scopedOrActive())}")
            append("/protocol/openid-connect/token")
            toString()
        }
    }

    fun ssoProviderHint(): String {
        // As an expression over the enum, this when must cover every SsoProvider constant, so a
        // new provider will not compile until it gets a hint here.
        return when (ssoProvider) {
            SsoProvider.GOOGLE -> "google"
            SsoProvider.APPLE -> "appleId"
            SsoProvider.VERIMI -> "verimi"
            SsoProvider.PAYPAL -> "paypal"
            SsoProvider.NO_PROVIDER -> ""
        }
    }
}
