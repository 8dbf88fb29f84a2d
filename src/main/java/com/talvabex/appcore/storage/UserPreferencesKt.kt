/*
 * Defines the preference key names used by UserPreferencesImpl and exposes that singleton through
 * provideUserPreferences, so callers depend only on the UserPreferences interface.
 */
@file:JvmName("UserPreferencesKt")

package com.talvabex.appcore.storage

const val PREF_TRANSACTION_COUNTER = "transactions_counter"
const val PREF_USER_ACTIVE_TENANT = "active_tenant"
const val PREF_ACTIVE_PARKING = "active_parking"
const val PREF_SURVEY_PARKING_PREDICTION = "survey_parking_prediction"
const val PREF_PRO_SUBSCRIPTION_CTA = "pro_subscription_cta"
const val PREF_MAP_FILTERS = "map_filters"

const val PREF_PROMO_BANNER_VERSION = "promo_banner_version"
const val PREF_PROMO_BANNER_LAST_TIME = "promo_banner_last_time"
const val PREF_PROMO_BANNER_COUNTER = "promo_banner_counter"

/**
 * Returns the same object on every call.
 */
fun provideUserPreferences(): UserPreferences = UserPreferencesImpl
