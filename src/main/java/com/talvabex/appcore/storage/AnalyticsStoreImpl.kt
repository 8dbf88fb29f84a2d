/*
 * Implements AnalyticsStore as a singleton over the analytics preferences. Each property reads its
 * own key and writes through prefs.editor. Premium vouchers are stored as a single JSON string.
 * The setter sorts the map by key before serializing it. The getter parses the string back with a
 * lazily built Gson type token and returns null when the key is absent or parsing fails.
 */
package com.talvabex.appcore.storage

import com.google.gson.reflect.TypeToken
import com.talvabex.core.model.VoucherListItemResponse
import com.talvabex.core.utils.GsonHelper
import java.lang.reflect.Type
import timber.log.Timber

internal object AnalyticsStoreImpl : AnalyticsStore {

    /**
     * Built once, on first use. The anonymous TypeToken subclass keeps the generic Map type that
     * Gson needs to rebuild the values.
     */
    private val voucherMapTokenType: Type by lazy {
        object : TypeToken<Map<String, VoucherListItemResponse>>() {}.type
    }

    private val prefs = PreferenceStore.analyticsPrefs

    override fun getLastUsedMarketingId(): String? = prefs.getString(PREF_LAST_USED_MARKETING_ID, null)

    override fun setLastUsedMarketingId(value: String?) = prefs.editor {
        putString(PREF_LAST_USED_MARKETING_ID, value)
    }

    /**
     * Reads 0 until a count has been stored.
     */
    override var msisdnActivationCount: Int
        get() = prefs.getInt(PREF_MSISDN_ACTIVATION_COUNT, 0)
        set(count) = prefs.editor {
            putInt(PREF_MSISDN_ACTIVATION_COUNT, count)
        }

    override var premiumCachedVouchers: Map<String, VoucherListItemResponse>?
        get() {
            var cachedVouchers: Map<String, VoucherListItemResponse>? = null

            val vouchersJson = prefs.getString(PREF_PREMIUM_VOUCHERS_CACHE, null)
            try {
                cachedVouchers = GsonHelper.get().fromJson<Map<String, VoucherListItemResponse>>(
                    vouchersJson,
                    voucherMapTokenType
                )
            } catch (e: Exception) {
                // A parse failure is logged at info level and swallowed, and the getter returns
                // null.
                Timber.i(e)
            }
            return cachedVouchers
        }
        set(value) {
            // A null or empty map removes the key instead of storing an empty object, so later
            // reads return null.
            if (value == null || value.isEmpty()) {
                prefs.editor {
                    remove(PREF_PREMIUM_VOUCHERS_CACHE)
                }
            } else {
                try {
                    prefs.editor {
                        // Sorting makes equal maps produce the same JSON whatever their iteration
                        // order. Keys b and a are written as a, then b.
                        putString(
                            PREF_PREMIUM_VOUCHERS_CACHE,
                            GsonHelper.get().toJson(value.toSortedMap())
                        )
                    }
                } catch (e: Exception) {
                    Timber.i(e)
                }

            }
        }

    override var adjustCampaignId: String?
        get() = prefs.getString(PREF_ADJUST_CAMPAIGN_ID, null)
        set(value) = prefs.editor {
            putString(PREF_ADJUST_CAMPAIGN_ID, value)
        }
}
