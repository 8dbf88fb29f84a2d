/*
 * Wipes the whole email-token and MSISDN-token preference files left by older builds, clearing
 * every key in each file rather than selected ones.
 */
package com.talvabex.appcore.storage.migrations

import android.content.Context
import com.talvabex.appcore.storage.getPrefs
import timber.log.Timber

fun executeSsoHotfixMigration(context: Context) {
    Timber.d("Migrating old tokens to prevent future problems")
    clearOldEmailToken(context)
    clearOldMsisdnToken(context)
}

private fun clearOldEmailToken(context: Context) {
    val sp = context.getPrefs(LEGACY_FILE_EMAIL_TOKEN)
    Timber.d("Clearing old EMAIL token storage.")
    // apply writes asynchronously, so the cleared file may reach disk after this function returns.
    sp.edit().clear().apply()
}

private fun clearOldMsisdnToken(context: Context) {
    val sp = context.getPrefs(LEGACY_FILE_MSISDN_TOKEN)
    Timber.d("Clearing old MSISDN token storage.")
    sp.edit().clear().apply()
}
