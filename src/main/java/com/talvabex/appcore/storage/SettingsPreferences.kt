/*
 * Contract for app settings: four boolean toggles and two string settings read with caller
 * defaults.
 */
package com.talvabex.appcore.storage

interface SettingsPreferences {
    var isAnalyticsEnabled: Boolean
    var isMarketingEnabled: Boolean
    var isAppLocked: Boolean
    var isPermanentReminder: Boolean
    fun getSettingsSaveLocation(default: String): String

    fun getSettingsReminderTimeValue(default: String): String
}
