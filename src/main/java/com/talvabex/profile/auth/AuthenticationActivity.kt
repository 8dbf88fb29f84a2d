/*
 * Hosts the sign-in and registration flow in a single fragment container, swapping the SSO
 * chooser, email login, registration and email-confirm screens as callbacks arrive through
 * AuthCallbacks. SSO login goes through AppAuth: LoginViewModel builds an authorization intent,
 * the activity launches it, and the activity hands the result back to the view model. On success,
 * a profile load with a scoped token drives a loader fragment until the activity finishes with
 * RESULT_OK. Tenant switching and MSISDN activation run in other activities, whose results are
 * routed by request code to the handlers passed to addOnActivityResult in onCreate. The
 * AuthorizationService created in onCreate is shared by the SSO steps and disposed in onDestroy.
 */
package com.talvabex.profile.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.talvabex.appcore.Actions
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.LoaderCallbacks
import com.talvabex.appcore.LoaderFragment
import com.talvabex.appcore.LoaderFragmentExtensions
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.widgets.SimpleErrorDialog
import com.talvabex.profile.R
import com.talvabex.profile.di.AuthComponent
import com.talvabex.profile.di.DaggerAuthComponent
import com.talvabex.profile.password.reset.ResetPasswordActivity

import javax.inject.Inject

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService

class AuthenticationActivity : BaseActivity(), AuthCallbacks, LoaderCallbacks {

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject internal lateinit var analytics: Analytics

    /**
     * Read from the launching intent, then passed to the SSO chooser and echoed back in the cancel
     * result.
     */
    private var isOnboarding: Boolean = false
    /**
     * Created in onCreate and disposed in onDestroy; both building the authorization intent and
     * handling its response use this same instance.
     */
    private lateinit var authorizationService: AuthorizationService
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var registerViewModel: RegisterViewModel


    /* Lifecycle */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (ComponentProvider.from(this) as AuthComponent).inject(this)
        setContentView(R.layout.activity_fragment_container)

        intent.apply {
            isOnboarding = getBooleanExtra("extra_auth_flow_onboarding", false)
        }

