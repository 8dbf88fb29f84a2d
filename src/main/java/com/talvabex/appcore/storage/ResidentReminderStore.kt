/*
 * Records, per city id, whether to skip the residents reminder.
 */
package com.talvabex.appcore.storage

interface ResidentReminderStore {
    fun skipReminderForCityId(cityId: String)
    fun shouldSkipReminderForCityId(cityId: String) : Boolean
    fun clear()
}
