/*
 * Builds Account values for stored user ids by pairing each id from the preference user-id store
 * with its profile in the session cache. Ids with no cached profile are dropped. The store's
 * active id marks which account is selected, and can optionally be left out of the list.
 */
package com.talvabex.appcore.providers

import com.talvabex.appcore.session.SessionCacheManager
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.core.model.TravipayProfile

class AccountsProvider internal constructor(
    val sessionCacheManager: SessionCacheManager
) {
    @JvmOverloads
    fun getAccounts(excludeActiveAccount: Boolean = false): List<Account> {
        return PreferenceProvider.userIdStore.userIds
            .filter {
                // With exclusion on, only the active id is skipped; if there is no active id
                // (null), no id equals it, so nothing is skipped.
                !excludeActiveAccount || it != PreferenceProvider.userIdStore.activeId
            }
            .mapNotNull { id ->
                sessionCacheManager.getCache(id)?.let { cache ->
                    getAccountFromProfileCache(id, cache)
                }
            }
    }

    fun getActiveAccount(): Account? {
        return PreferenceProvider.userIdStore.activeId?.let { activeId ->
            sessionCacheManager.getCache(activeId)?.let { cache ->
                getAccountFromProfileCache(activeId, cache)
            }
        }
    }

    private fun getAccountFromProfileCache(id: String, profileCache: TravipayProfile): Account {
        // The description prefers msisdn and falls back to the display email. Business accounts
        // prefer the company name over the display name.
        val description = profileCache.msisdn() ?: profileCache.displayEmail
        val name =
            if (profileCache.isBusiness) profileCache.companyName() ?: profileCache.displayName
            else profileCache.displayName
        return Account(
            id,
            name,
            description,
            profileCache.isBusiness,
            id == PreferenceProvider.userIdStore.activeId
        )
    }
}
