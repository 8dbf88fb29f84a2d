/*
 * Loads the profile screen's data and exposes it to the view as LiveData. doLoad zips three
 * reactive sources into one ProfileData, and only when all three succeed does it fan the result
 * out into separate LiveData streams for the profile, payment options, default license plate and
 * MSISDN. The ReactiveCall tracks the load's progress, which loadStatus exposes. The remaining
 * methods are synchronous snapshots of authentication, token type and the remote subscription
 * flag.
 */
package com.talvabex.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.managers.LpnManager
import com.talvabex.appcore.managers.RemoteConfigManager
import com.talvabex.appcore.managers.TenantManager
import com.talvabex.appcore.providers.LogoutProvider
import com.talvabex.appcore.providers.ProfileProvider
import com.talvabex.appcore.session.SessionCacheManager
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.token.TokenManager
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.LicensePlate
import com.talvabex.core.model.PaymentOption
import com.talvabex.core.model.SubscriptionAvailability
import com.talvabex.core.model.TravipayProfile
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    private val tokenManager: TokenManager,
    private val sessionManager: SessionManager,
    private val sessionCacheManager: SessionCacheManager,
    private val profileProvider: ProfileProvider,
    private val logoutProvider: LogoutProvider,
    private val lpnManager: LpnManager,
    private val remoteConfig: RemoteConfigManager
) : ViewModel() {

    /**
     * Holds the single in-flight load; onCleared cancels it when the ViewModel is destroyed.
     */
    private val profileCall: ReactiveCall<ProfileData> = ReactiveCall.create()

    private val paymentOptionsLiveData = MutableLiveData<List<PaymentOption>>()
    private val profileLiveData = MutableLiveData<TravipayProfile>()
    private val profileMsisdnLiveData = MutableLiveData<String>()
    private val defaultLpnLiveData = MutableLiveData<String>()

    /**
     * True only for a non-business profile with a non-empty email, so a business profile with an
     * email still yields false.
     */
    internal val addMsisdnVisible: LiveData<Boolean> = Transformations.map(profileLiveData) { profile ->
        !profile.email().isNullOrEmpty() && !profile.isBusiness()
    }

    /**
     * Read from remote config on first use and cached for the ViewModel's lifetime. It may be
     * null, which isSubscriptionEnabled treats as disabled.
     */
    private val subscriptionAvailability by lazy {
        remoteConfig.getObject(
            "subscriptions_enabled",
            SubscriptionAvailability::class.java
        )
    }

    override fun onCleared() {
        profileCall.cancel()
    }

    /**
     * Clears the session cache first, then runs the same load as doLoad.
     */
    internal fun clearCacheAndReload() {
        sessionCacheManager.clearCache()
        doLoad()
    }

    internal fun doLoad() {
        val profile = sessionManager.shortCache()
        val paymentOptions = profileProvider.paymentOptions()
        val licensePlates = lpnManager.licensePlates()

        // Zip emits only when all three sources succeed. If any one fails, the whole call fails
        // and none of the LiveData below is updated.
        val call = Single.zip(profile, paymentOptions, licensePlates,
            Function3 { t1: TravipayProfile, t2: List<PaymentOption>, t3: List<LicensePlate> ->
                ProfileData(t1, t2, t3)
            }).doOnSuccess { data ->
            paymentOptionsLiveData.postValue(data.paymentOptions)
            // postValue is used because doOnSuccess runs on whichever thread the zipped Single
            // emits on.
            profileLiveData.postValue(data.profile)

            // When no default plate exists, null is posted, which clears any earlier value.
            val defaultLpn = lpnManager.getDefault()
            defaultLpnLiveData.postValue(defaultLpn?.value())

            extractProfileMsisdn(data.profile, data.paymentOptions)
        }
        profileCall.start(call)
    }

    internal fun logout(): LiveData<Unit> {
        val data = MutableLiveData<Unit>()
        logoutProvider.logout()
        // Logout has already been requested synchronously, so observers receive Unit as soon as
        // they subscribe.
        data.value = Unit
        return data
    }

    internal fun isValidState(): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // Holds the authentication state at call time and is never updated afterwards.
        data.value = tokenManager.isAuthenticated()
        return data
    }

    internal fun isSubscriptionEnabled(): Boolean {
        return subscriptionAvailability?.isTenantEnabled(TenantManager.scopedOrActive()) ?: false
    }

    internal fun isOpenId(): Boolean {
        return tokenManager.activeAccountToken().isSsoToken()
    }

    internal fun loadStatus(): NonNullLiveData<Call<ProfileData>> {
        return profileCall.asLiveData().toNonNull()
    }

    internal fun profile(): LiveData<TravipayProfile> = profileLiveData

    internal fun paymentOptions(): LiveData<List<PaymentOption>> = paymentOptionsLiveData

    internal fun defaultLpnLiveData(): LiveData<String> = defaultLpnLiveData

    internal fun profileMsisdnLiveData(): LiveData<String> = profileMsisdnLiveData

    // For free subscriptions the MSISDN of a mobile operator payment option is used when the profile has none
    private fun extractProfileMsisdn(profile: TravipayProfile, paymentOptions: List<PaymentOption>) {
        // For example, a free-subscription profile with no MSISDN and options [card, mobile
        // operator with an MSISDN] takes the operator's MSISDN. A paid profile keeps its own, even
        // when that is null.
        val msisdn = if (profile.isFreeSubscription()) {
            profile.msisdn()
                ?: paymentOptions
                    .firstOrNull { it.isMobileOperator }
                    ?.msisdn()
        } else profile.msisdn()

        // Posts null when neither the profile nor any mobile operator option has an MSISDN.
        profileMsisdnLiveData.postValue(msisdn)
    }
}
