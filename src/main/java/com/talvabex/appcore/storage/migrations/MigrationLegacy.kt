/*
 * Copies values from very old SharedPreferences files and the default prefs into the newer stores
 * reached through PreferenceProvider and PreferenceStore, one private function per area.
 * executeLegacyMigration calls these functions in a fixed order. Most steps hand a legacy key to a
 * migrate*IfContains helper on the default prefs, whose block receives the stored value and writes
 * it to its new home. The token, resident-reminder and vignette files are instead read whole and
 * then cleared. Later per-user steps rely on user ids already registered by the token step.
 */
package com.talvabex.appcore.storage.migrations

import android.content.Context
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.appcore.storage.PreferenceStore
import com.talvabex.appcore.storage.editor
import com.talvabex.appcore.storage.getDefaultPrefs
import com.talvabex.appcore.storage.getPrefs
import com.talvabex.appcore.storage.putOrRemoveString
import com.talvabex.appcore.token.JwtToken
import com.talvabex.appcore.token.KeycloakData
import org.json.JSONObject
import timber.log.Timber

/**
 * Runs all migrations that involve data from very old versions.
 *
 * The pattern is to obtain a SharedPreferences (or just Prefs) object, use the migration extension
 * methods and migrate values one by one.
 *
 * @param context Context that is used to get access to required Prefs files.
 */
internal fun executeLegacyMigration(context: Context) {
    Timber.i("Migrating token store and userId...")
    // Runs first because it is the only step that calls userIdStore.addNewId. migrateActiveParking
    // later reads userIdStore.activeId to tag the parking JSON.
    migrateTokenStoreAndUserId(context)

    Timber.i("Migrating session cache...")
    migrateSessionCache(context)

    Timber.i("Migrating activation values...")
    migrateActivation(context)

    Timber.i("Migrating resident reminders...")
    migrateResidentReminders(context)

    Timber.i("Migrating vignette reminders...")
    migrateVignettes(context)

    Timber.i("Migrating active parking...")
    migrateActiveParking(context)

    Timber.i("Migrating LPNs...")
    migrateLpns(context)

    Timber.i("Migrating vouchers cache...")
    migrateVouchersCache(context)

    Timber.i("Migrating MyPreferences...")
    migrateMyPreferences(context)
}

/**
 * Handles the email and phone token files independently, and each file is cleared afterwards. A
 * user id and token are written only when the token has data and a non-null userId. For the phone
 * file, the Keycloak data must also be valid. Any throw from JwtToken.create becomes an invalid
 * token, so a bad legacy value is dropped instead of aborting the whole migration.
 */
