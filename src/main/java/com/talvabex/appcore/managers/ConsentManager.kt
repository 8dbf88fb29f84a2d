/*
 * Checks whether the user's accepted consents are still the latest, by two separate routes.
 * executeCachedConsentCheck returns a LiveData that receives ConsentCheckResult values. These come
 * from the remote flag, the cached consents, and freshly fetched templates compared by id.
 * executeRemoteConsentCheck instead loads the session profile on an io thread and posts a
 * ConsentUpdateEvent on the action bus listing obsolete template types. Both routes are gated by
 * the consent_check remote config flag, read on every call.
 */
package com.talvabex.appcore.managers

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.talvabex.appcore.R
import com.talvabex.appcore.analytics.Analytics
import com.talvabex.appcore.bus.ConsentUpdateEvent
import com.talvabex.appcore.bus.RxBusRepository
import com.talvabex.appcore.providers.ConsentProvider
import com.talvabex.appcore.session.SessionManager
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.utils.TextUtils
import com.talvabex.core.managers.LocaleManager
import com.talvabex.core.model.TemplateResponse
import com.talvabex.core.model.TravipayProfile
import com.talvabex.core.utils.DebugValues

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ConsentManager(
    private val applicationContext: Context,
    private val consentProvider: ConsentProvider,
    private val consentCacheManager: ConsentCacheManager,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfigManager,
    private val analytics: Analytics
) {

    /**
     * Set once a profile check has started, so later unforced calls to executeRemoteConsentCheck
     * do nothing; nothing here resets it.
     */
    private var hasExecutedRemoteCheck: Boolean = false
    /**
     * Subscription of the latest profile check; it is disposed before a new one starts, so a
     * forced call replaces a check in flight rather than running a second one.
     */
    private var disposableCheck: Disposable = Disposables.empty()

    /**
     * It's checking first the remote config consent_check and then consent cache values.
     * The main objective is to check if the user has updated consents to the latest version.
     */
    @Synchronized
    fun executeCachedConsentCheck(lifecycleOwner: LifecycleOwner): LiveData<ConsentCheckResult> {
        // Results arrive through postValue, so callers see them only after this method has
        // returned, dispatched to the main thread.
        val data = MutableLiveData<ConsentCheckResult>()

        // With the remote flag off, the check reports UpToDate without reading the cache or the
        // network.
        if (!isEnabledByRemote()) {
            Timber.i("Cached consent check blocked by remote, *UpToDate*")
            data.postValue(ConsentCheckResult.UpToDate)

        } else if (!consentCacheManager.containsValidCachedConsents()) {
            Timber.d("Local check failed, *UserConsentRequired*")
            data.postValue(ConsentCheckResult.UserConsentRequired)

        } else {
            val defaultLanguageCode = LocaleManager.getDefaultLanguageCode(applicationContext.resources)

            val cachedConsents = consentCacheManager.loadCachedConsents()
            // Only accepted consents are checked remotely; for example, three cached consents with
            // two accepted yield two template requests.
            val consentTypeListToCheck = cachedConsents.filter {
                it.consentAccepted()
            }.map {
                it.templateType()
            }

            Timber.d("Executing remote API check for $consentTypeListToCheck")

            val singleResponses = consentTypeListToCheck.map { consentProvider.getTemplate(it, defaultLanguageCode) }
            // zip waits for every template request, and a single failure fails the whole batch
            // into onErrorReturn. associateBy keys the responses by template type, keeping the
            // last response when two share a type.
            val apiExecutionLiveData = LiveDataReactiveStreams.fromPublisher(
                Single.zip(singleResponses) { arrayOfResponses ->
                    arrayOfResponses.map { it as TemplateResponse }.associateBy { it.templateType() }
                }
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn {
                        Timber.d("Remote consent check was not successful, *Error*")
                        // The real error is posted here, then an empty map is emitted so the
                        // observer below still runs.
                        data.postValue(ConsentCheckResult.Error(it))
                        emptyMap()
                    }
                    .toFlowable()
            )
            apiExecutionLiveData.observe(lifecycleOwner, object : Observer<Map<String, TemplateResponse>> {
                override fun onChanged(responseMap: Map<String, TemplateResponse>?) {
                    // Detaching on the first emission means only the first map decides the result.
                    apiExecutionLiveData.removeObserver(this)

                    // A null or empty map counts as a failure; a generic Error is posted only when
                    // data does not already hold an Error.
                    if (responseMap.isNullOrEmpty()) {
                        if (data.value !is ConsentCheckResult.Error) {
                            data.postValue(ConsentCheckResult.Error(RuntimeException()))
                        }
                        Timber.e("Remote consent response was not successful")
                        return
                    }
                    // Reloads every cached consent, but only accepted types were requested, so
                    // unaccepted ones find no response and pass the check below.
                    for (consent in consentCacheManager.loadCachedConsents()) {
                        val response = responseMap[consent.templateType()]
                        // A consent is stale only when the server returns a non-empty id that
                        // differs from the cached id, which gives UserConsentRequired. A missing
                        // response or an empty id counts as current.
                        if (TextUtils.isNotEmpty(response?.id()) && response?.id() != consent.id())  {
                            Timber.d("Remote response IDs different from local, *UserConsentRequired*")
                            data.postValue(ConsentCheckResult.UserConsentRequired)
                            return
                        }
                    }
                    // Reached only when no cached consent had a differing remote id.
                    data.postValue(ConsentCheckResult.UpToDate)
                }
            })
        }
        return data
    }

    /**
     * First we request from remote_config if consent_check is enabled.
     * Second: On each call will check one time with the API if there's new consents.
     */
    @JvmOverloads
    fun executeRemoteConsentCheck(forceExecute: Boolean = false) {
        // Read on every call, so turning the flag off stops later checks even after one has
        // already run.
        val remoteConfigValue = isEnabledByRemote()

        Timber.d("executeRemoteConsentCheck: forceExecute: '$forceExecute';" +
                " remoteConfigValue: '$remoteConfigValue';" +
                " hasExecutedRemoteCheck: '$hasExecutedRemoteCheck'")

        if (remoteConfigValue.not()) {
            Timber.i("executeRemoteConsentCheck blocked by remote")
            return
        }

        if (forceExecute || hasExecutedRemoteCheck.not()) {
            // Set before subscribing, so a failed check is not retried unless forceExecute is
            // true.
            hasExecutedRemoteCheck = true

            disposableCheck.dispose()
            // Errors from loading the profile are only logged, and no event is posted.
            disposableCheck = sessionManager.shortCache()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    this::runRemoteCheck
                ) { e -> Timber.i(e, "Failed check of remote consents") }
        }
    }

    private fun runRemoteCheck(profile: TravipayProfile) {
        Timber.d("runRemoteCheck")
        // Obsolete types are broadcast as one event; an empty list posts nothing.
        val obsoleteConsents = profile.findObsoleteConsents()
        if (obsoleteConsents.isNotEmpty()) {
            Timber.d("runRemoteCheck > RxBusRepository.ACTION_EVENTS.post(ConsentUpdateEvent(obsoleteConsents))")
            RxBusRepository.ACTION_EVENTS.post(ConsentUpdateEvent(obsoleteConsents))
        } else {
            Timber.i("Successful comparison, no updates to consents, skip.")
        }
    }

    private fun TravipayProfile.findObsoleteConsents(): List<String> {
        val acceptedConsentTemplateTypes = acceptedConsentTemplateTypes
        // The local marketing preference is compared with whether the profile lists MARKETING as
        // accepted; on a mismatch, analytics follows the profile.
        val isMarketingLocallyEnabled = PreferenceProvider.settingsPrefs.isMarketingEnabled
        val isMarketingRemotelyEnabled = acceptedConsentTemplateTypes.contains("MARKETING")
        if (isMarketingRemotelyEnabled != isMarketingLocallyEnabled) {
            // align analytics with the remote marketing consent
            analytics.setMarketingEnabled(isMarketingRemotelyEnabled)
        }

        // Types are appended in a fixed order: TERMS_CONDITIONS, DATA_PRIVACY, then MARKETING.
        val obsoleteConsents = mutableListOf<String>()
        if (isConsentLatest("TERMS_CONDITIONS").not()) {
            obsoleteConsents.add("TERMS_CONDITIONS")
        }
        if (isConsentLatest("DATA_PRIVACY").not()) {
            obsoleteConsents.add("DATA_PRIVACY")
        }
        if (isMarketingLatestOrDisplayed(this).not()) {
            obsoleteConsents.add("MARKETING")
        }

        // if the list is EMPTY but the debugger value has been changed on settings: add new value
        if (obsoleteConsents.isEmpty() && DebugValues.isOptionTurnedOn(R.string.pref_debug_profile_consent_obsolete)) {
            DebugValues.setBoolean(R.string.pref_debug_profile_consent_obsolete, false)
            obsoleteConsents.add("TERMS_CONDITIONS")
        }
        return obsoleteConsents
    }

    /**
     * Shared gate for both checks, read from the consent_check remote config key.
     */
    private fun isEnabledByRemote(): Boolean {
        return remoteConfig.getBoolean("consent_check")
    }

}
