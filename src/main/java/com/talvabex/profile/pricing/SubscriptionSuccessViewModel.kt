/*
 * Loads and holds the profile for the subscription success screen. The activity and both fragments
 * share this view model. reloadProfile starts a tracked call on the session manager's short cache.
 * On success it posts the profile into a LiveData, and errors are only logged. The call's status
 * is exposed as loadStatus, and the profile through profile and pendingSubscriptionDate. The call
 * is cancelled when the view model is cleared.
 */
package com.talvabex.profile.pricing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.extentions.NonNullLiveData
import com.talvabex.appcore.extentions.toNonNull
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.TravipayProfile
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class SubscriptionSuccessViewModel @Inject constructor(private val sessionManager: SessionManager)
    : ViewModel() {

    private val profileCall = ReactiveCall.create<TravipayProfile>()
    private val profileLiveData = MutableLiveData<TravipayProfile>()

    fun reloadProfile() {
        // postValue hands the profile to the main thread later, so the LiveData value is not set
        // right at success.
        profileCall.start(sessionManager.shortCache()
                .doOnSuccess { profileLiveData.postValue(it) }
                .doOnError { Timber.e(it) })
    }

    internal fun loadStatus(): NonNullLiveData<Call<TravipayProfile>?> = profileCall.asLiveData().toNonNull()
    fun profile(): NonNullLiveData<TravipayProfile> = profileLiveData.toNonNull()
    /**
     * Returns null until a profile has been posted, or when it has no valid-to date.
     */
    fun pendingSubscriptionDate(): Date? = profileLiveData.value?.subscriptionTypeValidTo()

    override fun onCleared() {
        // Cancelling stops a pending load once the activity scope is gone.
        profileCall.cancel()
    }
}
