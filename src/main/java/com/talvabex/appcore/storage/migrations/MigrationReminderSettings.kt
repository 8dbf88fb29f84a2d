/*
 * Repairs reminder settings left by older builds. It first deletes the legacy start/stop time from
 * the default preferences. If the stored reminder time equals the "-1" marker, it then sets the
 * permanent-reminder flag in the settings store and removes the old reminder entry from the
 * default preferences.
 */
package com.talvabex.appcore.storage.migrations

import android.content.Context
import com.talvabex.appcore.R
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.storage.editor
import com.talvabex.appcore.storage.getDefaultPrefs
import timber.log.Timber

const val LEGACY_PREF_VALUE_REMINDER_LONG_RUNNING = "-1"

fun executeReminderSettingsMigration(context: Context) {
    Timber.d("Migrating old reminder settings to prevent future problems")
    clearStartStopReminder(context)
    migrateOldReminder(context)
}

private fun clearStartStopReminder(context: Context) {
    val sp = context.getDefaultPrefs()

    Timber.d("Clearing old start/stop reminder value.")
    sp.edit().remove(LEGACY_PREF_SETTINGS_REMINDER_START_STOP_TIME).apply()
}

private fun migrateOldReminder(context: Context) {
    Timber.d("Migrating old reminder time value.")
    val sp = PreferenceProvider.settingsPrefs

    // Only an exact "-1" triggers the switch; any other value leaves both stores untouched.
    if (sp.getSettingsReminderTimeValue("") == LEGACY_PREF_VALUE_REMINDER_LONG_RUNNING) {
        sp.isPermanentReminder = true

        context.getDefaultPrefs().editor {
            remove(context.getString(R.string.settings_reminder_preference_name))
        }
    }
}