private fun migrateTokenStoreAndUserId(context: Context) {
    val emailTokenSharedPreferences = context.getPrefs("email_token")

    val emailToken =
        if (emailTokenSharedPreferences.contains("REFRESH_TOKEN")) {
            try {
                JwtToken.create(
                        emailTokenSharedPreferences.getString("ACCESS_TOKEN", null),
                        emailTokenSharedPreferences.getString("REFRESH_TOKEN", null)
                )
            } catch (e: Throwable) {
                Timber.w("Failed to deserialize legacy token!")
                JwtToken.createInvalidToken()
            }
        } else {
            JwtToken.createInvalidToken()
        }
    Timber.d("Clearing old EMAIL token storage.")
    // The file is cleared whether or not the token was usable. A later run therefore finds it
    // empty and migrates nothing from it.
    emailTokenSharedPreferences.edit().clear().apply()

    if (emailToken.isDataPresent() && emailToken.userId != null) {
        val userId = emailToken.userId!!

        Timber.d("Migrating userId [$userId] to UserIdStore")
        PreferenceProvider.userIdStore.addNewId(userId)

        Timber.d("Migrating email token to TokenStore")
        PreferenceProvider.tokenStore(userId).emailToken = emailToken
    }

    val msisdnTokenSharedPreferences = context.getPrefs("phone_activation_token")
    // All three keys must exist; ACCESS_TOKEN is not checked. For example, a file holding the
    // username and password but no REFRESH_TOKEN skips this block, yet is still cleared below.
    if (msisdnTokenSharedPreferences.contains("KEYCLOAK_USERNAME") &&
                    msisdnTokenSharedPreferences.contains("KEYCLOAK_PASSWORD") &&
                    msisdnTokenSharedPreferences.contains("REFRESH_TOKEN")) {
        val keyCloakData =
            KeycloakData.create(
                    msisdnTokenSharedPreferences.getString("KEYCLOAK_USERNAME", null),
                    msisdnTokenSharedPreferences.getString("KEYCLOAK_PASSWORD", null)
            )

        val msisdnToken =
            try {
                JwtToken.create(
                        msisdnTokenSharedPreferences.getString("ACCESS_TOKEN", null),
                        msisdnTokenSharedPreferences.getString("REFRESH_TOKEN", null)
                )
            } catch (e: Throwable) {
                Timber.w("Failed to deserialize legacy token!")
                JwtToken.createInvalidToken()
            }
        // The Keycloak data comes from the same file. An invalid username/password pair discards
        // an otherwise good token.
        if (msisdnToken.isDataPresent() && msisdnToken.userId != null && keyCloakData.isValid) {
            val userId = msisdnToken.userId!!

            Timber.d("Migrating userId [$userId] to UserIdStore")
            // If the email and phone tokens carry the same userId, addNewId is called twice with
            // it. How duplicates are handled rests with userIdStore.
            PreferenceProvider.userIdStore.addNewId(userId)

            Timber.d("Migrating keycloakData to TokenStore")
            PreferenceProvider.tokenStore(userId).keycloakData = keyCloakData

            Timber.d("Migrating msisdn token to TokenStore")
            PreferenceProvider.tokenStore(userId).msisdnToken = msisdnToken
        }
    }

    Timber.d("Clearing old MSISDN token storage.")
    // Cleared unconditionally, including when the key check above failed.
    msisdnTokenSharedPreferences.edit().clear().apply()
}

private fun migrateSessionCache(context: Context) {
    // The block only logs, so the cached profile string is not written anywhere new.
    context.getDefaultPrefs().migrateStringIfContains(
            "PREF_TRAVIPAY_PROFILE_CACHE"
    ) { Timber.d("Removing old long cache") }
}

private fun migrateActivation(context: Context) {
    val defaultPrefs = context.getDefaultPrefs()
    val analyticsStore = PreferenceProvider.analyticsStore

    // The block receives the stored int and assigns it to the analytics store's activation count.
    defaultPrefs.migrateIntIfContains("PhoneActivationAttempt") {
        Timber.d("Migrating PhoneActivationAttempt [$it]")
        analyticsStore.msisdnActivationCount = it
    }

    // Both booleans here are dropped: their blocks only log and store nothing.
    defaultPrefs.migrateBooleanIfContains("ACTIVATION_IS_MSISDN_USED_PARAM") {
        Timber.d("Removing ACTIVATION_IS_MSISDN_USED_PARAM")
    }

    defaultPrefs.migrateBooleanIfContains("WAS_DEFAULT_PAYMENT_SCREEN_NOT_SHOWN") {
        Timber.d("Removing WAS_DEFAULT_PAYMENT_SCREEN_NOT_SHOWN")
    }
}

private fun migrateResidentReminders(context: Context) {
    val residentReminderPrefs = context.getPrefs("residents_reminders")
    val residentReminderStore = PreferenceProvider.residentReminderStore

    // Every entry is treated as a city, whatever its value or type. The "city_id_" prefix is
    // stripped, so "city_id_42" becomes "42", while a key without the prefix passes through
    // unchanged.
    residentReminderPrefs.all
            .forEach {
                val cityId = it.key.removePrefix("city_id_")
                Timber.d("Migrating cityId [$cityId]")
                residentReminderStore.skipReminderForCityId(cityId)
            }

    // Cleared after the loop, so every key has been handed to the store first.
    residentReminderPrefs.editor { clear() }
}

private fun migrateVignettes(context: Context) {
    val vignettesPref = context.getPrefs("vignette_reminders")
    val vignetteStore = PreferenceProvider.vignetteStore

    // Same key handling as the resident reminders, but entries go to vignetteStore.
    vignettesPref.all.forEach {
        val cityId = it.key.removePrefix("city_id_")
        Timber.d("Migrating cityId [$cityId]")
        vignetteStore.skipReminderForCityId(cityId)
    }

    vignettesPref.editor { clear() }
}

