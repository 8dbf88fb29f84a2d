/*
 * Lazily opens the SharedPreferences files the storage package uses, through the application
 * instance from AppCoreApplication. Fixed-name files open on first access of their property. User,
 * session and token files are named from a user id; for user and session files that id defaults to
 * the active id from provideUserIdStore(). Opening the user file for a known id first moves a few
 * keys out of the shared shadow file and clears it. The init block fills preference key variables
 * from string resources, so they hold those values only after the object is first referenced.
 */
package com.talvabex.appcore.storage

import android.content.SharedPreferences
import com.talvabex.appcore.AppCoreApplication
import com.talvabex.appcore.R
import com.talvabex.appcore.di.CoreInjectHelper
import timber.log.Timber

object PreferenceStore {

    private val appContext by lazy { AppCoreApplication.getInstance() }

    internal val gson by lazy {
        CoreInjectHelper.provideCoreComponent(appContext).gson()
    }

    // Defaults file - no user id
    internal val appPrefs by lazy { appContext.getPrefs(FILE_APP_PREFS) }

    // User id file
    internal val userIdPrefs by lazy { appContext.getPrefs(FILE_USER_ID_PREFS) }

    // Settings file
    internal val settingsPrefs by lazy { appContext.getDefaultPrefs() }

    // Analytics file - no user id
    internal val analyticsPrefs by lazy { appContext.getPrefs(FILE_ANALYTICS_PREFS) }

    // Onboarding file - no user id
    internal val onboardingPrefs by lazy { appContext.getPrefs(FILE_ONBOARDING_PREFS) }

    // Fence file - no user id
    internal val fencePrefs by lazy { appContext.getPrefs(FILE_FENCE_PREFS) }

    // Vignette file - no user id
    internal val vignettePrefs by lazy { appContext.getPrefs((FILE_VIGNETTE_PREFS)) }

    // Residents reminder file - no user id
    internal val residentsReminderPrefs by lazy { appContext.getPrefs(FILE_RESIDENTS_REMINDER_PREFS) }

    /**
     * Runs on first access of the object and forces appContext, so these key variables get their
     * resource values only after PreferenceStore has been referenced.
     */
    init {
        // initializing Preferences keys
        PREF_ANALYTICS_ENABLED = appContext.getString(R.string.settings_consent_analytics_preference_item)
        PREF_MARKETING_ENABLED = appContext.getString(R.string.settings_consent_marketing_preference_item)
        PREF_IS_APP_LOCKED = appContext.getString(R.string.settings_app_lock_preference)
        PREF_SETTINGS_SAVE_PARKING_LOCATION = appContext.getString(R.string.settings_save_location)
        PREF_SETTINGS_PARKING_REMINDER_TIME = appContext.getString(R.string.settings_reminder_preference_name)
        PREF_SETTINGS_SHOW_PERMANENT_REMINDER = appContext.getString(R.string.settings_reminder_show_permanent_preference_name)
    }

    // User preferences file - depends on user id (is set to shadow file when no userId matches)
    internal fun userPrefs(userId: String? = provideUserIdStore().activeId) = when (userId) {
        // With no active id the shadow file preferences_user_shadow is used; an id of 42 gives
        // preferences_user_42.
        null -> FILE_USER_PREFS + "_shadow"
        else -> "${FILE_USER_PREFS}_$userId"
    }.let { fileName ->
        val preferences = appContext.getPrefs(fileName)
        // Runs on every call with an id, but the shadow file is cleared after the copy, so later
        // calls find nothing to move.
        if (userId != null) {
            migrateShadowToUser(appContext.getPrefs("${FILE_USER_PREFS}_shadow"), preferences)
        }

        Timber.d("User preferences with filename $fileName")
        preferences
    }

    // Session file - depends on user id (throws when no userId matches)
    internal fun sessionPrefs(userId: String? = provideUserIdStore().activeId) = run {
        // Throws IllegalStateException when no user id is passed or active, instead of falling
        // back to a shadow file.
        checkNotNull(userId) { "Active userId must be set before the session cache can be created. Make sure you invoke 'UserIdStore.setActiveId' after user authentication!" }
        "${FILE_SESSION_PREFS}_$userId"
    }.let { fileName ->
        val preferences = appContext.getPrefs(fileName)
        Timber.d("Long cache with filename $fileName")
        preferences
    }

    // Token file - depends on user id
    internal fun tokenPrefs(userId: String) =
        "${FILE_TOKEN_PREFS}_$userId".let { fileName ->
            val preferences = appContext.getPrefs(fileName)
            Timber.d("Token with filename $fileName")
            preferences
        }

    /**
     * Copies map_filters, transactions_counter and active_tenant from the shadow file into the
     * user file, overwriting values already there. It then clears the shadow file; both edits go
     * through apply(), which updates memory at once and writes to disk in the background.
     */
    private fun migrateShadowToUser(shadowPref: SharedPreferences, userPrefs: SharedPreferences) {
        val editor = userPrefs.edit()
        shadowPref.apply {
            migrateString("map_filters", editor)
            migrateInt("transactions_counter", editor)
            migrateString("active_tenant", editor)


            edit().clear().apply()
        }
        editor.apply()
    }

    private fun SharedPreferences.migrateString(
        key: String,
        otherPrefsEditor: SharedPreferences.Editor,
        defaultValue: String? = null
    ) {
        // With the null default a missing key yields null and nothing is written; a non-null
        // default would be copied even when the key is absent.
        getString(key, defaultValue)?.let { valueInPreference ->
            otherPrefsEditor.putString(key, valueInPreference)
        }
    }

    private fun SharedPreferences.migrateInt(
        key: String,
        otherPrefsEditor: SharedPreferences.Editor,
        defaultValue: Int = 0
    ) {
        when {
            // The contains check keeps a missing int from being written to the user file as the
            // default 0.
            contains(key) -> getInt(key, defaultValue).let { valueInPreference ->
                otherPrefsEditor.putInt(key, valueInPreference)
            }
        }

    }


}
