/*
 * Singleton session store kept in preferences: the profile is stored as a Gson JSON string and the
 * cache time as a long. Profile reads resolve the active user id and delegate to getLongCache,
 * which picks that user's preferences.
 */
package com.talvabex.appcore.storage

import com.talvabex.core.model.TravipayProfile
import timber.log.Timber

internal object SessionStoreImpl : SessionStore {

    override var longCache: TravipayProfile?
        get() {
            // Throws IllegalStateException when no active id is set, so reads before login fail
            // rather than return null.
            val userId = provideUserIdStore().activeId ?: error("Active userId must be set before the session cache can be created. Make sure you invoke 'UserIdStore.setActiveId' after user authentication!")
            return getLongCache(userId)
        }
        set(value) {
            PreferenceStore.sessionPrefs().editor {
                if (value == null)
                    remove(PREF_SESSION_LONG_CACHE)
                else PreferenceStore.gson.toJson(value).let { putString(PREF_SESSION_LONG_CACHE, it) }
            }
        }

    override var cacheTime: Long
        get() = PreferenceStore.sessionPrefs().getLong(PREF_SESSION_CACHE_TIME, 0)
        set(value) = PreferenceStore.sessionPrefs().editor { putLong(PREF_SESSION_CACHE_TIME, value) }

    override fun getLongCache(userId: String): TravipayProfile? =
        when (
            val cacheString =
                PreferenceStore.sessionPrefs(userId).getString(PREF_SESSION_LONG_CACHE, null)
        ) {
            // An absent key gives null; unparsable JSON is logged via Timber and also gives null.
            null -> null
            else -> runCatching { PreferenceStore.gson.fromJson(cacheString, TravipayProfile::class.java) }
                .onFailure(Timber::e)
                .getOrNull()
        }

    override fun clear(userId: String?) = PreferenceStore.sessionPrefs(userId).editor { clear() }
}
