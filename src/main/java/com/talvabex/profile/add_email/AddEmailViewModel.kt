/*
 * Adds an email and password to the profile, then polls the profile until it reports as
 * registered. addEmail records the email and starts a reactive call. Its results are unwrapped on
 * an io thread and posted to addEmailLiveData. startFetchingProfile and stopFetchingProfile begin
 * and end the polling, which posts to successConfirmLiveData or errorConfirmLiveDate. onCleared
 * disposes both subscriptions and cancels the call.
 */
package com.talvabex.profile.add_email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talvabex.appcore.providers.ProfileProvider
import com.talvabex.appcore.session.SessionCacheManager
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.utils.process.Call
import com.talvabex.appcore.utils.process.ReactiveCall
import com.talvabex.core.model.AddEmailBody
import com.talvabex.core.model.EmailRegistrationResponse
import com.talvabex.core.model.ResponseWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AddEmailViewModel @Inject constructor(
    private val profileProvider: ProfileProvider,
    private val sessionCacheManager: SessionCacheManager
) : ViewModel() {

    private val addEmailCall = ReactiveCall.create<ResponseWrapper<EmailRegistrationResponse>>()
    private val addEmailLiveData = MutableLiveData<Call<EmailRegistrationResponse>>()
    private val successConfirmLiveData = MutableLiveData<Boolean>()
    private val errorConfirmLiveDate = MutableLiveData<Throwable>()
    private val emailLiveData = MutableLiveData<String>()

    private var profileFetchDisposable: Disposable = Disposables.empty()

    /**
     * Subscribed once at construction, so every later addEmail start flows through this pipeline.
     * Each emitted Call has its wrapper replaced by the data from dataOrThrow.
     */
    private val addEmailDisposable: Disposable = addEmailCall.asObservable()
        .subscribeOn(Schedulers.io())
        .map { it.map { wrapper -> wrapper.dataOrThrow() } }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            addEmailLiveData.postValue(it)
            // Stores this screen's class name on every emission. The poll sets it back to null
            // once the profile is registered.
            PreferenceProvider.appPrefs.authClass = AddEmailActivity::class.java.name
        }, { Timber.i(it) })

    override fun onCleared() {
        addEmailDisposable.dispose()
        addEmailCall.cancel()
        profileFetchDisposable.dispose()
    }

    fun getEmailLiveData(): LiveData<String> = emailLiveData
    fun addEmailLiveData(): LiveData<Call<EmailRegistrationResponse>> = addEmailLiveData
    fun successConfirmLiveData(): LiveData<Boolean> = successConfirmLiveData
    fun errorConfirmLiveDate(): LiveData<Throwable> = errorConfirmLiveDate

    fun addEmail(email: String, password: String) {
        // The email is posted before the request starts, so it is available while the call is
        // pending.
        emailLiveData.postValue(email)
        val body = AddEmailBody.create(email, password)
        addEmailCall.start(
            profileProvider.addEmail(body)
        )
    }

    // Polls the profile every five seconds and reports whether it is registered yet.
    fun startFetchingProfile() {
        // With zero initial delay the first fetch runs at once, then every five seconds. flatMap
        // lets fetches overlap when one runs longer than the period.
        profileFetchDisposable = Observable.interval(0, 5, TimeUnit.SECONDS, Schedulers.io())
            .flatMap { profileProvider.getProfile().toObservable() }
            .subscribe({
                // A failed response or missing data counts as not registered, so every
                // unsuccessful poll posts false.
                if (it.isOk && it.data?.isRegistered == true) {
                    PreferenceProvider.appPrefs.authClass = null
                    sessionCacheManager.clearCache()
                    successConfirmLiveData.postValue(true)
                } else {
                    successConfirmLiveData.postValue(false)
                }
            }) {
                // An error ends the interval subscription, so polling stops until
                // startFetchingProfile is called again.
                errorConfirmLiveDate.postValue(it)
            }
    }

    fun stopFetchingProfile() {
        profileFetchDisposable.dispose()
    }
}
