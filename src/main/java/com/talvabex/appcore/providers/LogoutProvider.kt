/*
 * Logs out one user or all users by clearing that user's stored tokens, preferences, session data
 * and stored id. It then resets the Appboy user, clears the LpnManager cache and posts a
 * not-logged-in banner event.
 */
package com.talvabex.appcore.providers

import android.content.Context
import com.appboy.Appboy
import com.talvabex.appcore.bus.RxBusRepository
import com.talvabex.appcore.managers.LpnManager
import com.talvabex.appcore.storage.PreferenceProvider

/**
 * Allow to work with logout functionality
 */
class LogoutProvider(private val appContext: Context,
                     private val lpnManager: LpnManager) {

    @JvmOverloads
    fun logout(userId: String? = null) {
        // An explicit id wins; otherwise the active id is used, and with neither the method
        // throws.
        val id = userId ?: PreferenceProvider.userIdStore.activeId
        if (id != null) {
            PreferenceProvider.tokenStore(id).clear()
            // Must run before userPrefs.clear, which would otherwise discard the tenant being
            // copied.
            PreferenceProvider.appPrefs.activeTenant =
                    PreferenceProvider.userPrefs.activeTenant
            PreferenceProvider.userPrefs.clear(id)
            PreferenceProvider.sessionStore.clear(id)
            PreferenceProvider.userIdStore.deleteId(id)

            Appboy.getInstance(appContext.applicationContext).changeUser("")

            lpnManager.clearCache()

            RxBusRepository.BANNER_STATUS_EVENT.post("user_not_logged_in")
        } else {
            throw IllegalStateException("No active userId available. Cannot log out 'no user'.")
        }
    }

    fun logoutAll() {
        // Each id is passed explicitly, so the active id is never consulted here.
        PreferenceProvider.userIdStore.userIds.forEach { logout(it) }
    }
}