        // The factory is only set once the injection above has run. Both view models are scoped to
        // this activity, so they survive configuration changes.
        registerViewModel = ViewModelProviders.of(this, viewModelFactory).get(RegisterViewModel::class.java)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)

        authorizationService = AuthorizationService(this)

        // These request codes must match the ones used when launching the tenant switch, MSISDN
        // activation and SSO authorization below.
        addOnActivityResult(RC_TENANT_SELECTION, ::afterTenantSelection)
        addOnActivityResult(RC_MSISDN_AUTH, ::afterMsisdnAuth)
        addOnActivityResult(RC_AUTH, ::afterAuthCompleted)

        // A missing type falls back to "auth_flow_any". It, like every value other than the
        // email-exclusive one, shows the SSO chooser.
        setInitialFragmentForAuthType(intent.getStringExtra("EXTRA_AUTH_FLOW_TYPE") ?: "auth_flow_any")
        // The launching intent is also run through onNewIntent, so a mailconfirmed link that opens
        // the activity replaces the initial fragment with login.
        onNewIntent(intent)

        // An empty message is ignored; only non-empty text opens the error dialog.
        intent.getStringExtra("EXTRA_AUTH_FLOW_ERROR_MESSAGE")?.takeIf { it.isNotEmpty() }?.let { error ->
            showError(error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        authorizationService.dispose()
    }

    override fun onCreateActivityComponent(): Any {
        return DaggerAuthComponent
            .builder()
            .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
            .build()
    }

    override fun onBackPressed() {
        // The cancel result carries back the onboarding flag that was received in the launching
        // intent.
        setResult(RESULT_CANCELED, Intent().putExtra("extra_auth_flow_onboarding", isOnboarding))
        super.onBackPressed()
    }


    /* AuthCallbacks */
    override fun onChangeToEmailRegistration(authData: AuthData?) {
        changeFragment(RegisterFragment.newInstance(authData), TAG_REGISTER)
    }

    override fun onChangeToEmailLogin(authData: AuthData?) {
        // False is passed here, while the email-exclusive start in setInitialFragmentForAuthType
        // passes true.
        changeFragment(LoginFragment.newInstance(authData, false), TAG_LOGIN)
    }

    override fun onChangeToEmailConfirm() {
        changeFragment(EmailConfirmFragment.newInstance(), TAG_EMAIL_CONFIRM)
    }

    override fun onForgotPasswordClick(authData: AuthData?) {
        val intent = Intent(this, ResetPasswordActivity::class.java).apply {
            putExtra("EXTRA_AUTH_DATA", authData)
        }

        startActivity(intent)
    }

    override fun onLoginSuccessful() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onMsisdnActivation() {
        ActivityUtils.startActivityForResultWithAction(
                this,
                Actions.activationFlow("activation_flow_login"),
                RC_MSISDN_AUTH
        )
    }

    override fun onBackButtonPressed() {
        onBackPressed()
    }

    override fun onTenantSelection() {
        ActivityUtils.startActivityForResultWithAction(
                this,
                Actions.tenantSwitchIntent(true),
                RC_TENANT_SELECTION
        )
        analytics.anonymousEvent(Event.REGISTER_SWITCH_TENANT_CTA)
    }

    override fun onSsoLoginClick(ssoProvider: SsoProvider) {
        val authData = SsoAuthData(ssoProvider)
        // This may be null; in that case nothing is launched, but the provider is still stored and
        // the attempt event is still logged.
        val authorizationIntent = loginViewModel.getAuthorizationIntent(authorizationService, authData)
        loginViewModel.ssoLoginAttemptProvider = ssoProvider
        authorizationIntent?.let {
            startActivityForResult(authorizationIntent, RC_AUTH)
        }
        // The provider's toString is lower-cased for the "sso_method" parameter.
        analytics.anonymousEvent(Event.LOGIN_SSO_ATTEMPT, Bundle().apply { putString("sso_method", ssoProvider.toString().lowercase()) })
    }


    /* LoaderCallbacks */
    override fun onLoaderRetry(id: String) {
        // Any retry from the loader repeats the scoped-token profile load, whatever the id.
        executeAndObserveConsentCheckForScopedToken()
    }

    override fun onLoaderClose(id: String) {
        setResult(RESULT_CANCELED)
        finish()
    }

    /* Misc */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only a URI whose path contains the segment "mailconfirmed" switches to login, prefilled
        // with the registration data held by registerViewModel.
        if (intent.data?.pathSegments?.contains("mailconfirmed") == true) {
            onChangeToEmailLogin(registerViewModel.regData)
        }
    }

    /* Private */
    private fun showError(errorMessage: String) {
        SimpleErrorDialog.Builder(errorMessage)
                .cancelable(true)
                .positiveButtonText(getString(R.string.dialog_ok))
                .show(this)
    }

    private fun switchToLoader() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, LoaderFragment.newInstance(TAG_LOADER), TAG_LOADER)
                .commitNowAllowingStateLoss()
    }

    private fun setInitialFragmentForAuthType(authType: String) {
        when (authType) {
            "auth_flow_email_login_exclusive" -> changeFragment(LoginFragment.newInstance(null, true), TAG_LOGIN)
            else -> changeFragment(SsoChooserFragment.newInstance(isOnboarding), TAG_SSO_CHOOSER)
        }
    }

    /**
     * The container content is replaced without adding a back stack entry. Back therefore leaves
     * the activity through onBackPressed instead of returning to the previous fragment.
     */
    private fun changeFragment(nextFragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.fragmentContainer, nextFragment, tag)
                .commitNowAllowingStateLoss()
    }

    /**
     * Handles the AppAuth result. On RESULT_OK the response is passed to the view model and its
     * outcome observed; otherwise an error dialog may be shown.
     */
    private fun afterAuthCompleted(resultCode: Int, intent: Intent) {
        if (resultCode == Activity.RESULT_OK) {
            loginViewModel.handleAuthorizationResponse(authorizationService, intent)
            observeAuthorizationResult()
        } else {
            val ex = AuthorizationException.fromIntent(intent)
            // A user cancellation, or an exception without a message, shows nothing.
            if (ex != null && ex.message != null && ex != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW) {
                showError(ex.message!!)
            }
        }
    }

    private fun observeAuthorizationResult() {
        // Observers left from earlier attempts are removed first.
        loginViewModel.successLiveData().removeObservers(this)
        loginViewModel.errorLiveData().removeObservers(this)
        // Success starts the scoped-token profile load, while a non-null error message opens the
        // error dialog.
        LiveDataExtensions.observeOnce(this, loginViewModel.successLiveData()) {
            executeAndObserveConsentCheckForScopedToken()
        }

        LiveDataExtensions.observeOnce(this, loginViewModel.errorLiveData()) { errorMessage ->
            errorMessage?.let {
                showError(errorMessage)
            }
        }
    }

    /**
     * LOADING shows the loader and SUCCESS finishes with RESULT_OK. ERROR is handed to the loader
     * under TAG_LOADER, whose retry and close buttons come back through onLoaderRetry and
     * onLoaderClose.
     */
    private fun executeAndObserveConsentCheckForScopedToken() {
        LiveDataExtensions.observeNonNull(this, loginViewModel.loadProfileWithScopedToken()) { call ->
            when (call.status) {
                CallStatus.LOADING -> switchToLoader()
                CallStatus.ERROR -> LoaderFragmentExtensions.handleError(this, call.error(), TAG_LOADER)
                CallStatus.SUCCESS -> onLoginSuccessful()
            }
        }
    }

    /**
     * The activity finishes, asking the caller to reload, only when the result is OK and the
     * tenant really changed; otherwise it stays open.
     */
    private fun afterTenantSelection(code: Int, intent: Intent) {
        val isTenantChanged = intent.getBooleanExtra("RESULT_EXTRA_TENANT_CHANGED", false)
        if (Activity.RESULT_OK == code && isTenantChanged) {
            setResult(Activity.RESULT_OK, Intent().putExtra("result_extra_reload", true))
            finish()
        }
    }

    /**
     * The MSISDN activation result code and data are forwarded unchanged to this activity's
     * caller.
     */
    private fun afterMsisdnAuth(code: Int, intent: Intent) {
        setResult(code, intent)
        finish()
    }

    /**
     * The request codes are distinct so each result reaches its own handler. TAG_LOADER serves
     * both as the fragment tag and as the loader id.
     */
    companion object {
        private const val RC_TENANT_SELECTION = 5000
        private const val RC_MSISDN_AUTH = 6000
        private const val RC_AUTH = 7000
        private const val TAG_SSO_CHOOSER = "tag_sso_chooser"
        private const val TAG_REGISTER = "tag_register"
        private const val TAG_EMAIL_CONFIRM = "tag_email_confirm"
        private const val TAG_LOGIN = "tag_login"
        private const val TAG_LOADER = "tag_loader"
    }
}
