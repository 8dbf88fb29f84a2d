/*
 * Defines the preference keys used by AnalyticsStoreImpl. provideAnalyticsStore returns that
 * singleton as the AnalyticsStore.
 */
package com.talvabex.appcore.storage

const val PREF_ADJUST_CAMPAIGN_ID = "adjust_campaign_id"
const val PREF_LAST_USED_MARKETING_ID = "last_used_marketing_id"
const val PREF_MSISDN_ACTIVATION_COUNT = "msisdn_activation_count"
const val PREF_PREMIUM_VOUCHERS_CACHE = "premium_vouchers_cache"

fun provideAnalyticsStore(): AnalyticsStore {
    return AnalyticsStoreImpl
}
