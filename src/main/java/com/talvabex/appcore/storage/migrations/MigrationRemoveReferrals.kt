/*
 * Deletes the cached voucher URI and both referral flags, using their lowercase key spellings,
 * from the analytics preferences in a single edit.
 */
package com.talvabex.appcore.storage.migrations

import android.content.Context
import com.talvabex.appcore.storage.PreferenceStore
import timber.log.Timber

fun executeRemoveReferralsMigration(context: Context) {
    Timber.d("Deleting cached voucher URIs to avoid problems in the future")
    clearOldReferralData(context)
}

private fun clearOldReferralData(context: Context) {
    val sp = PreferenceStore.analyticsPrefs
    Timber.d("Clearing old referral data...")

    // commit writes synchronously, so the keys are gone from disk before the migration returns.
    sp.edit().apply {
        remove(LEGACY_PREF_CACHE_VOUCHER_URI_2)
        remove(LEGACY_PREF_IS_REFERRAL_LAUNCH_2)
        remove(LEGACY_PREF_IS_REFERRED_2)
    }.commit()
}
