/*
 * Preference key names are lateinit, so they must be assigned before any settings accessor runs,
 * or UninitializedPropertyAccessException is thrown.
 */
@file:JvmName("SettingsPreferencesKt")

package com.talvabex.appcore.storage

lateinit var PREF_ANALYTICS_ENABLED: String
lateinit var PREF_MARKETING_ENABLED: String
lateinit var PREF_IS_APP_LOCKED: String
lateinit var PREF_SETTINGS_SHOW_PERMANENT_REMINDER: String
lateinit var PREF_SETTINGS_SAVE_PARKING_LOCATION: String
lateinit var PREF_SETTINGS_PARKING_REMINDER_TIME: String

fun provideSettingsPreferences(): SettingsPreferences = SettingsPreferencesImpl
