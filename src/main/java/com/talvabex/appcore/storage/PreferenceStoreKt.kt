/*
 * Base names of the preference files. PreferenceStore adds an underscore and the user id to the
 * user, session and token names, so user 42's token file is store_token_42.
 */
package com.talvabex.appcore.storage

internal const val FILE_APP_PREFS = "preferences_app"

internal const val FILE_USER_PREFS = "preferences_user"

// Analytics file - no user id
internal const val FILE_ANALYTICS_PREFS = "preferences_analytics"

internal const val FILE_USER_ID_PREFS = "store_user_id"

internal const val FILE_ONBOARDING_PREFS = "preferences_onboarding"

internal const val FILE_FENCE_PREFS = "preferences_fences"

internal const val FILE_VIGNETTE_PREFS = "preferences_vignette_reminders"

internal const val FILE_RESIDENTS_REMINDER_PREFS = "preferences_resident_reminders"

internal const val FILE_SESSION_PREFS = "store_long_cache"

internal const val FILE_TOKEN_PREFS = "store_token"
