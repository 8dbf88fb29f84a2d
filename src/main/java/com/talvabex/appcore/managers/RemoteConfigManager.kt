/*
 * Wraps the Firebase Remote Config singleton. The constructor sets the minimum fetch interval and
 * loads defaults from XML. fetchAsync and fetchSync each call fetchAndActivate only when
 * isFetchAllowed passes, and on success onComplete stores the time in AppPreferences, which drives
 * the next throttle check. The getters read activated or default values, and getObject and getList
 * parse JSON with Gson, returning null or an empty list on any error.
 */
package com.talvabex.appcore.managers

import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvabex.appcore.R
import com.talvabex.appcore.storage.AppPreferences
import com.talvabex.core.AppConfig

import java.util.concurrent.TimeUnit

import kotlin.math.abs

import timber.log.Timber

class RemoteConfigManager(private val preferences: AppPreferences, private val gson: Gson) {

    /**
     * 15 minutes is 900000 ms, the gap that must pass after the last successful fetch before a
     * debuggable-false build fetches again.
     */
    private val fetchThreshold = TimeUnit.MINUTES.toMillis(15)

    init {
        // Zero lets debuggable builds fetch on every call; otherwise Firebase may serve values
        // cached for up to 3600 seconds.
        val cacheExpirationInSeconds = if (AppConfig.debuggable()) 0L else TimeUnit.HOURS.toSeconds(1)

        val firebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpirationInSeconds)
            .build()

        getRemoteConfig().apply {
            setConfigSettingsAsync(firebaseRemoteConfigSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    private fun getCurrentTime(): Long {
        // Wall-clock time keeps counting through sleep and reboots; if the clock is set back, the
        // stored fetch time can be larger than now, and abs in isFetchAllowed keeps the gap positive.
        return System.currentTimeMillis()
    }

    /**
     * Both branches return LiveData that later gets a Boolean, and a throttled call posts false,
     * which looks the same to observers as a failed fetch.
     */
    fun fetchAsync(): LiveData<Boolean> {
        if (isFetchAllowed()) {
            val result = MutableLiveData<Boolean>()
            getRemoteConfig().fetchAndActivate()
                .addOnCompleteListener {
                    onComplete(it.isSuccessful)
                    // postValue can be called from any thread and delivers the value on the main
                    // thread.
                    result.postValue(it.isSuccessful)
                }
            return result
        } else {
            return MutableLiveData<Boolean>().apply { postValue(false) }
        }
    }

    /**
     * Blocks the caller for up to timeout seconds, 5 by default. Tasks.await throws on timeout, on
     * task failure or when called on the main thread, and the catch turns each of these into
     * false.
     */
    fun fetchSync(timeout: Long = 5L): Boolean {
        var success = false
        if (isFetchAllowed()) {
            try {
                getRemoteConfig().fetchAndActivate().also {
                    Tasks.await(it, timeout, TimeUnit.SECONDS)
                    // Reached only if await returned, so a timed-out fetch does not update the
                    // stored fetch time here.
                    onComplete(it.isSuccessful)
                    success = it.isSuccessful
                }
            }
            catch (e: Exception) {
                Timber.i(e)
            }
        }

        return success
    }

    fun getString(key: String): String {
        return getRemoteConfig().getString(key)
    }

    fun getBoolean(key: String): Boolean {
        return getRemoteConfig().getBoolean(key)
    }

    fun getLong(key: String): Long {
        return getRemoteConfig().getLong(key)
    }

    fun <T> getObject(key: String, type: Class<T>): T? {
        return try {
            gson.fromJson(getString(key), type)
        }
        catch (e: Throwable) {
            Timber.i(e)
            null
        }
    }

    fun <T> getList(key: String, type: Class<T>): List<T> {
        return try {
            // The element type is supplied at runtime because T is erased; for example, passing
            // String::class.java parses ["a","b"] as a List of String.
            val listTypeToken = TypeToken.getParameterized(List::class.java, type)
            gson.fromJson<List<T>>(getString(key), listTypeToken.type)
        }
        catch (e: Throwable) {
            Timber.i(e)
            listOf()
        }
    }

    private fun onComplete(isSuccessful: Boolean) {
        if (isSuccessful) {
            // Only success records the time, so a failed fetch does not delay the next attempt.
            preferences.remoteConfigFetchTime = getCurrentTime()
            Timber.d("FirebaseRemoteConfig: Fetch Succeeded")
        } else {
            Timber.d("FirebaseRemoteConfig: Fetch Failed")
        }
    }

    /**
     * Example: a stored time of 1000000 and a current time of 1600000 give a gap of 600000, which
     * is below 900000, so no fetch is made; at 2000000 the gap of 1000000 allows it.
     */
    private fun isFetchAllowed(): Boolean {
        return AppConfig.debuggable() ||
                abs(getCurrentTime() - preferences.remoteConfigFetchTime) > fetchThreshold
    }
}
