/*
 * Decides whether to offer registration again from two timestamps in the default shared
 * preferences, and can clear them. resetReminder sets both timestamps to zero, which makes the
 * next check return true. checkShouldOfferRegistration returns true when neither timestamp is set,
 * or when one is set and older than its window: 30 days for "not interested" and 24 hours for
 * "remind later". A debug option in debug builds shortens these windows to 5 minutes and 1 minute.
 */
package com.talvabex.travipay.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.utils.DebugUtils;

import java.util.Date;

import timber.log.Timber;

public class RegisterReminderManager {

    public static final String PREF_REG_REMINDER_LAST_TIME_PRESSED = "PREF_REG_REMINDER_LAST_TIME_PRESSED";
    public static final String PREF_REG_REMINDER_NOT_INTERESTED = "PREF_REG_REMINDER_NOT_INTERESTED";


    public static void resetReminder(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // commit() writes synchronously, so a check made right after this call already reads
        // zeros.
        prefs.edit().putLong(PREF_REG_REMINDER_LAST_TIME_PRESSED, 0)
                .putLong(PREF_REG_REMINDER_NOT_INTERESTED, 0)
                .commit();
    }

    public static boolean checkShouldOfferRegistration(Context context) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long lastCheckedAt = prefs.getLong(PREF_REG_REMINDER_LAST_TIME_PRESSED, 0);
        long notInterestedAt = prefs.getLong(PREF_REG_REMINDER_NOT_INTERESTED, 0);

        Timber.d("%s %s", new Date(lastCheckedAt), new Date(notInterestedAt));

        long now = System.currentTimeMillis();

        // Zero or negative counts as unset, which is the state resetReminder leaves.
        boolean neverUsedReminderBefore = (lastCheckedAt <= 0 && notInterestedAt <= 0);
        boolean DEBUG = AppConfigShared.DEBUG_VERSION && DebugUtils.getDebugOption(context, "DEBUG_REGISTER_REMINDER_DEBUG_TIME");
        long RESET_TIME_REMIND_LATER = (DEBUG ? 1 * 60 * 1000L : 24 * 60 * 60 * 1000L);
        long RESET_TIME_NOT_INTERESTED = (DEBUG ? 5 * 60 * 1000L : 30L * 24 * 60 * 60 * 1000);

        // The age must be strictly greater than the window: set 31 days ago gives true, set
        // exactly 30 days ago gives false.
        boolean reasonNotInterested = (notInterestedAt > 0 && RESET_TIME_NOT_INTERESTED < (now - notInterestedAt));
        boolean reasonRemindMeLater = (lastCheckedAt > 0 && RESET_TIME_REMIND_LATER < (now - lastCheckedAt));

        Timber.d("valuesNotSet (%s) || reasonNotInterested (%s) || reasonRemindMeLater (%s)",
                neverUsedReminderBefore + "",
                reasonNotInterested + "",
                reasonRemindMeLater + "");

        // The reasons are OR-ed, so a recent "not interested" does not block the offer when the
        // remind-later time is older than 24 hours.
        return neverUsedReminderBefore || reasonNotInterested || reasonRemindMeLater;

    }

}
