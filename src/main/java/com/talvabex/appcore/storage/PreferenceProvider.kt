/*
 * Gathers the app's preference stores in one object. Each store is created by its provide function
 * when the object is first accessed, and each is exposed to Java callers as a static getter.
 */
package com.talvabex.appcore.storage

import kotlin.jvm.JvmStatic

object PreferenceProvider {
    // Shared preferences singletons
    @JvmStatic
    val appPrefs: AppPreferences = provideAppPreferences()
    @JvmStatic
    val userPrefs: UserPreferences = provideUserPreferences()
    @JvmStatic
    val userIdStore: UserIdStore = provideUserIdStore()
    @JvmStatic
    val settingsPrefs: SettingsPreferences = provideSettingsPreferences()
    @JvmStatic
    val analyticsStore: AnalyticsStore = provideAnalyticsStore()
    @JvmStatic
    val onboardingStore: OnboardingStore = provideOnboardingStore()
    @JvmStatic
    val fenceStore: FenceStore = provideFenceStore()
    @JvmStatic
    val vignetteStore: VignetteStore = provideVignetteStore()
    @JvmStatic
    val residentReminderStore: ResidentReminderStore = provideResidentsReminderStore()
    @JvmStatic
    val sessionStore: SessionStore = provideSessionStore()

    /**
     * Unlike the fields, this holds nothing per user. It calls provideTokenStore on every call,
     * with the given userId.
     */
    @JvmStatic
    // Token store for the given user
    fun tokenStore(userId: String): TokenStore = provideTokenStore(userId)
}
