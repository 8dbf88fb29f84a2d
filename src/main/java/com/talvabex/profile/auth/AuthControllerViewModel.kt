/*
 * Supplies the auth controller with consent checks, GDPR result caching, a multi-account flag and
 * profile loading, handing each to the injected managers or to PreferenceProvider. Profile loading
 * runs through one ReactiveCall owned by this ViewModel, and onCleared cancels that call when the
 * ViewModel is cleared.
 */
package com.talvabex.profile.auth

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.managers.ConsentCacheManager
import com.talvabex.appcore.managers.ConsentCheckResult
import com.talvabex.appcore.managers.ConsentManager
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.GdprResult
import com.talvabex.core.model.TravipayProfile

import javax.inject.Inject

internal class AuthControllerViewModel @Inject constructor(
    private val consentManager: ConsentManager,
    private val consentCacheManager: ConsentCacheManager,
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * Created once per ViewModel instance and reused by every loadProfile call, so onCleared has a
     * single handle to cancel.
     */
    private val profileCall = ReactiveCall.create<TravipayProfile>()

    override fun onCleared() {
        profileCall.cancel()
    }

    internal fun executeAndObserveConsentCheck(lifecycleOwner: LifecycleOwner): LiveData<ConsentCheckResult> {
        return consentManager.executeCachedConsentCheck(lifecycleOwner)
    }

    internal fun cacheGdprResults(gdprResults: List<GdprResult>) {
        consentCacheManager.cacheGdprResults(gdprResults)
    }

    internal fun multiAccountLiveData(): NonNullLiveData<Boolean> =
            MutableLiveData<Boolean>().apply {
                // The value is read once, when this method is called. It is true when at least one
                // user id is stored, and later changes to the store do not update the returned
                // LiveData.
                value = !PreferenceProvider.userIdStore.userIds.isEmpty()
            }.toNonNull()

    /**
     * Starts profileCall on the source that sessionManager.loadProfile returns and exposes that
     * call's state as non-null LiveData.
     */
    internal fun loadProfile(): NonNullLiveData<Call<TravipayProfile>> = sessionManager.loadProfile().let { single ->
        profileCall.start(single).asLiveData().toNonNull()
    }
}
