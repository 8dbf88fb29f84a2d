/*
 * Runs the sign-in flow for one entry point chosen by intent extras, moving through an optional
 * pre-login screen, a consent check, then email or activation login or a payment chooser, and
 * finally a profile load. Each step that launches another activity is resumed by a result handler
 * registered in onCreate, keyed by request codes 16, 32 and 48. A loader fragment tagged
 * TAG_LOADER fills the single container while LiveData from AuthControllerViewModel is observed,
 * and loader errors, retries and closes come back through LoaderCallbacks. On success the tenant
 * scope is committed before the profile is fetched and the activity finishes with RESULT_OK.
 */
package com.talvabex.profile.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talvabex.core.model.GdprResult
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.ViewModelProvider
import com.talvabex.appcore.Actions
import com.talvabex.appcore.BaseActivity
import com.talvabex.appcore.LoaderCallbacks
import com.talvabex.appcore.LoaderFragment
import com.talvabex.appcore.LoaderFragmentExtensions
import com.talvabex.appcore.di.CoreInjectHelper
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.managers.ConsentCheckResult
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.utils.ActivityUtils
import com.talvabex.appcore.utils.ComponentProvider
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.core.model.enums.ConsentScreenState
import com.talvabex.core.model.enums.PaymentType
import com.talvabex.profile.R
import com.talvabex.profile.di.DaggerPreRegistrationComponent
import com.talvabex.profile.di.PreRegistrationComponent
import javax.inject.Inject
import timber.log.Timber

/**
 * Controller for auth flow entry points. The entry point is selected by
 * the EXTRA_AUTH_FLOW_TYPE extra on the intent.
 */
