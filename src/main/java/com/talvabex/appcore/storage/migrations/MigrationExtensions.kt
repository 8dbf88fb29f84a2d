/*
 * Names the preference files and keys that older builds wrote, and provides read-then-delete
 * helpers that migrations use to move a stored value into its new home. Each helper checks that
 * the key exists and hands its typed value to the caller's callback. Only then does it remove the
 * key through the editor helper, so a value already handed over is not offered again on a later
 * run.
 */
package com.talvabex.appcore.storage.migrations

import android.content.SharedPreferences
import com.talvabex.appcore.storage.editor

/**
 * Names of whole legacy preference files, as opposed to keys stored inside a file.
 */
const val LEGACY_FILE_MSISDN_TOKEN = "phone_activation_token"
const val LEGACY_FILE_EMAIL_TOKEN = "email_token"
const val LEGACY_FILE_VIGNETTES = "vignette_reminders"
const val LEGACY_FILE_RESIDENTS_REMINDERS = "residents_reminders"

/**
 * Keys inside legacy files, grouped by what they stored.
 */
const val LEGACY_KEY_KEYCLOAK_USERNAME = "KEYCLOAK_USERNAME"
const val LEGACY_KEY_KEYCLOAK_PASSWORD = "KEYCLOAK_PASSWORD"
const val LEGACY_KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
const val LEGACY_KEY_REFRESH_TOKEN = "REFRESH_TOKEN"

const val LEGACY_PREF_CURRENT_TRANS = "PREF_CURRENT_TRANS_V4"
const val LEGACY_PREF_IS_REFERRAL_LAUNCH = "PREF_IS_REFERRAL_LAUNCH"
const val LEGACY_PREF_IS_REFERRED = "PREF_IS_REFERRED"
/**
 * The lowercase spellings are keys separate from the uppercase PREF_ ones above, so each must be
 * removed on its own.
 */
const val LEGACY_PREF_IS_REFERRAL_LAUNCH_2 = "is_referral_launch"
const val LEGACY_PREF_IS_REFERRED_2 = "is_referred"
const val LEGACY_PREF_CACHE_VOUCHER_URI = "PREF_CACHE_VOUCHER_URI"
const val LEGACY_PREF_CACHE_VOUCHER_URI_2 = "cache_voucher_uri"
const val LEGACY_PREF_CACHE_GDPR_RESULTS = "PREF_CACHE_GDPR_RESULTS"
const val LEGACY_PREF_CACHE_GDPR_RESULTS_TIME = "PREF_CACHE_GDPR_RESULTS_TIME"
const val LEGACY_PREF_FILTER_SETTINGS = "PREF_FILTER_SETTINGS_V4"
const val LEGACY_PREF_FILTER_PREDICTIVE_PARKING = "PREF_FILTER_SHOW_PREDICTIVE_PARKING_FILTER"
const val LEGACY_PREF_SHOW_PAYPAL_HINT = "PREF_SHOW_PAYPAL_HINT"
const val LEGACY_PREF_TRAN_COUNTER = "PREF_TRAN_COUNTER"
const val LEGACY_PREF_MY_LOC_DATA = "PREF_MY_LOC_DATA"
const val LEGACY_PREF_AUTH_CLASS = "PREF_AUTH_CLASS"
const val LEGACY_PREF_PREMIUM_VOUCHERS_CACHE = "PREF_PREMIUM_VOUCHERS_CACHE"
const val LEGACY_PREF_REMOTE_CONFIG_FETCH_TIME = "PREF_REMOTE_CONFIG_FETCH_TIME"
const val LEGACY_PREF_LPN_DEFAULT = "PREF_LPN_DEFAULT"
const val LEGACY_PREF_LPN_HISTORY = "PREF_LPN_HISTORY"
const val LEGACY_PREF_ACTIVE_TENANT = "PREF_ACTIVE_TENANT"
const val LEGACY_PREF_PHONE_ACTIVATION_ATTEMPT_KEY = "PhoneActivationAttempt"
const val LEGACY_PREF_TRAVIPAY_PROFILE_CACHE = "PREF_TRAVIPAY_PROFILE_CACHE"
const val LEGACY_PREF_LAST_USED_MARKETING_ID = "PREF_LAST_USED_MARKETING_ID"

const val LEGACY_ACTIVATION_IS_MSISDN_USED_PARAM = "ACTIVATION_IS_MSISDN_USED_PARAM"

const val LEGACY_DEFAULT_PAYMENT_SCREEN = "WAS_DEFAULT_PAYMENT_SCREEN_NOT_SHOWN"

const val LEGACY_PREF_SETTINGS_REMINDER_START_STOP_TIME = "settings_reminder_start_stop_time"

const val LEGACY_PREF_FENCE = "PREF_FENCE"
const val LEGACY_PREF_FENCE_DRIVING_STATE_TIME = "PREF_FENCE_DRIVING_STATE_TIME"
const val LEGACY_PREF_FENCE_WALKING_STATE_TIME = "PREF_FENCE_WALKING_STATE_TIME"
const val LEGACY_PREF_FENCE_LOCATION = "PREF_FENCE_LOCATION"
const val LEGACY_PREF_LAST_GPS_LOCATION = "PREF_LAST_GPS_LOCATION"

/**
 * The callback runs before the removal, so if it throws, the key stays and the next run offers it
 * again. The callback takes a nullable String because null is the fallback passed to getString.
 */
fun SharedPreferences.migrateStringIfContains(key: String, fn: (String?) -> Unit) {
    if(this.contains(key)) {
        fn(this.getString(key, null))
        editor { this.remove(key) }
    }
}

/**
 * If the key was stored with another type, getInt throws ClassCastException before either the
 * callback or the removal runs. The 0 fallback only applies when the key is absent, and that case
 * is filtered out by contains.
 */
fun SharedPreferences.migrateIntIfContains(key: String, fn: (Int) -> Unit) {
    if(this.contains(key)) {
        fn(this.getInt(key, 0))
        editor { this.remove(key) }
    }
}

fun SharedPreferences.migrateLongIfContains(key: String, fn: (Long) -> Unit) {
    if(this.contains(key)) {
        fn(this.getLong(key, 0))
        editor { this.remove(key) }
    }
}

fun SharedPreferences.migrateBooleanIfContains(key: String, fn: (Boolean) -> Unit) {
    if(this.contains(key)) {
        fn(this.getBoolean(key, false))
        editor { this.remove(key) }
    }
}

/**
 * The set is nullable because null is the fallback passed to getStringSet.
 */
fun SharedPreferences.migrateStringSetIfContains(key: String, fn: (Set<String>?) -> Unit) {
    if(this.contains(key)) {
        fn(this.getStringSet(key, null))
        editor { this.remove(key) }
    }
}
