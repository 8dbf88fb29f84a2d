/*
 * Singleton settings store over one preferences instance; each getter supplies a fixed default,
 * and every key comes from the lateinit names in SettingsPreferencesKt.
 */
package com.talvabex.appcore.storage

internal object SettingsPreferencesImpl : SettingsPreferences {

    /**
     * Read once at object initialisation; every accessor then uses this same reference.
     */
    private val prefs = PreferenceStore.settingsPrefs

    override var isAnalyticsEnabled: Boolean
        get() = prefs.getBoolean(PREF_ANALYTICS_ENABLED, true)
        set(value) = prefs.editor { putBoolean(PREF_ANALYTICS_ENABLED, value) }

    override var isMarketingEnabled: Boolean
        get() = prefs.getBoolean(PREF_MARKETING_ENABLED, false)
        set(value) = prefs.editor { putBoolean(PREF_MARKETING_ENABLED, value) }

    override var isAppLocked: Boolean
        get() = prefs.getBoolean(PREF_IS_APP_LOCKED, false)
        set(value) = prefs.editor { putBoolean(PREF_IS_APP_LOCKED, value) }

    override var isPermanentReminder: Boolean
        get() = prefs.getBoolean(PREF_SETTINGS_SHOW_PERMANENT_REMINDER, true)
        set(value) = prefs.editor { putBoolean(PREF_SETTINGS_SHOW_PERMANENT_REMINDER, value) }

    override fun getSettingsSaveLocation(default: String): String {
        return prefs.getNonNullString(PREF_SETTINGS_SAVE_PARKING_LOCATION, default)
    }

    override fun getSettingsReminderTimeValue(default: String): String {
        return prefs.getNonNullString(PREF_SETTINGS_PARKING_REMINDER_TIME, default)
    }
}
