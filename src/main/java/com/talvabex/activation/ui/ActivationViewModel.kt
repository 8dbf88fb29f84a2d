/*
 * Runs the phone activation flow and publishes its progress through LiveData that the UI observes.
 * An incoming link's last path segment is sent as a confirmation code to registerConfirm. On
 * success the profile is reloaded through shortCache, and its payment settings pick the next
 * screen state. Any failure hides the progress bar, clears the msisdn stored on the active account
 * token and posts the error. Each running request is kept in a disposable that is disposed before
 * a new request replaces it and again in onCleared.
 */
package com.talvabex.activation.ui

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvabex.activation.model.ActivationState
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.providers.ActivationServiceProvider
import com.talvabex.appcore.session.SessionCacheManager
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.token.TokenManager
import com.talvabex.core.AppConfig
import com.talvabex.core.model.TravipayProfile
import com.talvabex.core.model.enums.PaymentType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

internal class ActivationViewModel @Inject constructor(
        private val tokenManager: TokenManager,
        private val sessionManager: SessionManager,
        private val sessionCacheManager: SessionCacheManager,
        private val activationServiceProvider: ActivationServiceProvider,
        private val analytics: Analytics
) : ViewModel() {

    companion object {
        /**
         * Delay in milliseconds between the profile reload in onConfirmationFinish and the move to
         * FINISH.
         */
        private const val PROFILE_REFRESH_DELAY = 400L
    }

    internal val progressBarVisibility = MutableLiveData<Boolean>()
    internal val activationState = MutableLiveData<ActivationState>()
    internal val errorLiveData = MutableLiveData<Throwable>()

    internal val msisdn = MutableLiveData<String>()
    /**
     * dispose() skips disposables that are already disposed, so either start value lets the first
     * request go ahead.
     */
    private var shortCacheDisposable: Disposable = Disposables.empty()
    private var registerConfirmDisposable: Disposable = Disposables.disposed()

    /**
     * Compared with "activation_flow_login" and "activation_flow_add". The login value becomes the
     * boolean passed to registerConfirm, and the add value enables the payment screen and picks
     * the analytics events.
     */
    internal var activationFlow: String = "activation_flow_login"

    /**
     * An intent with a data URI is treated as a confirmation link. If the URI has no last path
     * segment, the flow falls back to ACTIVATE.
     */
    fun flow(intent: Intent) {
        if (intent.data != null) {
            Timber.i("onNewIntent: actionView")
            if (!parseSmsIntent(intent)) {
                flowNextStep(ActivationState.ACTIVATE)
            }
        } else {
            flowNextStep(ActivationState.ACTIVATE)
        }
    }

    /**
     * The equality check reads the current value, which may not yet include a post that is still
     * pending. A null state with a null value also returns early. DEFAULT_PAYMENT and CONFIRM are
     * never posted directly; both start a profile reload, and the loaded profile decides the
     * screen.
     */
    fun flowNextStep(state: ActivationState?) {
        if (state == activationState.value) {
            return
        }

        when (state) {
            ActivationState.DEFAULT_PAYMENT -> {
                onDefaultPayment()
                return
            }
            ActivationState.CONFIRM -> {
                onDefaultPayment()
                return
            }
            else -> {
            }
        }

        postActivationState(state)
    }

    private fun onDefaultPayment() {
        progressBarVisibility.postValue(true)
        sessionCacheManager.clearMemoryCache()

        // Cancels any earlier profile load, so only the latest result sets the state.
        dispose(shortCacheDisposable)
        shortCacheDisposable = sessionManager.shortCache()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile: TravipayProfile? ->
                    onProfileLoaded(profile)
                }, { error: Throwable ->
                    onActivationError(error)
                })
    }

    /**
     * The checks run in order, and the first match wins. For example, a profile that is not
     * billable and whose default type passes isNone gives CONFIRM_UNSUPPORTED. With a null profile
     * nothing is posted, and the progress bar stays visible.
     */
    private fun onProfileLoaded(travipayProfile: TravipayProfile?): TravipayProfile? {
        if (travipayProfile != null) {
            progressBarVisibility.postValue(false)
            when {
                shouldShowPaymentScreen(travipayProfile) -> postActivationState(ActivationState.DEFAULT_PAYMENT)
                isNotSupported(travipayProfile) -> postActivationState(ActivationState.CONFIRM_UNSUPPORTED)
                isPhoneNumberDefault(travipayProfile) -> postActivationState(ActivationState.CONFIRM_SUPPORTED)
                else -> postActivationState(ActivationState.CONFIRM_REGISTERED)
            }

            return travipayProfile
        }

        return null
    }

    private fun isPhoneNumberDefault(profile: TravipayProfile): Boolean {
        return profile.mobileNetworkOperatorBillable()
                && PaymentType.isMobileOperator(profile.defaultPaymentType())
    }

    private fun isNotSupported(profile: TravipayProfile): Boolean {
        return (PaymentType.isNone(profile.defaultPaymentType()) || PaymentType.isMobileOperator(profile.defaultPaymentType()))
                && !profile.mobileNetworkOperatorBillable()
    }

    /**
     * All five conditions must hold. The default type is compared with the literal
     * "MOBILE_OPERATOR", and the check fails once the preferences record that the payment screen
     * was shown.
     */
    private fun shouldShowPaymentScreen(profile: TravipayProfile): Boolean {
        return "activation_flow_add" == activationFlow
                && profile.mobileNetworkOperatorBillable()
                && profile.defaultPaymentType() != "MOBILE_OPERATOR"
                && !profile.isBusiness()
                && !PreferenceProvider.appPrefs.isDefaultPaymentDisplayed
    }

    /**
     * The delay with its own scheduler moves the callbacks onto the computation scheduler, and
     * only postValue is used from that thread.
     */
    fun onConfirmationFinish() {
        progressBarVisibility.postValue(true)
        dispose(shortCacheDisposable)

        shortCacheDisposable = sessionManager.shortCache()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(PROFILE_REFRESH_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe({
                    progressBarVisibility.postValue(false)
                    flowNextStep(ActivationState.FINISH)
                }, { error: Throwable ->
                    onActivationError(error)
                })
    }

    /**
     * postValue delivers on the main thread later. If several values are posted before delivery,
     * only the last one reaches observers.
     */
    private fun postActivationState(state: ActivationState?) {
        activationState.postValue(state)
    }

    /**
     * Only errors are handled here, so a failed request leaves the state unchanged and lets the UI
     * react through errorLiveData.
     */
    private fun onActivationError(error: Throwable) {
        progressBarVisibility.postValue(false)
        tokenManager.activeAccountToken().msisdn.clearAll()
        Timber.w(error)
        errorLiveData.postValue(error)
    }

    /**
     * Scheme and host are only logged and never checked. For example, a URI whose path ends in
     * "/abc123" sends "abc123" as the code.
     */
    private fun parseSmsIntent(intent: Intent): Boolean {

        val data = intent.data ?: run {
            Timber.w("Data provided by the Intent with action android.intent.action.VIEW is null")
            return false
        }
        val scheme = data.scheme
        val host = data.host
        // The last path segment carries the confirmation code
        val lastPathSegment: String? = data.lastPathSegment
        Timber.d("scheme: %s", scheme)
        Timber.d("host: %s", host)
        Timber.d("path: %s", data.path)

        Timber.d("query %s", data.query)
        Timber.d("getLastPathSegment %s:", lastPathSegment)

        if (lastPathSegment != null) {
            makeConfirmRequest(lastPathSegment)
            return true
        }

        return false
    }

    private fun makeConfirmRequest(confirmationCode: String) {
        progressBarVisibility.postValue(true)
        dispose(registerConfirmDisposable)
        // doOnSuccess sits above subscribeOn, so the cache is cleared on the io thread before the
        // result reaches the main thread.
        registerConfirmDisposable = activationServiceProvider.registerConfirm(confirmationCode, "activation_flow_login" == activationFlow)
                .doOnSuccess { sessionCacheManager.clearCache() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe({
                    // Goes through flowNextStep, so the profile reload decides which screen
                    // follows confirmation.
                    flowNextStep(ActivationState.DEFAULT_PAYMENT)
                }, { error ->
                    onActivationError(error)
                })
    }

    /**
     * Does nothing unless the build is debuggable and a confirmation code is stored in the
     * preferences.
     */
    fun activateWithDebug() {
        val confirmCode = PreferenceProvider.appPrefs.debugMsisdnConfirmationCode
        if (AppConfig.debuggable() && confirmCode != null) {
            makeConfirmRequest(confirmCode)
        }
    }

    fun changeProgressBarVisibilityVisibility(visibility: Boolean) {
        progressBarVisibility.postValue(visibility)
    }

    /**
     * The add flow sends one event, and every other flow sends the activation and login events.
     */
    fun sendPhoneActivationFinishedEvent() {
        if ("activation_flow_add" == activationFlow) {
            analytics.anonymousEvent(Event.PHONE_ADD_FINISHED)
        } else {
            analytics.anonymousEvent(Event.PHONE_ACTIVATION_FINISHED)
            analytics.anonymousEvent(Event.PROFILE_LOGIN)
        }
    }

    private fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Also clears the stored activation msisdn and the debug confirmation code, so a later
     * activation starts without them.
     */
    override fun onCleared() {
        dispose(shortCacheDisposable)
        dispose(registerConfirmDisposable)

        PreferenceProvider.appPrefs.activationMsisdn = null
        PreferenceProvider.appPrefs.debugMsisdnConfirmationCode = null
    }

}
