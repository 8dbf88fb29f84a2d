/*
 * Keeps the session profile in two layers: an in-memory copy and a copy persisted in the session
 * store. The in-memory copy counts only within two minutes of the last write, and only while an
 * active user ID exists. __internal__setNewValue fills both layers and stamps the time, and the
 * getters return null when their layer is stale or no ID is active. Every method is synchronized
 * on the instance, so reads and writes of the memory copy never interleave.
 */
package com.talvabex.appcore.session

import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.core.model.TravipayProfile
import java.util.Calendar
import timber.log.Timber

class SessionCacheManager {

    @Synchronized
    fun hasValidShortCache(): Boolean {
        val currentMillis = Calendar.getInstance().timeInMillis
        // Freshness uses the persisted cacheTime. A value written at t is still valid at t+119999
        // ms but not at t+120000 ms.
        return shortCache != null
                && PreferenceProvider.userIdStore.hasActiveId
                && (PreferenceProvider.sessionStore.cacheTime + CACHE_TIMEOUT_MILLIS > currentMillis)
    }

    @Synchronized
    fun clearMemoryCache() {
        Timber.d("clearShortCache")
        shortCache = null
    }

    @Synchronized
    fun clearDiskCache() {
        Timber.d("clearLongCache")
        clearMemoryCache()
        // Without an active user ID, only the memory copy is dropped.
        if (PreferenceProvider.userIdStore.hasActiveId) PreferenceProvider.sessionStore.clear()
    }

    @Synchronized
    fun clearCache() {
        clearMemoryCache()
        clearDiskCache()
    }

    @Synchronized
    fun getCache(userId: String): TravipayProfile? {
        // Looks up by the given user ID, unlike __internal__getLongCache, which needs an active
        // ID.
        return PreferenceProvider.sessionStore.getLongCache(userId)
    }

    private var shortCache: TravipayProfile? = null

    @Synchronized fun __internal__getShortCache(): TravipayProfile? {
        val profile = if (hasValidShortCache()) shortCache else null
        Timber.d("getShortCache %s", profile)
        return profile
    }

    @Synchronized fun __internal__getLongCache(): TravipayProfile? {
        val result = if (PreferenceProvider.userIdStore.hasActiveId) PreferenceProvider.sessionStore.longCache else null
        Timber.d("getLongCache %s", result)
        return result
    }

    @Synchronized fun __internal__setNewValue(travipayProfile: TravipayProfile) {
        Timber.d("Set new profile value")
        shortCache = travipayProfile
        PreferenceProvider.sessionStore.cacheTime = Calendar.getInstance().timeInMillis
        PreferenceProvider.sessionStore.longCache = travipayProfile
    }

}
