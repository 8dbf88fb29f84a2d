/*
 * Drives the phone-number activation screen: it loads the country/operator list (plus, in the add
 * flow, the user's existing MNO payment options), keeps the selected operator, and submits the
 * activation request. Results reach the UI only through the LiveData fields, with
 * progressBarVisibility switched on and off around each network call. activationFlow must be set
 * before loadInitialData or activateNumber, because it picks the payment-option source, the
 * consents, the analytics event and the endpoint. A successful activation stores the msisdn and
 * related flags in app preferences, and onCleared wipes them again.
 */
package com.talvabex.activation.ui.activate

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvabex.activation.R
import com.talvabex.activation.manager.SimCardOperatorManager
import com.talvabex.activation.model.OperatorSelection
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.managers.ConsentCacheManager
import com.talvabex.appcore.providers.ActivationServiceProvider
import com.talvabex.appcore.providers.ProfileProvider
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.token.TokenManager
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.core.AppConfig
import com.talvabex.core.model.ActivationInitArgs
import com.talvabex.core.model.ActivationInitResponse
import com.talvabex.core.model.Operator
import com.talvabex.core.model.OperatorCountry
import com.talvabex.core.model.PaymentOption
import com.talvabex.core.model.ResponseWrapper
import com.talvabex.core.model.TemplateRequest
import com.talvabex.core.utils.DebugValues

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ActivateFragmentViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val activationServiceProvider: ActivationServiceProvider,
    private val simCardOperatorManager: SimCardOperatorManager,
    private val consentCacheManager: ConsentCacheManager,
    private val profileProvider: ProfileProvider,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Also acts as a cache: loadInitialData skips the network while this holds a non-empty list.
     */
    internal val countryOperators = MutableLiveData<List<OperatorCountry>>()
    internal val selectedOperator = MutableLiveData<OperatorSelection>()
    internal val userPhoneNumbers = MutableLiveData<List<PaymentOption>>()
    internal val progressBarVisibility = MutableLiveData<Boolean>()
    internal val errorLiveData = MutableLiveData<Throwable>()
    internal val errorCountryOperatorLoad = MutableLiveData<Throwable>()
    internal val msisdn = MutableLiveData<String>()
    internal val phoneNumber = MutableLiveData<String>()

    /**
     * Each handle is disposed before it is replaced, so only the latest request of its kind can
     * post results; starting as empty makes the first dispose call a no-op.
     */
    private var loadInitialDataDisposable: Disposable = Disposables.empty()
    private var registerInitDisposable: Disposable = Disposables.empty()
    /**
     * Expected values are "activation_flow_login" and "activation_flow_add"; any other value makes
     * provideRegisterInitCall throw.
     */
    var activationFlow: String = "activation_flow_login"

    fun loadInitialData() {
        if (countryOperators.value.isNullOrEmpty()) {
            progressBarVisibility.postValue(true)
            dispose(loadInitialDataDisposable)
            // zipWith waits for both sources; if either one fails, the error goes to
            // onOperatorsError and no list is posted.
            loadInitialDataDisposable = getObservableForSource()
                .zipWith(getOperatorsObservable()) { source, operators ->
                    ActivateFragmentData(source, operators)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onCountriesLoaded(it.countryOperators)
                    Timber.d(it.userPhoneNumbers.toString())
                    userPhoneNumbers.postValue(it.userPhoneNumbers)
                }, { onOperatorsError(it) })
        } else {
            // Re-posting the cached list also re-runs simCardOperatorManager.updateOperatorsData,
            // so the selection is recomputed without a network call.
            onCountriesLoaded(countryOperators.value)
        }
    }
    fun savePhoneNumber(number: String){
        // Uses setValue rather than postValue, so this must be called on the main thread.
        this.phoneNumber.value = number
    }

    private fun getObservableForSource(): Single<List<OperatorCountry>> {
        // singleOrError makes the load fail if the source completes empty or emits more than one
        // list.
        return activationServiceProvider.countryOperators.singleOrError()
    }

    private fun getOperatorsObservable(): Single<List<PaymentOption>> {
        return if (activationFlow == "activation_flow_add") {
            profileProvider.mnoPaymentOptions
        } else {
            Single.just(emptyList())
        }

    }

    private fun onOperatorsError(throwable: Throwable) {
        Timber.d("Operators load error: $throwable")
        progressBarVisibility.postValue(false)
        errorCountryOperatorLoad.postValue(throwable)
    }

    private fun onCountriesLoaded(operators: List<OperatorCountry>?) {
        progressBarVisibility.postValue(false)
        // A null list is posted as empty, so observers never receive null from here.
        val data = operators ?: emptyList()
        countryOperators.postValue(data)
        selectedOperator.postValue(simCardOperatorManager.updateOperatorsData(data))
    }

    /**
     * Out-of-range indices give null from getOrNull and the call is ignored, e.g. operatorIndex 4
     * in a country with 3 operators.
     */
    fun selectOperator(countryIndex: Int, operatorIndex: Int) {
        val selectedCountry: OperatorCountry? = countryOperators.value?.getOrNull(countryIndex)
        val selectedOperator: Operator? = selectedCountry?.operators()?.getOrNull(operatorIndex)
        if (selectedCountry != null && selectedOperator != null) {
            this.selectedOperator.postValue(OperatorSelection(selectedCountry, selectedOperator))
        }
    }

    fun selectOperator(country: OperatorCountry, operator: Operator) {
        this.selectedOperator.postValue(OperatorSelection(country, operator))

    }

    fun activateNumber(msisdn: String, locale: String, callback: () -> Unit) {
        // With no operator selected, the request goes out with an empty operator id.
        val operatorId = selectedOperator.value?.operator?.id() ?: ""
        // The attempt is counted before the request is made, so failed attempts also raise the
        // stored count.
        reportActivation()
        progressBarVisibility.postValue(true)
        val data = prepareConsents()?.toMutableList()
        // The debug SMS flag only takes effect in a debuggable, non-production build with the
        // preference enabled.
        val debugMode = AppConfig.debuggable()
                && !AppConfig.stage().isProduction && DebugValues.getBoolean(R.string.pref_debug_send_activation_sms)
        val arguments = ActivationInitArgs.create(msisdn, operatorId, debugMode, locale, data)
        dispose(registerInitDisposable)
        // provideRegisterInitCall runs here, before subscription, so an unknown activationFlow
        // throws to the caller of activateNumber instead of reaching onActivationError; errors
        // from the request or from the mapping do reach it.
        registerInitDisposable = provideRegisterInitCall(arguments)
            .map { it.dataOrThrow() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onActivationResponse(it, msisdn, callback) }, { onActivationError(it) })
    }

    private fun provideRegisterInitCall(arguments: ActivationInitArgs): Observable<ResponseWrapper<ActivationInitResponse>> {
        return when (activationFlow) {
            "activation_flow_add" -> activationServiceProvider.registerInitWithToken(arguments)
            "activation_flow_login" -> activationServiceProvider.registerInit(arguments)
            else -> throw IllegalArgumentException("Unknown activationFlow type '$activationFlow'")
        }
    }

    private fun prepareConsents(): List<TemplateRequest>? {
        return if (activationFlow == "activation_flow_add") {
            // No consents are sent in the add flow
            null
        } else {
            // Only consents the user accepted are sent, each as its template type and id.
            consentCacheManager
                .loadCachedConsents()
                .filter { it.consentAccepted() }
                .map { TemplateRequest.create(it.templateType(), it.id()) }
        }
    }

    private fun onActivationResponse(response: ActivationInitResponse, msisdn: String, callback: () -> Unit) {
        progressBarVisibility.postValue(false)
        saveParams(msisdn, response.confirmationCode(), response.activeForDifferentUser())
        // The callback runs after the preferences are written, so the next step can read them.
        callback.invoke()
    }

    private fun saveParams(msisdn: String, confirmationCode: String?, activeForDifferentUser: Boolean) {
        PreferenceProvider.appPrefs.activationMsisdn = msisdn
        PreferenceProvider.appPrefs.msisdnUsedOnAnotherAccount = activeForDifferentUser
        // The confirmation code is kept only in debuggable builds and is cleared otherwise, so a
        // code from an earlier attempt never lingers.
        if (TextUtils.isNotEmpty(confirmationCode) && AppConfig.debuggable()) {
            PreferenceProvider.appPrefs.debugMsisdnConfirmationCode = confirmationCode
        } else {
            PreferenceProvider.appPrefs.debugMsisdnConfirmationCode = null
        }
    }

    private fun onActivationError(e: Throwable) {
        progressBarVisibility.postValue(false)
        // The active account token's msisdn data is cleared before the error is posted to
        // observers.
        tokenManager.activeAccountToken().msisdn.clearAll()
        Timber.w(e)
        errorLiveData.postValue(e)
    }
    private fun reportActivation(){
        val attemptCount = PreferenceProvider.analyticsStore.msisdnActivationCount
        val params = Bundle()
        // Example: a stored count of 0 reports reactivation=false and stores 1; the next attempt
        // reports true and stores 2.
        params.putBoolean("reactivation", attemptCount != 0)
        val event = if (activationFlow == "activation_flow_add") {
            Event.PHONE_ADD_ATTEMPT
        } else {
            Event.PHONE_ACTIVATION_ATTEMPT
        }
        analytics.anonymousEvent(event, params)
        PreferenceProvider.analyticsStore.msisdnActivationCount = attemptCount + 1
    }

    internal fun getOperatorCountryById(operatorId: String?): OperatorCountry? {
        if (operatorId.isNullOrEmpty()) {
            return null
        }
        // Returns the first country whose operator list contains the id; a country with a null
        // operator list counts as no match.
        return countryOperators.value?.firstOrNull { it.operators()?.any { t -> t.id() == operatorId } ?: false }
    }

    internal fun getOperatorById(operatorId: String?): Operator? {
        if (operatorId.isNullOrEmpty()) {
            return null
        }
        // Searches only inside the country found above, so an id present in two countries resolves
        // to the operator in the first of them.
        return getOperatorCountryById(operatorId)?.operators()?.firstOrNull { it.id() == operatorId }
    }

    private fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun onCleared() {
        dispose(loadInitialDataDisposable)
        dispose(registerInitDisposable)
        // Clears what saveParams wrote, so activation values do not outlive this screen.
        PreferenceProvider.appPrefs.activationMsisdn = null
        PreferenceProvider.appPrefs.msisdnUsedOnAnotherAccount = false
        PreferenceProvider.appPrefs.debugMsisdnConfirmationCode = null
    }
}
