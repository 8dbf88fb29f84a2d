package com.talvabex.appcore.storage.migrations

import android.content.Context
import com.talvabex.appcore.storage.PreferenceProvider
import com.talvabex.core.AppConfig
import java.io.IOException
import kotlin.jvm.Throws
import timber.log.Timber

object PreferenceMigration {

    /**
     * Build numbers in ascending order. Each step runs when the last migrated build is at or below
     * its threshold.
     */
    private const val VERSION_LEGACY = 5151
    private const val VERSION_SSO_HOTFIX = 5272
    private const val VERSION_REFERRAL_FIX = 5655
    private const val VERSION_REMOVE_REFERRALS = 6199

    /**
     * Checks if this app version requires at least one migration workflow to be executed.
     *
     * @return true if this app version requires at least one migration workflow to be executed,
     * false otherwise
     */
    @JvmStatic
    val isMigrationRequired: Boolean
        get() {
            val version = AppConfig.versionCode()
            val lastMigratedVersion = PreferenceProvider.appPrefs.lastMigratedBuild

            Timber.i("Last migrated version is $lastMigratedVersion, current version is $version")
            // Strict less-than, so the same build never migrates twice. A stored build higher than
            // the current one also returns false.
            return lastMigratedVersion < version
        }

    /**
     * Executes the required migration workflows for given app version and stores the current
     * version as the last migrated one.
     *
     * @param context the app context you want to access your preferences from
     * @throws IOException
     */
    @JvmStatic
    @Throws(IOException::class)
    fun executeMigration(context: Context) {
        val lastMigrationVersion = PreferenceProvider.appPrefs.lastMigratedBuild
        Timber.i("Last migration version $lastMigrationVersion")
        // Separate ifs, not else-if, so an older install runs every later step in order. For
        // example, a last build of 5200 runs the SSO hotfix, reminder and referral steps, but not
        // the legacy one.
        if (lastMigrationVersion <= VERSION_LEGACY) {
            Timber.d("Legacy migration REQUIRED")
            executeLegacyMigration(context)
        }
        if (lastMigrationVersion <= VERSION_SSO_HOTFIX) {
            Timber.d("SsoHotfix migration REQUIRED")
            executeSsoHotfixMigration(context)
        }
        // This threshold gates the reminder settings migration.
        if (lastMigrationVersion <= VERSION_REFERRAL_FIX) {
            Timber.d("Reminder settings migration REQUIRED")
            executeReminderSettingsMigration(context)
        }
        if (lastMigrationVersion <= VERSION_REMOVE_REFERRALS) {
            Timber.d("Remove referrals migration REQUIRED")
            executeRemoveReferralsMigration(context)
        }
        // Stored only after every step returns. If a step throws, the old build stays and the
        // steps run again next time.
        val version = AppConfig.versionCode()
        Timber.i("Set migration version to $version")
        PreferenceProvider.appPrefs.lastMigratedBuild = version
    }
}
