/*
 * Schedules and cancels parking reminder alarms through AlarmManager, delivered as broadcasts to
 * ReminderBroadcastReceiver. makeReminderAlarm works out the reminder time from the parking end
 * and the user's lead-time setting and sets an exact one-shot alarm. When the permanent-reminder
 * setting is on, it also sets a repeating alarm and shows the active-parking notification. Each
 * intent carries the location id in its data URI, so alarms for different locations are separate
 * PendingIntents, and the cancel methods rebuild the same intent to match them.
 */
package com.talvabex.app.travipay.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.talvabex.app.travipay.R;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.core.model.ActiveParking;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ReminderManager {

    private final AlarmManager alarmManager;
    private final MyNotificationManagerProxy myNotificationManager;
    private final Context appContext;
    /**
     * The location id is appended to this prefix; PendingIntent matching compares action, data,
     * type and component but not extras, so the id in the URI is what separates alarms for
     * different locations.
     */
    private static String ALARM_INTENT_DATA_URI = "http://travipay/reminder/";
    private static String ALARM_INTENT_DATA_TYPE = "POI_LOCATION_ID";
    public static final String INTENT_ACTION_PARK_REMINDER = "travipay.intent.action.PARK_REMINDER";
    public static final String INTENT_ACTION_PARK_REMINDER_LONG_RUNNING = "travipay.intent.action.PARK_REMINDER.long";
    private static String ALARM_LONG_RUNNING_INTENT_DATA_URI = "http://travipay/reminder/longrunning";

    /**
     * Extra keys shared with ReminderBroadcastReceiver, which reads them back.
     */
    public static final String EXTRA_EXPIRY_TIME = "ALARM_INTENT_DATA_TIME";
    public static final String EXTRA_POI_ID = "EXTRA_POI_LOCATION_ID";
    public static final String EXTRA_IS_START_STOP = "EXTRA_IS_START_STOP";
    public static final String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";


    public ReminderManager(Context context, MyNotificationManagerProxy myNotificationManager) {
        appContext = context.getApplicationContext();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.myNotificationManager = myNotificationManager;
    }

    /**
     * Returns without scheduling when a required field is null, the setting is "no reminder", or
     * the setting is not a number. For example, with the end at 10:30 and a setting of "15", a
     * call at 10:00 sets the alarm for 10:15. A call at 10:20 falls back to 10:30, and a call
     * after 10:30 sets nothing.
     */
    public void makeReminderAlarm(ActiveParking activeParking) {
        String poiLocationId = activeParking.poiId;
        String transactionId = activeParking.transactionId;
        Date endTime = activeParking.timeEnd;
        Date startTime = activeParking.getStartTime();
        String userId = activeParking.userId;

        if (startTime == null || endTime == null || poiLocationId == null || transactionId == null) {
            Timber.d("Data is wrong %s", activeParking.toString());
            return;
        }
        boolean isStartStop = activeParking.isStartStop;

        Timber.d("makeReminderAlarm %s, %s, %s, %s", poiLocationId, transactionId, endTime, isStartStop);

        final boolean permanentReminder = PreferenceProvider.getSettingsPrefs().isPermanentReminder();

        long curTime = Calendar.getInstance().getTime().getTime();
        long parkingEndTime = endTime.getTime();
        // The stored value is either one of the two special resource strings below or a whole
        // number of minutes before the parking end.
        String settingsReminderTimeValue = PreferenceProvider.getSettingsPrefs().getSettingsReminderTimeValue(appContext.getString(R.string.settings_reminder_default_value));
        if (settingsReminderTimeValue.equals(appContext.getString(R.string.settings_reminder_value_no_reminder))) {
            Timber.d("Don't make reminder");
            return;
        }

        if (settingsReminderTimeValue.equals(appContext.getString(R.string.settings_reminder_value_at_parking_end))) {
            Timber.d("At parking end");
        } else {
            try {
                int minutesToBeginReminderBeforeTotalParkingTime = Integer.parseInt(settingsReminderTimeValue);
                // The long literal makes the multiplication by 1000 run in long arithmetic;
                // minutes times 60 is still computed as an int first.
                long millisecondsToBeginReminderBeforeTotalParkingTime = minutesToBeginReminderBeforeTotalParkingTime * 60 * 1000L;
                parkingEndTime = parkingEndTime - millisecondsToBeginReminderBeforeTotalParkingTime;
                if (parkingEndTime <= curTime) {
                    // reminder time is in the past, remind at parking end
                    parkingEndTime = endTime.getTime();
                }
                Timber.d("settingsReminderTimeValue > %s: ", minutesToBeginReminderBeforeTotalParkingTime);
            } catch (NumberFormatException e) {
                Timber.d("Cannot convert to Integer (should always be possible), canceling alarm...");
                return;
            }
        }

        // Alarms are set only for a future time; an ended parking gets neither the one-shot alarm
        // nor the repeating alarm.
        if (parkingEndTime > curTime) {

            Timber.d("Alarm set for: %s", new Date(parkingEndTime).toString());
            // ALARM
            Intent reminderIntent = createReminderAlarmIntent(poiLocationId);
            // The extras carry the real parking end rather than the reminder time, so the receiver
            // shows the end time.
            fillIntentData(reminderIntent, poiLocationId, transactionId, isStartStop, endTime.getTime(), userId);
            // Registering an alarm with an equal PendingIntent replaces the earlier alarm, and
            // FLAG_UPDATE_CURRENT refreshes its extras, so rescheduling a location leaves one
            // reminder for it.
            PendingIntent alarmIntent = PendingIntent.getBroadcast(appContext, 0, reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // On API 23 and above, setExactAndAllowWhileIdle lets the alarm fire during Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, parkingEndTime, alarmIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, parkingEndTime, alarmIntent);
            }
            if (permanentReminder) {
                // Repetition
                Intent longRunningReminderIntent = createLongRunningAlarmIntent(poiLocationId);
                fillIntentData(longRunningReminderIntent, poiLocationId, transactionId, isStartStop, endTime.getTime(), userId);

                PendingIntent longRunningPendingIntent = PendingIntent.getBroadcast(appContext, 0, longRunningReminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // Here parkingEndTime is always after curTime, so timeDiff is negative and only
                // its size is used. A reminder more than 60 minutes away repeats every 5 minutes,
                // more than 15 minutes away every 2 minutes, and otherwise every minute. For
                // example, 40 minutes away gives a 2-minute period. The period is fixed when the
                // alarm is set.
                long timeDiff = curTime - parkingEndTime;
                long longrunningPeriodDuration = 60 * 1000;
                if (Math.abs(timeDiff) > 60 * 60 * 1000) {
                    longrunningPeriodDuration = 5 * 60 * 1000;
                } else if (Math.abs(timeDiff) > 15 * 60 * 1000) {
                    longrunningPeriodDuration = 2 * 60 * 1000;
                }
                // Non-waking and inexact, starting now; the receiver refreshes the notification on
                // each delivery or cancels the alarm once the parking no longer matches.
                alarmManager.setInexactRepeating(AlarmManager.RTC, curTime, longrunningPeriodDuration, longRunningPendingIntent);
                // show the active parking notification
                myNotificationManager.createParkingActiveNotification(poiLocationId, transactionId, startTime, endTime, isStartStop, userId, true);
            }
        } else {
            Timber.d("Could not set alarm...");
        }
    }

    private void fillIntentData(Intent reminderIntent, String poiLocationId, String transactionId, boolean isStartStop, long parkingEndTime, String userId) {
        reminderIntent.putExtra(ReminderManager.EXTRA_EXPIRY_TIME, parkingEndTime);
        reminderIntent.putExtra(ReminderManager.EXTRA_POI_ID, poiLocationId);
        reminderIntent.putExtra(ReminderManager.EXTRA_IS_START_STOP, isStartStop);
        reminderIntent.putExtra(ReminderManager.EXTRA_TRANSACTION_ID, transactionId);
        reminderIntent.putExtra(ReminderManager.EXTRA_USER_ID, userId);

    }

    /**
     * Removes both alarms for the location and the active-parking notification.
     */
    public void cancelAllAlarms(String poiLocationId) {
        cancelReminderAlarm(poiLocationId);
        cancelLongRunningAlarm(poiLocationId);
        myNotificationManager.cancelParkingActiveNotification();
    }

    private void cancelReminderAlarm(String poiLocationId) {
        Intent intent = createReminderAlarmIntent(poiLocationId);
        // Cancelling needs a PendingIntent equal to the scheduled one, so it uses the same intent
        // builder and request code 0.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(alarmIntent);
    }

    private Intent createReminderAlarmIntent(String poiLocationId) {
        Intent intent = new Intent(appContext, ReminderBroadcastReceiver.class);
        intent.setDataAndType(Uri.parse(ALARM_INTENT_DATA_URI + poiLocationId), ALARM_INTENT_DATA_TYPE);
        intent.setAction(INTENT_ACTION_PARK_REMINDER);
        return intent;
    }

    /**
     * Package-visible so that ReminderBroadcastReceiver can stop the repeating alarm itself.
     */
    void cancelLongRunningAlarm(String poiLocationId) {
        Timber.d("cancelLongRunningAlarm");
        Intent longRunningReminderIntent = createLongRunningAlarmIntent(poiLocationId);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(appContext, 0, longRunningReminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(alarmIntent);
    }

    private Intent createLongRunningAlarmIntent(String poiLocationId) {
        Intent intent = new Intent(appContext, ReminderBroadcastReceiver.class);
        // A separate URI prefix and action keep this PendingIntent distinct from the one-shot
        // reminder for the same location.
        intent.setDataAndType(Uri.parse(ALARM_LONG_RUNNING_INTENT_DATA_URI + poiLocationId), ALARM_INTENT_DATA_TYPE);
        intent.setAction(INTENT_ACTION_PARK_REMINDER_LONG_RUNNING);
        return intent;
    }
}
