/*
 * Keeps the GDPR results in the onboarding preferences as one Gson JSON string. The string is
 * parsed on every get and replaced whole on every set.
 */
package com.talvabex.appcore.storage

import com.google.gson.reflect.TypeToken
import com.talvabex.core.model.GdprResult
import timber.log.Timber

private val prefs = PreferenceStore.onboardingPrefs

internal object OnboardingStoreImpl : OnboardingStore {
    override var gdprResults: List<GdprResult>
        get() {
            // A new list is built on each get, so callers can change it without touching storage.
            val results = mutableListOf<GdprResult>()

            val json = prefs.getString(PREF_CACHE_GDPR_RESULTS, null)
            if (json != null) {
                // Malformed JSON is logged and yields an empty list instead of throwing.
                try {
                    val previous: List<GdprResult>? = PreferenceStore.gson.fromJson(
                        json,
                        object : TypeToken<List<GdprResult>>() {}.type
                    )

                    if (previous != null) {
                        results.addAll(previous)
                    }
                } catch (e: Exception) {
                    Timber.i(e)
                }
            }

            return results
        }
        set(value) = prefs.editor { this.putString(PREF_CACHE_GDPR_RESULTS, PreferenceStore.gson.toJson(value)) }

    /**
     * Removes only the GDPR key; no other onboarding data is touched.
     */
    override fun clear() = prefs.editor { remove(PREF_CACHE_GDPR_RESULTS) }
}
