/*
 * Stores true under "city_id_" plus the city id in the residents reminder file. Ids never marked
 * read as false, and clear empties that whole file through the same editor helper.
 */
package com.talvabex.appcore.storage

internal object ResidentsReminderStoreImpl : ResidentReminderStore {

    private val prefs = PreferenceStore.residentsReminderPrefs

    override fun skipReminderForCityId(cityId: String) {
        prefs.editor {
            putBoolean("$PREF_RESIDENT_REMINDER_CITY_ID$cityId", true)
        }
    }

    override fun shouldSkipReminderForCityId(cityId: String): Boolean {
        return prefs.getBoolean("$PREF_RESIDENT_REMINDER_CITY_ID$cityId", false)
    }

    override fun clear() {
        prefs.editor { clear() }
    }
}
