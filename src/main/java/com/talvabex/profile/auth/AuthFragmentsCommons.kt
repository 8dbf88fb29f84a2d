/*
 * Holds the helpers shared by the auth fragments: a credential check on nullable AuthData and
 * no-op callback objects, exposed to Java as AuthFragmentsCommons.
 */
@file:JvmName("AuthFragmentsCommons")

package com.talvabex.profile.auth

import com.talvabex.appcore.utils.Validators

/**
 * Returns false for null data; otherwise both the email and the password must pass their
 * Validators checks.
 */
internal fun AuthData?.isValid() = this != null && Validators.isValidEmail(email) && Validators.isValidPassword(password)

/**
 * A PreRegCallbacks whose methods do nothing, usable when no real listener is attached.
 */
internal val STUB_PRE_REG = object : PreRegCallbacks {
    override fun onMobileActivation() {}
    override fun onEmailAuthentication(type: String) {}
    override fun onBackButtonPressed() {}
}

/**
 * An AuthCallbacks whose methods all do nothing, so events can be sent without a null check.
 */
internal val STUB_AUTH = object : AuthCallbacks {
    override fun onLoginSuccessful() {}

    override fun onChangeToEmailLogin(authData: AuthData?) {}

    override fun onBackButtonPressed() {}

    override fun onChangeToEmailConfirm() {}

    override fun onChangeToEmailRegistration(authData: AuthData?) {}
    override fun onForgotPasswordClick(authData: AuthData?) {}
    override fun onTenantSelection() {}
    override fun onMsisdnActivation() {}
    override fun onSsoLoginClick(ssoProvider: SsoProvider) {}
}