class AuthenticationControllerActivity : BaseActivity(), PreRegCallbacks,
        LoaderCallbacks {

    /**
     * Created in onCreate from viewModelFactory, so it may only be used after injection has run.
     */
    private lateinit var viewModel: AuthControllerViewModel

    /**
     * Filled by the inject call in onCreate and must be set before the ViewModel is requested.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The order matters: injection, then the ViewModel, then result handlers, and only then the
     * first observer, which may start another activity straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentProvider.from(this) as PreRegistrationComponent).inject(this)
        // Supplies R.id.fragmentContainer, which the loader and chooser fragments replace.
        setContentView(R.layout.activity_fragment_container)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(AuthControllerViewModel::class.java)
        // Each request code maps to one handler; RC_AUTH serves both email and mobile login.
        addOnActivityResult(
                RC_PRE_LOGIN
        ) { resultCode, data -> afterPreLogin(resultCode, data) }
        addOnActivityResult(
                RC_CONSENTS
        ) { resultCode, data -> afterConsent(resultCode, data) }
        addOnActivityResult(RC_AUTH) { resultCode, data -> afterAuth(resultCode, data) }
        observeMultiAccount()
    }

    override fun onCreateActivityComponent(): Any {
        return DaggerPreRegistrationComponent.builder()
                .appCoreComponent(CoreInjectHelper.provideCoreComponent(this))
                .build()
    }

    /**
     * Sends the fragment's back request through the same loader check as the system back key.
     */
    override fun onBackButtonPressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Passes the default back handling as a lambda to backPressCheck together with the loader
        // tag.
        LoaderFragmentExtensions.backPressCheck(this, TAG_LOADER) { super.onBackPressed() }
    }

    /**
     * Forwards the error message and onboarding flag from this activity's intent unchanged, so
     * AuthenticationActivity sees the same values; its result returns to afterAuth.
     */
    override fun onEmailAuthentication(type: String) {
        val errorMessage = intent.getStringExtra("EXTRA_AUTH_FLOW_ERROR_MESSAGE")
        val onboarding = intent.getBooleanExtra("extra_auth_flow_onboarding", false)
        val authIntent = Intent(this, AuthenticationActivity::class.java)
        authIntent.putExtra("EXTRA_AUTH_FLOW_TYPE",
                type)
        authIntent.putExtra("EXTRA_AUTH_FLOW_ERROR_MESSAGE", errorMessage)
        authIntent.putExtra("extra_auth_flow_onboarding", onboarding)
        startActivityForResult(authIntent, RC_AUTH)
    }

    /**
     * Starts the activation flow by action; its result also lands in afterAuth.
     */
    override fun onMobileActivation() {
        ActivityUtils
                .startActivityForResultWithAction(
                        this, Actions.activationFlow("activation_flow_login"), RC_AUTH)
    }

    /**
     * Closing the loader ends the whole flow as cancelled, whichever loader is showing.
     */
    override fun onLoaderClose(id: String) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Retrying always restarts the consent check, because the id is not read, even when the loader
     * was showing the profile load.
     */
    override fun onLoaderRetry(id: String) {
        executeAndObserveConsentCheck()
    }

    /**
     * A missing type falls back to "auth_flow_any". A type matching no branch leaves the current
     * fragment in place and starts nothing.
     */
    private fun switchToNavigation() {
        val type = intent.getStringExtra("EXTRA_AUTH_FLOW_TYPE")
                ?: "auth_flow_any"
        when (type) {
            "auth_flow_any", "auth_flow_email_login_exclusive" -> onEmailAuthentication(
                    type)
            "auth_flow_payment_choice" -> {
                val fragmentManager = supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right)
                fragmentTransaction.replace(R.id.fragmentContainer,
                        PreRegistrationChooserFragment.newInstance(), TAG_CHOOSER)
                // A synchronous commit lets the chooser appear at once, even after state has been
                // saved.
                fragmentTransaction.commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * A cancelled pre-login ends the flow without setting a result.
     */
    private fun afterPreLogin(resultCode: Int, data: Intent) {
        if (Activity.RESULT_OK == resultCode) {
            executeAndObserveConsentCheck()
        } else {
            finish()
        }
    }

    /**
     * A RESULT_OK with a null or empty accepted list is treated like a cancel; only a non-empty
     * list is cached before navigation goes on.
     */
    private fun afterConsent(resultCode: Int, data: Intent) {
        if (Activity.RESULT_OK == resultCode) {
            Timber.i("onConsentResult with RESULT_OK")
            val accepted = data.getParcelableArrayListExtra<GdprResult>("RESULT_EXTRA_ACCEPTED_CONSENTS")
            if (accepted == null || accepted.isEmpty()) {
                Timber.e("RESULT_OK, but no consents are accepted!!")
                finish()
            } else {
                viewModel.cacheGdprResults(accepted)
                switchToNavigation()
            }
        } else {
            Timber.e("Consents canceled")
            finish()
        }
    }

    /**
     * The reload flag makes a successful login repeat the consent check instead of exiting. For
     * example, RESULT_OK with reload true loops back to the loader.
     */
    private fun afterAuth(resultCode: Int, data: Intent) {
        if (Activity.RESULT_OK == resultCode && data.getBooleanExtra(RESULT_EXTRA_RELOAD,
                        false)) {
            executeAndObserveConsentCheck()
        } else {
            exit(resultCode, data)
        }
    }

    /**
     * The scoped tenant is cleared on every exit but is promoted to active only on RESULT_OK;
     * without a scoped tenant the current active tenant is re-saved for the user.
     */
    private fun exit(resultCode: Int, data: Intent) {
        val scopedDomain = TenantManager.scopedTenant
        TenantManager.scopedTenant = null
        if (Activity.RESULT_OK == resultCode) {
            if (scopedDomain != null) {
                TenantManager.activeTenant = scopedDomain
                TenantManager.updateUserTenant(scopedDomain)
            } else {
                TenantManager.updateUserTenant(TenantManager.activeTenant)
            }
        }
        if (Activity.RESULT_OK == resultCode) {
            observeProfile()
        } else {
            setResult(resultCode, data)
            finish()
        }
    }

    /**
     * Commits at once so that the loader tagged TAG_LOADER exists before handleError or
     * backPressCheck look it up.
     */
    private fun switchToLoader(loaderTag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainer,
                LoaderFragment.newInstance(loaderTag), TAG_LOADER)
        fragmentTransaction.commitNowAllowingStateLoss()
    }

    /**
     * The loader appears first, then a single result is read. Consent screens report back to
     * afterConsent, and errors are handed to the loader for display.
     */
    private fun executeAndObserveConsentCheck() {
        switchToLoader(LOADER_TAG_CONSENTS)
        val liveData = viewModel.executeAndObserveConsentCheck(this)
        LiveDataExtensions.observeOnce(this, liveData) { result ->
            if (result is ConsentCheckResult.UpToDate) {
                switchToNavigation()
            } else if (result is ConsentCheckResult.UserConsentRequired) {
                ActivityUtils
                        .startActivityForResultWithAction(this,
                                Actions.consentScreensIntent(
                                        ConsentScreenState.INITIAL_ACCEPTANCE_TOC), RC_CONSENTS)
            } else if (result is ConsentCheckResult.Error) {
                LoaderFragmentExtensions.handleError(this, result.throwable, TAG_LOADER)
            }
        }
    }

    /**
     * Reads only the first non-null value. The pre-login screen opens only when accounts exist and
     * the type is not "pre_login_type_skip"; otherwise the consent check starts directly.
     */
    private fun observeMultiAccount() {
        val preLoginType = intent.getStringExtra("EXTRA_AUTH_FLOW_PRE_LOGIN_TYPE")
        LiveDataExtensions.observeNonNullOnce(this,
                viewModel.multiAccountLiveData()) { has ->
            if (preLoginType != "pre_login_type_skip" && has) {
                val preLogin = Intent(this, PreLoginActivity::class.java)
                preLogin.putExtra("EXTRA_AUTH_FLOW_PRE_LOGIN_TYPE", preLoginType)
                startActivityForResult(preLogin, RC_PRE_LOGIN)
            } else {
                executeAndObserveConsentCheck()
            }
        }
    }

    /**
     * Observed without a once-limit, so every LOADING emission replaces the container with the
     * profile loader again.
     */
    private fun observeProfile() {
        val liveData = viewModel.loadProfile()
        LiveDataExtensions.observeNonNull(this, liveData) { profileCall ->
            when (profileCall.status) {
                CallStatus.LOADING -> switchToLoader(LOADER_TAG_PROFILE)
                CallStatus.ERROR -> LoaderFragmentExtensions.handleError(this, profileCall.error(),
                        TAG_LOADER)
                CallStatus.SUCCESS -> {
                    val profile = profileCall.get()
                    // With no default payment type, the add-payment screen is started, but this
                    // activity still finishes with RESULT_OK straight after.
                    if (PaymentType.isNone(profile.defaultPaymentType())) {
                        val addPayment = Actions.addPaymentMethod(null)
                        ActivityUtils.startActivityWithAction(this, addPayment)
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            }
        }
    }

    companion object {

        private const val TAG_CHOOSER = "tag_chooser"
        private const val TAG_LOADER = "tag_loader"

        /**
         * 1 shl 4 is 16 and 1 shl 5 is 32; with RC_AUTH at 48, the three request codes stay
         * distinct.
         */
        private const val RC_PRE_LOGIN = 1 shl 4
        private const val RC_CONSENTS = 1 shl 5
        private const val RC_AUTH = 48

        private const val LOADER_TAG_CONSENTS = "loader_consents"
        private const val LOADER_TAG_PROFILE = "loader_profile"

        /**
         * A boolean extra on a successful auth result that asks for the consent check to run
         * again.
         */
        const val RESULT_EXTRA_RELOAD = "result_extra_reload"
    }
}
