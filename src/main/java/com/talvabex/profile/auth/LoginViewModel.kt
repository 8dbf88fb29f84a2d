/*
 * Runs two login flows and reports their outcome through LiveData. Email and password login starts
 * loginCall, whose status stream, subscribed once in init, drives the loading, success and error
 * values. SSO login goes through AppAuth: getAuthorizationIntent builds the browser intent, and
 * handleAuthorizationResponse exchanges the returned code for tokens and keeps them in
 * scopedToken. Only after that does loadProfileWithScopedToken have a real token to fetch the
 * profile, fill in missing consents from the cache and register the account. onCleared stops both
 * calls and the subscription.
 */
package com.talvabex.profile.auth

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.extentions.LiveDataExtensions
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.managers.ConsentCacheManager
import com.talvabex.appcore.providers.ConsentProvider
import com.talvabex.appcore.providers.LoginProvider
import com.talvabex.appcore.providers.ProfileProvider
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.token.JwtToken
import com.talvabex.appcore.token.TokenManager
import com.talvabex.appcore.utils.EmailValidationResult
import com.talvabex.appcore.utils.Validators
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.TemplateRequest
import com.talvabex.core.model.TokenResponse
import com.talvabex.core.utils.Reporting

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.io.IOException

import javax.inject.Inject

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

import timber.log.Timber

