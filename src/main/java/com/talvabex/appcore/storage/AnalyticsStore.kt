/*
 * Contract for the analytics values that the implementation keeps in analytics preferences.
 */
package com.talvabex.appcore.storage

import com.talvabex.core.model.VoucherListItemResponse

interface AnalyticsStore {
    fun getLastUsedMarketingId(): String?
    fun setLastUsedMarketingId(value: String?)

    var msisdnActivationCount: Int

    var premiumCachedVouchers: Map<String, VoucherListItemResponse>?

    var adjustCampaignId: String?
}
