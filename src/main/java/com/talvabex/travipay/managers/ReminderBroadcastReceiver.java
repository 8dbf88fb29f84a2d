/*
 * Handles the alarms that ReminderManager schedules and ignores broadcasts with any other action.
 * It reads expiry, location, start-stop flag and transaction id from the extras. A one-shot
 * reminder posts the parking reminder notification and removes the active-parking notification. A
 * repeating long-running alarm reloads the stored ActiveParking and refreshes the active
 * notification only while that parking is active and has the same transaction id. Otherwise it
 * removes the notification and cancels the repeating alarm, which stops further calls.
 */
package com.talvabex.travipay.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.model.ActiveParking;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class ReminderBroadcastReceiver extends BroadcastReceiver {

    @Inject ReminderManager reminderManager;
    @Inject ParkNotificationManager parkNotificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // An intent with no action fails both checks and returns below.
        boolean isNormalAlarm = ReminderManager.INTENT_ACTION_PARK_REMINDER.equals(intent.getAction());
        boolean isLongRunningAlarm = ReminderManager.INTENT_ACTION_PARK_REMINDER_LONG_RUNNING.equals(intent.getAction());

        Timber.d("onReceive > %s, %s", isNormalAlarm, isLongRunningAlarm);

        if (!(isNormalAlarm || isLongRunningAlarm))
            return;

        //date of expiry
        long expiredTimeMilis = intent.getLongExtra(ReminderManager.EXTRA_EXPIRY_TIME, Calendar.getInstance().getTimeInMillis());

        long startTimeMilis = intent.getLongExtra(ReminderManager.EXTRA_START_TIME, Calendar.getInstance().getTimeInMillis());

        long poiLocationId = intent.getLongExtra(ReminderManager.EXTRA_POI_LOCATION_ID, 0);

        Date expiredTime = new Date(expiredTimeMilis);

        boolean isStartStop = intent.getBooleanExtra(ReminderManager.EXTRA_IS_START_STOP, false);
        // A missing transaction id reads as 0, which will not match a stored parking in the
        // long-running branch and leads to cancellation.
        long transactionId = intent.getLongExtra(ReminderManager.EXTRA_TRANSACTION_ID, 0);

        boolean isLongRunning = intent.getBooleanExtra(ReminderManager.EXTRA_IS_LONG_RUNNING, false);

        // The injected fields are null until this line, so nothing above may use them.
        MyApplication.getInstance().component().inject(this);

        if (isNormalAlarm) {

            parkNotificationManager.createParkingReminderNotification(poiLocationId, expiredTime, isStartStop, transactionId);
            parkNotificationManager.cancelParkingActiveNotification();
        }
        else if (isLongRunningAlarm) {

            ActiveParking activeParking = ActiveParking.load(context);
            boolean isActive = activeParking.isActive();
            boolean transactionIsOk = transactionId == activeParking.transactionID;

            Timber.d("Try to set isLongRunning %s, %s, %s", isActive, transactionIsOk, transactionId);

            if (transactionIsOk && isActive) {
                // The start time comes from the stored parking, not from the intent extras.
                parkNotificationManager.createParkingActiveNotification(poiLocationId, transactionId, activeParking.getStartTime(), expiredTime, isStartStop);
            }
            else {
                parkNotificationManager.cancelParkingActiveNotification();
                reminderManager.cancelLongRunningAlarm(poiLocationId);
            }
        }

    }
}