private fun migrateActiveParking(context: Context) {
    val defaultPrefs = context.getDefaultPrefs()
    val preferences = PreferenceStore.userPrefs()

    // The stored string is parsed as a JSON object and its "userId" field is set to the active id,
    // replacing any existing value. The result is saved under "active_parking" in the user prefs.
    // If activeId is null, org.json's put removes "userId" instead.
    defaultPrefs.migrateStringIfContains("PREF_CURRENT_TRANS_V4") {
        Timber.d("Migrating PREF_CURRENT_TRANS_V4 to the active user")
        preferences.editor {
            val json = JSONObject(it)
            json.put("userId", PreferenceProvider.userIdStore.activeId)
            putOrRemoveString("active_parking", json.toString())
        }
    }
}

private fun migrateLpns(context: Context) {
    val defaultPrefs = context.getDefaultPrefs()
    val preferences = PreferenceStore.appPrefs

    // The default LPN goes through the typed appPrefs property. The history string below is copied
    // raw into the "lpn_array" key.
    defaultPrefs.migrateStringIfContains("PREF_LPN_DEFAULT") {
        Timber.d("Migrating PREF_LPN_DEFAULT to the app preferences")
        PreferenceProvider.appPrefs.defaultLpn = it
    }

    defaultPrefs.migrateStringIfContains("PREF_LPN_HISTORY") {
        Timber.d("Migrating PREF_LPN_HISTORY to the app preferences")
        preferences.editor { putString("lpn_array", it) }
    }
}

private fun migrateVouchersCache(context: Context) {
    val defaultPrefs = context.getDefaultPrefs()
    val preferences = PreferenceStore.analyticsPrefs

    // The string set is copied unchanged into the analytics prefs under a new key.
    defaultPrefs.migrateStringSetIfContains("PREF_PREMIUM_VOUCHERS_CACHE") {
        Timber.d("Migrating PREF_PREMIUM_VOUCHERS_CACHE to the analytics store")
        preferences.editor { putStringSet("premium_vouchers_cache", it) }
    }
}