class LoginViewModel @Inject
internal constructor(private val loginProvider: LoginProvider,
                     private val consentCacheManager: ConsentCacheManager,
                     private val sessionManager: SessionManager,
                     private val tokenManager: TokenManager,
                     private val analytics: Analytics,
                     private val consentProvider: ConsentProvider,
                     private val profileProvider: ProfileProvider) : ViewModel() {

    // Set only by setAutoLogin and cleared only when validation fails; onSuccess reads it to log
    // the extra auto-login event.
    private var isAutoLogin: Boolean = false
    private val loginCall = ReactiveCall.create<TokenResponse>()
    private val scopedProfileCall = ReactiveCall.create<Any>()

    @SuppressWarnings("WeakerAccess")
    internal var ssoLoginAttemptProvider = SsoProvider.NO_PROVIDER

    private val emailValidationState = MutableLiveData<EmailValidationResult>()
    private val passwordValidationState = MutableLiveData<Boolean>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    // Mirrors the last value posted to loadingLiveData, so loading() can drop repeated values.
    private var loadingRequested = false
    private val successLiveData = MutableLiveData<Unit>()
    private val errorLiveData = MutableLiveData<String>()

    private var loginDisposable: Disposable = Disposables.empty()

    // Holds the SSO tokens from onSsoLoginSuccess until loadProfileWithScopedToken succeeds, which
    // swaps this back to an invalid token so it is used once.
    private var scopedToken = JwtToken.createInvalidToken()

    init {
        // Results arrive on the main thread. Any status other than LOADING, SUCCESS or ERROR is
        // ignored, and an error thrown by the stream itself is only logged, never posted to
        // errorLiveData.
        loginDisposable = loginCall.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    when (result.status) {
                        CallStatus.LOADING -> loading(true)
                        CallStatus.SUCCESS -> onSuccess()
                        CallStatus.ERROR -> onError(result.error().message)
                        else -> {}
                    }
                },
                        { throwable -> Timber.i(throwable) })
    }

    override fun onCleared() {
        // Once the subscription is disposed, any status the cancel may emit no longer reaches the
        // LiveData values.
        loginDisposable.dispose()
        loginCall.cancel()
        scopedProfileCall.cancel()
    }

    fun profileEmail(): LiveData<String> {
        // A new LiveData is returned on each call and is filled synchronously: it stays unset when
        // the msisdn is invalid, and it holds null when there is no cached profile.
        val emailData = MutableLiveData<String>()
        if (tokenManager.activeAccountToken().msisdn.isValid()) {
            emailData.value = sessionManager.getProfile()?.let { it.email() }
        }
        return emailData
    }

    fun doLogin(authData: AuthData) {
        // The stored authClass is cleared before every attempt, including attempts that then fail
        // validation.
        PreferenceProvider.appPrefs.authClass = null
        val areInputsValid = validate(authData)
        // On invalid input no call starts and no loading state is posted; the field results were
        // already posted by validate.
        if (!areInputsValid) {
            isAutoLogin = false
            return
        }
        // The assertions throw if isValid() returned true while either field is null.
        val email = authData.email!!
        val password = authData.password!!
        val loginSingle = loginProvider.login(email, password)
        // The outcome is delivered through the init subscription, not returned here.
        loginCall.start(loginSingle)
    }

    private fun validate(authData: AuthData): Boolean {
        // Both field checks run and post even when the first fails, so every field error is shown,
        // but the returned verdict comes from authData.isValid().
        val emailResult = Validators.validateEmail(authData.email)
        emailValidationState.value = emailResult
        passwordValidationState.value = Validators.isValidPassword(authData.password)
        return authData.isValid()
    }

    fun emailValidationStateLiveData(): LiveData<EmailValidationResult> = emailValidationState

    fun passwordValidationStateLiveData(): LiveData<Boolean> = passwordValidationState

    fun loadingLiveData(): LiveData<Boolean> = loadingLiveData

    fun successLiveData(): LiveData<Unit> = successLiveData

    fun errorLiveData(): LiveData<String> = errorLiveData

    fun setAutoLogin() {
        this.isAutoLogin = true
    }

    private fun loading(isLoading: Boolean) {
        // The initial state counts as false, so the first loading(false) posts nothing. Only a
        // change from the last requested state is posted.
        if (isLoading != loadingRequested) {
            loadingRequested = isLoading
            loadingLiveData.postValue(isLoading)
        }
    }

    private fun onSuccess() {
        // Success is posted before the analytics events. An auto-login success logs three events,
        // and any other success logs two.
        loading(false)
        successLiveData.postValue(Unit)
        if (isAutoLogin) {
            analytics.anonymousEvent(Event.EMAIL_AUTO_LOGIN_SUCCESS)
        }
        analytics.anonymousEvent(Event.EMAIL_LOGIN_SUCCESS)
        analytics.anonymousEvent(Event.PROFILE_LOGIN)
    }

    private fun onError(errorMessage: String?) {
        loading(false)
        // A null message is posted unchanged.
        errorLiveData.postValue(errorMessage)
    }

    fun getAuthorizationIntent(authorizationService: AuthorizationService, ssoAuthData: SsoAuthData): Intent? {

        // The SSO provider hint is sent as an extra query parameter of the authorization request.
        val additionalParams = mapOf(
                PARAM_SSO_PROVIDER_HINT to ssoAuthData.ssoProviderHint()
        )

        Timber.d("Creating authorization service with:\n" +
                "${ssoAuthData.authEndpoint()}\n" +
                ssoAuthData.tokenEndpoint())
        val serviceConfig = AuthorizationServiceConfiguration(
                Uri.parse(ssoAuthData.authEndpoint()),
                Uri.parse(ssoAuthData.tokenEndpoint()))
        // Authorization code flow with the openid scope; the client id and redirect URI come from
        // ssoAuthData.
        val request = AuthorizationRequest.Builder(
                serviceConfig,
                ssoAuthData.clientId,
                "code",
                Uri.parse(ssoAuthData.redirectUrl)
        )
                .setAdditionalParameters(additionalParams)
                .setScope(SCOPE_OPEN_ID)
                .build()
        // Returns null when no activity can handle the intent, so callers must handle a missing
        // intent.
        return try {
            authorizationService.getAuthorizationRequestIntent(request)
        } catch (e: ActivityNotFoundException) {
            Reporting.error("No browser available", e)
            null
        }

    }

    fun handleAuthorizationResponse(authorizationService: AuthorizationService, intent: Intent) {
        val authResponse = AuthorizationResponse.fromIntent(intent)
        // Both values are read from the same result intent and passed together into the AuthState.
        val authException = AuthorizationException.fromIntent(intent)
        val authState = AuthState(authResponse, authException)

        // When the intent carries no authorization response, nothing is posted: no error and no
        // loading change.
        if (authResponse != null) {
            val tokenRequest = authResponse.createTokenExchangeRequest()
            authorizationService.performTokenRequest(tokenRequest, object : AuthorizationService.TokenResponseCallback {
                override fun onTokenRequestCompleted(tokenResponse: net.openid.appauth.TokenResponse?, ex: AuthorizationException?) {
                    // The SSO path never calls loading(true). If loadingRequested is still false,
                    // the loading(false) inside onError posts nothing and only the error is
                    // posted.
                    if (ex != null) {
                        Timber.w("Token Exchange failed %s", ex.toString())
                        onError(ex.message)
                    } else if (tokenResponse != null) {
                        // The AuthState is local and is dropped after this callback; only
                        // scopedToken keeps the tokens.
                        authState.update(tokenResponse, null)
                        onSsoLoginSuccess(tokenResponse)
                    }
                }
            })
        }
    }

    // The provider is reset after it is logged, so the next attempt starts from NO_PROVIDER.
    // Success is posted only if the token parses; a parse failure posts an error instead.
    private fun onSsoLoginSuccess(tokenResponse: net.openid.appauth.TokenResponse) {
        val bundle = Bundle().apply {
            // The label is the provider's toString() lowercased.
            putString("sso_method", ssoLoginAttemptProvider.toString().lowercase())
        }
        analytics.anonymousEvent(Event.LOGIN_SSO_SUCCESS, bundle)
        ssoLoginAttemptProvider = SsoProvider.NO_PROVIDER
        try {
            // Only IOException is caught here; any other exception from JwtToken.create
            // propagates.
            scopedToken = JwtToken.create(tokenResponse.accessToken, tokenResponse.refreshToken)
            successLiveData.postValue(Unit)
        } catch (e: IOException) {
            Timber.w("Failed to parse scoped SSO token.")
            onError(e.message)
        }
    }

    // Each call starts scopedProfileCall again and returns its state stream as LiveData.
    fun loadProfileWithScopedToken(): NonNullLiveData<Call<Any>> {

        val accessToken = scopedToken.accessToken

        val profileCall = profileProvider.getProfileWithScopedToken(accessToken.toString())
                .flatMap { profile ->
                    val hasOnboarded = profile.acceptedConsentTemplateTypes.containsAll(listOf("DATA_PRIVACY", "TERMS_CONDITIONS"))
                    Timber.i("Profile has accepted following consents: ${profile.acceptedConsentTemplateTypes}")
                    if (!hasOnboarded) {
                        Timber.i("User does not have consents! Updating consents from local cache...")
                        // Only accepted cached consents are sent, each as a TemplateRequest built
                        // from its template type and id. An empty list is still sent.
                        val cachedConsentRequests = consentCacheManager.loadCachedConsents()
                                .filter { it.consentAccepted() }
                                .map { TemplateRequest.create(it.templateType(), it.id()) }
                        //update consents from cache
                        consentProvider.updateConsentsWithScopedToken(accessToken.toString(), cachedConsentRequests)
                                .doFinally { Timber.i("Successfully updated consents for user") }
                    } else {
                        Single.just(Unit)
                    }
                }
                .doOnSuccess {
                    analytics.anonymousEvent(Event.PROFILE_LOGIN)
                    tokenManager.addAccountWithEmail(scopedToken)
                    // The account is added before the token is cleared, because
                    // addAccountWithEmail needs the live token.
                    scopedToken = JwtToken.createInvalidToken()
                }

        return LiveDataExtensions.toNonNull(scopedProfileCall.start(profileCall).asLiveData())
    }

    companion object {

        /**
         * Sent as the parameter name of the SSO provider hint in the authorization request.
         */
        private const val PARAM_SSO_PROVIDER_HINT = "kc_idp_hint"
        private const val SCOPE_OPEN_ID = "openid"
    }
}
