/*
 * Supports the add-payment-method screen. It fetches the user's payment options through a reactive
 * call and turns the result into boolean flags, checks whether the cached profile has enough data,
 * and exposes loading and error signals as LiveData. The init block subscribes to the call's
 * stream once, so each later start from setCachedList reaches the same consumer. Both fetch paths
 * post to the shared loading and error LiveData, and onCleared tears down the call and both
 * subscriptions.
 */
package com.talvabex.profile.payments

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.analytics.Event
import com.talvabex.appcore.managers.RemoteConfigManager
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.managers.TenantUtils
import com.talvabex.appcore.providers.ProfileProvider
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.CallStatus
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.PaymentMethodConfig
import com.talvabex.core.model.PaymentOption
import com.talvabex.core.model.TravipayProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class NewPaymentMethodViewModel @Inject constructor(
    private val profileProvider: ProfileProvider,
    private val sessionManager: SessionManager,
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfigManager
) : ViewModel() {

    private val paymentOptionsCall = ReactiveCall.create<List<PaymentOption>>()
    private val validPaymentOptions = MutableLiveData<Boolean>()
    private val containsMnoLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Throwable>()
    private val loadingLiveData = MutableLiveData<Unit>()
    /**
     * These start as empty disposables so onCleared can dispose them even when nothing was
     * subscribed.
     */
    private var paymentListDisposable: Disposable = Disposables.empty()
    private var profileDisposable: Disposable = Disposables.empty()

    init {
        // onErrorReturn turns a stream failure into an error Call, which then reaches the ERROR
        // branch below.
        val paymentListObservable: Observable<Call<List<PaymentOption>>> = paymentOptionsCall
            .asObservable()
            .onErrorReturn { Call.error(it) }
            .observeOn(AndroidSchedulers.mainThread())

        val paymentListConsumer = Consumer<Call<List<PaymentOption>>> { paymentOptions ->
            when (paymentOptions.status) {
                CallStatus.LOADING -> loadingLiveData.postValue(Unit)
                CallStatus.SUCCESS -> {
                    checkListForValidPaymentOptions(paymentOptions.get())
                    checkListForMNO(paymentOptions.get())
                }
                CallStatus.ERROR -> errorLiveData.postValue(paymentOptions.error())
            }
        }

        // Errors that get past onErrorReturn are only logged and are not posted to errorLiveData.
        paymentListDisposable =
            paymentListObservable.subscribe(paymentListConsumer, Consumer { Timber.i(it) })
    }

    override fun onCleared() {
        paymentOptionsCall.cancel()
        paymentListDisposable.dispose()
        profileDisposable.dispose()
    }


    /**
     * An empty list means nothing is cached, so the options are fetched from the provider. A
     * non-empty list only refreshes the mobile-operator flag and leaves validPaymentOptions unset.
     */
    internal fun setCachedList(paymentOptions: List<PaymentOption>) {
        if (paymentOptions.isEmpty()) {
            paymentOptionsCall.start(profileProvider.paymentOptions())
        } else {
            checkListForMNO(paymentOptions)
        }
    }

    // Config entry for the active tenant
    internal val paymentMethodConfig: PaymentMethodConfig
        get() = remoteConfig
            .getList("payment_method_enabled", PaymentMethodConfig::class.java)
            .first {
                // first throws NoSuchElementException when no config entry names the active
                // tenant.
                TenantManager.activeTenant.name ==
                    it.tenant()
            }

    /**
     * Each call returns a fresh LiveData. Its value arrives on the main thread once the short
     * cache emits, and a failure goes to errorLiveData instead.
     */
    internal fun checkProfileValidity(): LiveData<ProfileValidity> {
        val profileValidity = MutableLiveData<ProfileValidity>()

        val profileObservable = sessionManager.shortCache()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { loadingLiveData.postValue(Unit) }
            .observeOn(AndroidSchedulers.mainThread())

        profileDisposable = profileObservable.subscribe(
            Consumer {
                // Email is checked first, so a profile that lacks both an email and other user
                // data reports NO_EMAIL, never NO_DATA.
                if (it.email().isNullOrEmpty()) {
                    profileValidity.postValue(ProfileValidity.NO_EMAIL)
                } else {
                    // Whether the active tenant supports a tax number decides what counts as
                    // missing data.
                    if (it.isUserDataMissing(
                            TenantUtils.supportsTaxNumber(TenantManager.activeTenant)
                        )
                    ) {
                        profileValidity.postValue(ProfileValidity.NO_DATA)
                    } else {
                        profileValidity.postValue(ProfileValidity.VALID)
                    }
                }
            },
            Consumer {
                errorLiveData.postValue(it)
            }
        )

        return profileValidity
    }

    /**
     * Each read builds a new LiveData holding the session's current profile, and it does not
     * follow later changes.
     */
    internal val profile: LiveData<TravipayProfile>
        get() {
            val profile = MutableLiveData<TravipayProfile>()
            profile.postValue(sessionManager.getProfile())

            return profile
        }

    /**
     * An option is usable when it is not blocked and, if it is a mobile operator, is billable. For
     * example, a blocked card plus a non-billable operator posts false, and adding one unblocked
     * card posts true.
     */
    private fun checkListForValidPaymentOptions(paymentOptions: List<PaymentOption>) {
        val filteredList = paymentOptions.filter {
            if (it.blocked()) {
                false
            } else {
                if (it.isMobileOperator()) {
                    it.isMobileNetworkOperatorBillable()
                } else {
                    true
                }
            }
        }

        validPaymentOptions.postValue(filteredList.isNotEmpty())
    }

    internal fun validPaymentOptionsLiveData(): LiveData<Boolean> = validPaymentOptions

    /**
     * Posts true when no option is a mobile operator, so an empty list also posts true.
     */
    private fun checkListForMNO(paymentOptions: List<PaymentOption>) =
        containsMnoLiveData.postValue(
            !paymentOptions.any {
                it.isMobileOperator()
            }
        )

    internal fun containsMNOLiveData(): LiveData<Boolean> = containsMnoLiveData

    internal fun loadingLiveData(): LiveData<Unit> = loadingLiveData

    internal fun errorLiveData(): LiveData<Throwable> = errorLiveData

    internal fun sendAddPaymentOptionAttempt(option: String) {
        val bundle = Bundle()
        val paymentOptionKey = "payment_option"

        // Locale.US keeps the uppercasing independent of the device language, so "card" is always
        // logged as "CARD".
        bundle.putString(paymentOptionKey, option.uppercase(Locale.US))
        analytics.anonymousEvent(Event.ADD_PAYMENT_OPTION, bundle)
    }
}
