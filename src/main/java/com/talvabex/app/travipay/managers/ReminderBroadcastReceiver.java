/*
 * Receives the two alarm broadcasts that ReminderManager schedules and ignores every other action.
 * The one-shot reminder alarm shows a reminder notification. The repeating long-running alarm
 * refreshes the active-parking notification while the stored active parking is active and has the
 * same transaction id; otherwise it removes that notification and cancels the repeating alarm.
 * Dependencies are injected on each accepted broadcast through the application component.
 */
package com.talvabex.app.travipay.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvabex.app.travipay.MyApplication;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.ActiveParking;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Receive leed and parking end alarms
 */
public class ReminderBroadcastReceiver extends BroadcastReceiver {

    @Inject
    MyNotificationManager myNotificationManager;
    @Inject
    ReminderManager reminderManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        boolean isNormalAlarm = ReminderManager.INTENT_ACTION_PARK_REMINDER.equals(intent.getAction());
        boolean isLongRunningAlarm = ReminderManager.INTENT_ACTION_PARK_REMINDER_LONG_RUNNING.equals(intent.getAction());
        Timber.d("onReceive > isNormalAlarm: %s, isLongRunningAlarm: %s", isNormalAlarm, isLongRunningAlarm);

        if (!isNormalAlarm && !isLongRunningAlarm) {
            return;
        }

        // If the expiry extra is missing, the parking end defaults to the moment of receipt.
        long timestamp = intent.getLongExtra(ReminderManager.EXTRA_EXPIRY_TIME, Calendar.getInstance().getTimeInMillis());
        String poiLocationId = intent.getStringExtra(ReminderManager.EXTRA_POI_ID);
        Date endTime = new Date(timestamp);
        boolean isStartStop = intent.getBooleanExtra(ReminderManager.EXTRA_IS_START_STOP, false);
        String transactionId = intent.getStringExtra(ReminderManager.EXTRA_TRANSACTION_ID);
        String userId = intent.getStringExtra(ReminderManager.EXTRA_USER_ID);

        // Injection happens only after the action check, so the two managers are null until this
        // line.
        MyApplication.getInstance().component().inject(this);
        if (isNormalAlarm) {
            // show the reminder notification
            myNotificationManager.createParkingReminderNotification(poiLocationId, endTime, isStartStop, transactionId, userId, false);
        } else {

            // Stored state decides whether the repeating alarm is still needed.
            ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
            // Check if still active, if not, reset the running alarm
            boolean isActive = activeParking.isActive();
            // A missing transaction extra never matches, which forces the cancel branch.
            boolean transactionIdCheck = transactionId != null && transactionId.equals(activeParking.transactionId);

            Timber.d("Try to set isLongRunning %s, %s, %s", isActive, transactionIdCheck, transactionId);
            if (transactionIdCheck && isActive) {
                myNotificationManager.createParkingActiveNotification(poiLocationId, transactionId, activeParking.getStartTime(), endTime, isStartStop, userId, true);
            } else {
                myNotificationManager.cancelParkingActiveNotification();
                // Cancels by rebuilding the same long-running intent for this location, so a
                // repeating alarm registered for a different location id is not matched.
                reminderManager.cancelLongRunningAlarm(poiLocationId);
            }
        }

    }
}
