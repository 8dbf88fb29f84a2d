/*
 * Key prefix and an accessor returning the one residents reminder store object.
 */
package com.talvabex.appcore.storage

const val PREF_RESIDENT_REMINDER_CITY_ID = "city_id_"

fun provideResidentsReminderStore(): ResidentReminderStore {
    return ResidentsReminderStoreImpl
}
