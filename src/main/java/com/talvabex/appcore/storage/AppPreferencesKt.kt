/*
 * Supplies the AppPreferences instance and the key strings under which AppPreferencesImpl stores
 * each value. provideAppPreferences returns the one singleton object, so every caller shares the
 * same stored values. JvmName sets the class name Java callers use for these top-level members.
 * Changing a key string leaves values already saved under the old key unread.
 */
@file:JvmName("AppPreferencesKt")

package com.talvabex.appcore.storage

fun provideAppPreferences(): AppPreferences = AppPreferencesImpl

const val PREF_PARKING_LOCATION = "parking_location"
const val PREF_SHOW_PAYPAL_HINT = "show_paypal_hint"
const val PREF_SHOW_PAYPAL_HINT_CANCELLED = "show_paypal_hint_cancelled"
const val PREF_LAST_MAP_LOCATION = "last_map_location"
const val PREF_EMAIL_CONFIRMATION_AUTH_CLASS = "email_confirmation_auth_class"
const val PREF_REMOTE_CONFIG_FETCH_TIME = "remote_config_fetch_time"
const val PREF_APP_ACTIVE_TENANT = "app_active_tenant"
const val PREF_LAST_MIGRATED_BUILD = "last_migrated_build"
const val PREF_DEFAULT_LPN = "default_lpn"
const val PREF_LPN_ARRAY = "lpn_array"
const val PREF_FB_STORAGE_FILE_UPDATE_TIME = "pref_fb_storage_file_update_time"

/**
 * These four keys back the activation properties. The value of PREF_IS_DEFAULT_PAYMENT_DISPLAYED
 * carries an msisdn prefix that its constant name lacks.
 */
@Deprecated("Exists only to support the current activation module. It should not be used and it should be removed in favor of fragment arguments or viewModel fields.")
const val PREF_ACTIVATION_MSISDN = "activation_msisdn"
@Deprecated("Exists only to support the current activation module. It should not be used and it should be removed in favor of fragment arguments or viewModel fields.")
const val PREF_MSISDN_USED_ON_ANOTHER_ACCOUNT = "msisdn_used_on_another_account"
@Deprecated("Exists only to support the current activation module. It should not be used and it should be removed in favor of fragment arguments or viewModel fields.")
const val PREF_DEBUG_MSISDN_CONFIRMATION_CODE = "debug_msisdn_confirmation_code"
@Deprecated("Exists only to support the current activation module. It should not be used and it should be removed in favor of fragment arguments or viewModel fields.")
const val PREF_IS_DEFAULT_PAYMENT_DISPLAYED = "is_msisdn_default_payment_displayed"