private fun migrateMyPreferences(context: Context) {
    val defaultPrefs = context.getDefaultPrefs()
    val preferences = PreferenceStore.userPrefs()

    // Adds "isParkingPredictionOn" as false before saving under "map_filters". If the string does
    // not parse as JSON, only a warning is logged and "map_filters" is not written.
    defaultPrefs.migrateStringIfContains("PREF_FILTER_SETTINGS_V4") {
        Timber.d("Migrating PREF_FILTER_SETTINGS_V4 to the active user")
        preferences.editor {
            try {
                val json = JSONObject(it)
                json.put("isParkingPredictionOn", false) // disabled by default
                putOrRemoveString("map_filters", json.toString())
            } catch (e: Throwable) {
                Timber.w("Failed to expand on the FilterSettings with `isParkingPredictionOn`")
            }
        }
    }

    // Placed after the filter JSON step. The stored boolean is applied through toBuilder to
    // whatever filterSettings returns at that point, so the other filter fields are kept.
    defaultPrefs.migrateBooleanIfContains(
            "PREF_FILTER_SHOW_PREDICTIVE_PARKING_FILTER"
    ) {
        Timber.d("Migrating PREF_FILTER_SHOW_PREDICTIVE_PARKING_FILTER [$it] preference to map filters")
        PreferenceProvider.userPrefs.filterSettings =
                PreferenceProvider.userPrefs.filterSettings.toBuilder()
                        .setIsParkingPredictionOn(it)
                        .build()
    }

    defaultPrefs.migrateStringIfContains("PREF_MY_LOC_DATA") {
        Timber.d("Migrating PREF_MY_LOC_DATA [$it]")

        // This key held the parking location.
        PreferenceStore.appPrefs.editor { putOrRemoveString("parking_location", it) }
    }

    defaultPrefs.migrateIntIfContains("PREF_TRAN_COUNTER") {
        Timber.d("Migrating PREF_TRAN_COUNTER [$it] to user")
        // Fetches the user prefs again instead of reusing the local preferences value.
        PreferenceStore.userPrefs().editor { putInt("transactions_counter", it) }
    }

    defaultPrefs.migrateStringIfContains("PREF_LAST_USED_MARKETING_ID") {
        Timber.d("Migrating PREF_LAST_USED_MARKETING_ID [$it] to analyticsStore")
        PreferenceProvider.analyticsStore.setLastUsedMarketingId(it)
    }

    defaultPrefs.migrateBooleanIfContains("PREF_SHOW_PAYPAL_HINT") {
        Timber.d("Migrating PREF_SHOW_PAYPAL_HINT [$it]")
        PreferenceProvider.appPrefs.showPayPalHint = it
    }


    // These three keys are removed without reading them, using commit, which writes synchronously.
    // Its boolean result is ignored.
    Timber.d("Removing PREF_CACHE_VOUCHER_URI").also { defaultPrefs.edit().remove("PREF_CACHE_VOUCHER_URI").commit() }
    Timber.d("Remove PREF_IS_REFERRED").also { defaultPrefs.edit().remove("PREF_IS_REFERRED").commit() }
    Timber.d("Remove PREF_IS_REFERRAL_LAUNCH").also { defaultPrefs.edit().remove("PREF_IS_REFERRAL_LAUNCH").commit() }

    defaultPrefs.migrateStringIfContains("PREF_LAST_GPS_LOCATION") {
        Timber.d("Migrating PREF_LAST_GPS_LOCATION [$it]")
        PreferenceStore.appPrefs.editor { putOrRemoveString("last_map_location", it) }
    }

    defaultPrefs.migrateStringIfContains("PREF_CACHE_GDPR_RESULTS") {
        Timber.d("Migrating PREF_CACHE_GDPR_RESULTS to onboardingStore")
        PreferenceStore.onboardingPrefs.editor { putOrRemoveString("cache_gdpr_result", it) }
    }

    // Only the GDPR result string survives; its timestamp is dropped.
    defaultPrefs.migrateLongIfContains("PREF_CACHE_GDPR_RESULTS_TIME") {
        Timber.d("Removing PREF_CACHE_GDPR_RESULTS_TIME")
    }

    defaultPrefs.migrateStringIfContains("PREF_AUTH_CLASS") {
        Timber.d("Migrating PREF_AUTH_CLASS [$it]")
        PreferenceProvider.appPrefs.authClass = it
    }

    // The fence state, driving time and walking time go through typed fenceStore properties. The
    // location string is written to the raw "fence_location" key.
    defaultPrefs.migrateIntIfContains("PREF_FENCE") {
        Timber.d("Migrating PREF_FENCE [$it] to fenceStore")
        PreferenceProvider.fenceStore.fenceState = it
    }

    defaultPrefs.migrateStringIfContains("PREF_FENCE_LOCATION") {
        Timber.d("Migrating PREF_FENCE_LOCATION [$it] to fenceStore")
        PreferenceStore.fencePrefs.editor { putOrRemoveString("fence_location", it) }
    }

    defaultPrefs.migrateLongIfContains("PREF_FENCE_DRIVING_STATE_TIME") {
        Timber.d("Migrating PREF_FENCE_DRIVING_STATE_TIME [$it] to fenceStore")
        PreferenceProvider.fenceStore.fenceDrivingStateTime = it
    }

    defaultPrefs.migrateLongIfContains("PREF_FENCE_WALKING_STATE_TIME") {
        Timber.d("Migrating PREF_FENCE_WALKING_STATE_TIME [$it] to fenceStore")
        PreferenceProvider.fenceStore.fenceWalkingStateTime = it
    }

    defaultPrefs.migrateLongIfContains("PREF_REMOTE_CONFIG_FETCH_TIME") {
        Timber.d("Migrating PREF_REMOTE_CONFIG_FETCH_TIME [$it]")
        PreferenceProvider.appPrefs.remoteConfigFetchTime = it
    }

    // The same tenant string is written to both the app-wide and the user-level preferences.
    defaultPrefs.migrateStringIfContains("PREF_ACTIVE_TENANT") {
        Timber.d("Migrating PREF_ACTIVE_TENANT [$it] to appPrefs")
        PreferenceProvider.appPrefs.activeTenant = it

        Timber.d("Migrating PREF_ACTIVE_TENANT [$it] to userPrefs")
        PreferenceProvider.userPrefs.activeTenant =
                it
    }
}
