/*
 * Registers a user by email and, in debug builds or flows, confirms that registration. doRegister
 * validates the input and publishes the results through the two validation LiveData streams. It
 * then sends the register request with the accepted cached consents and returns the progress of
 * registrationCall as LiveData. On success, the email id and confirmation code are written into
 * authData, and the authentication activity class is saved in preferences. doDebugConfirmation
 * sends those values to the public service, and the subscription made in init turns a successful
 * confirmCall into a confirmLiveData signal. onCleared disposes both subscriptions and cancels
 * both calls.
 */
package com.talvabex.profile.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.extentions.transformBasicResponse
import com.talvabex.appcore.extentions.transformData
import com.talvabex.appcore.managers.ConsentCacheManager
import com.talvabex.appcore.providers.ProfileProvider
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.utils.EmailValidationResult
import com.talvabex.appcore.utils.Validators
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.EmailRegistrationResponse
import com.talvabex.core.model.RegisterBody
import com.talvabex.core.model.ResponseWrapper
import com.talvabex.core.model.TemplateRequest
import com.talvabex.core.services.PublicService
import com.talvabex.core.utils.transformers.ResponseTransformers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import timber.log.Timber

class RegisterViewModel @Inject constructor(
    private val profileProvider: ProfileProvider,
    private val consentCacheManager: ConsentCacheManager,
    private val publicService: PublicService,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Returns whatever authData currently is; doRegister replaces that object, so a reference
     * taken earlier will not see values written by a later registration.
     */
    val regData: AuthData
        get() = authData

    private val registrationCall = ReactiveCall.create<EmailRegistrationResponse>()
    private val confirmCall = ReactiveCall.create<ResponseWrapper<Any>>()
    private val emailValidationState = MutableLiveData<EmailValidationResult>()
    private val passwordValidationState = MutableLiveData<Boolean>()
    private val confirmLiveData = MutableLiveData<Unit>()
    private var registrationDisposable = Disposables.empty()

    private var confirmDisposable = Disposables.empty()
    private var authData = AuthData()

    init {
        // Subscribed once at construction so every confirmCall result reaches the UI; only SUCCESS
        // statuses post a value, and stream errors are only logged.
        confirmDisposable = confirmCall.asObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.status == CallStatus.SUCCESS) {
                    confirmLiveData.postValue(Unit)
                }
            }, Timber::i)
    }

    override fun onCleared() {
        registrationDisposable.dispose();registrationCall.cancel()
        confirmDisposable.dispose(); confirmCall.cancel()
    }

    fun doRegister(email: String, password: String, locale: String): NonNullLiveData<Call<EmailRegistrationResponse>> {
        // A new AuthData is created on every attempt, which drops any emailId and confirmationCode
        // left from a previous registration.
        authData = AuthData(email, password)
        // Both states are set with value, so this must run on the main thread; they are updated
        // before the validity check so the UI gets feedback even when the attempt is rejected.
        val validate = { authData: AuthData ->
            emailValidationState.value = Validators.validateEmail(authData.email)
            passwordValidationState.value = Validators.isValidPassword(authData.password)
            authData.isValid()
        }
        // Invalid input returns a fresh LiveData that already holds an error; no request is made
        // and registrationCall is left untouched.
        if (!validate(authData)) {
            return MutableLiveData<Call<EmailRegistrationResponse>>().apply {
                value = Call.error(Throwable())
            }.toNonNull()
        }
        analytics.anonymousEvent(Event.EMAIL_REGISTRATION_ATTEMPT)
        val single =
            profileProvider.register(
                RegisterBody.create(
                    authData.email!!, authData.password!!, locale, consentCacheManager.loadCachedConsents()
                        .filter { it.consentAccepted() }
                        .map { TemplateRequest.create(it.templateType(), it.id()) })
            )
                .transformData().doOnSuccess { response ->
                    regData.emailId = response.id()
                    // These writes land in the authData created above, which is where
                    // doDebugConfirmation's caller can read the id and code.
                    regData.confirmationCode = response.confirmationCode()
                    PreferenceProvider.appPrefs.authClass = AuthenticationActivity::class.java.name
                }
        return registrationCall.start(single).asLiveData()
    }

    fun doDebugConfirmation(authData: AuthData) {
        // Uses the argument's id and code, not regData, so the caller decides which registration
        // is confirmed.
        publicService.confirmEmailDebug(authData.emailId, authData.confirmationCode).compose(
            ResponseTransformers.single()
        ).let {
            confirmCall.start(it.transformBasicResponse())
        }
    }

    fun emailValidationStateLiveData(): LiveData<EmailValidationResult> = emailValidationState

    fun passwordValidationStateLiveData(): LiveData<Boolean> = passwordValidationState

    fun confirmLiveData(): LiveData<Unit> = confirmLiveData

    fun sendEmailRegistrationWaitLoginCTAEvent() {
        analytics.anonymousEvent(Event.EMAIL_REGISTRATION_WAIT_LOGIN_CTA)
    }
}
