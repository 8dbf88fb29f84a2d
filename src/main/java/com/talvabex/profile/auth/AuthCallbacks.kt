/*
 * Declares the events an auth screen reports to its implementer; three pass along the AuthData
 * entered so far and one passes an SsoProvider.
 */
package com.talvabex.profile.auth

internal interface AuthCallbacks {
    fun onLoginSuccessful()
    fun onChangeToEmailLogin(authData: AuthData?)
    fun onChangeToEmailConfirm()
    fun onChangeToEmailRegistration(authData: AuthData?)
    fun onBackButtonPressed()
    fun onForgotPasswordClick(authData: AuthData?)
    fun onTenantSelection()
    fun onMsisdnActivation()
    fun onSsoLoginClick(ssoProvider: SsoProvider)
}
