/*
 * Schedules and cancels the AlarmManager broadcasts that ReminderBroadcastReceiver handles for one
 * parking. makeReminderAlarm checks the ActiveParking and picks an alarm time from the user
 * settings in MyPreferences, using one setting for start-stop parkings and another for timed ones.
 * It sets a one-shot reminder at that time. In long-running mode it also starts a repeating alarm
 * and posts the active notification at once. Each kind of alarm is keyed by its action plus a data
 * URI ending in the location id. The cancel methods rebuild that same intent so AlarmManager finds
 * the matching pending alarm.
 */
package com.talvabex.travipay.managers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.talvabex.travipay.MyPreferences;
import com.talvabex.travipay.R;
import com.talvabex.travipay.model.ActiveParking;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ReminderManager {

    public static final String INTENT_ACTION_PARK_REMINDER = "travipay.intent.action.PARK_REMINDER";
    public static final String INTENT_ACTION_PARK_REMINDER_LONG_RUNNING = "travipay.intent.action.PARK_REMINDER.long";
    /**
     * Appending the location id makes intents for different locations unequal under
     * Intent.filterEquals, since every PendingIntent here uses request code 0.
     */
    private static String ALARM_INTENT_DATA_URI = "http://reminders.example/reminder/";
    private static String ALARM_LONG_RUNNING_INTENT_DATA_URI = "http://reminders.example/reminder/longrunning";
    private static String ALARM_INTENT_DATA_TYPE = "POI_LOCATION_ID";

    public final static String EXTRA_EXPIRY_TIME = "ALARM_INTENT_DATA_TIME";
    public final static String EXTRA_POI_LOCATION_ID = "EXTRA_POI_LOCATION_ID";
    public final static String EXTRA_IS_START_STOP = "EXTRA_IS_START_STOP";
    public final static String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";
    public final static String EXTRA_START_TIME = "EXTRA_START_TIME";
    public final static String EXTRA_IS_LONG_RUNNING = "EXTRA_IS_LONG_RUNNING";

    private Context appContext;
    private AlarmManager alarmManager;
    private final ParkNotificationManager parkNotificationManager;

    public ReminderManager(Context context, ParkNotificationManager parkNotificationManager) {
        appContext = context.getApplicationContext();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.parkNotificationManager = parkNotificationManager;

    }

    public void makeReminderAlarm(ActiveParking activeParking) {

        long poiLocationId = activeParking.poiLocationID;
        long transactionId = activeParking.transactionID;
        Date endTime = activeParking.timeEnd;
        Date startTime = activeParking.getStartTime();

        // With a missing date or a non-positive id nothing is scheduled, and existing alarms are
        // left untouched.
        if (startTime == null || endTime == null || poiLocationId <= 0 || transactionId <= 0) {
            Timber.d("Data is wrong %s", activeParking.toString());
            return;
        }

        boolean isStartStop = activeParking.isStartStop;

        Timber.d("makeReminderAlarm %s, %s, %s, %s", poiLocationId, transactionId, endTime, isStartStop);

        long timeOfExpirationInMilis = endTime.getTime();
        long timeOfAlarmInMilis;
        boolean isLongRunning = false;
        long now = Calendar.getInstance().getTime().getTime();

        // For start-stop parkings only the long-running setting schedules anything; "at end" and
        // unknown values return without an alarm.
        if (isStartStop) {

            String settingsStartStopValue = MyPreferences.getInstance().getSettingsReminderStartStopValue();

            if (settingsStartStopValue.equals(appContext.getString(R.string.settings_reminder_start_stop_value_no_reminder))) {
                Timber.d("Don't make reminder");
                return;
            }
            else if (settingsStartStopValue.equals(appContext.getString(R.string.settings_reminder_start_stop_value_at_end))) {
                return;
            }
            else if (settingsStartStopValue.equals(appContext.getString(R.string.settings_reminder_start_stop_value_long_running))) {
                timeOfAlarmInMilis = timeOfExpirationInMilis;
                isLongRunning = true;
            }
            else {
                return;
            }
        }
        else {
            String settingsReminderTimeValue = MyPreferences.getInstance().getSettingsReminderTimeValue();

            if (settingsReminderTimeValue.equals(appContext.getString(R.string.settings_reminder_value_no_reminder))) {
                Timber.d("Don't make reminder");
                return;
            }
            else if (settingsReminderTimeValue.equals(appContext.getString(R.string.settings_reminder_value_at_parking_end))) {
                timeOfAlarmInMilis = timeOfExpirationInMilis;
                Timber.d("At parking end");
            }
            else if (settingsReminderTimeValue.equals(appContext.getString(R.string.settings_reminder_value_long_running))) {
                timeOfAlarmInMilis = timeOfExpirationInMilis;
                isLongRunning = true;
                Timber.d("Long running");
            }
            else {

                // A numeric setting means minutes before expiry: with expiry at 12:00 and "15" the
                // alarm is 11:45, but if now is 11:50 it moves to 12:00.
                try {
                    int settingsReminderTimeInMinutes = Integer.parseInt(settingsReminderTimeValue);
                    timeOfAlarmInMilis = timeOfExpirationInMilis - (settingsReminderTimeInMinutes * 60 * 1000L);
                    if (timeOfAlarmInMilis <= now) {
                        timeOfAlarmInMilis = timeOfExpirationInMilis;
                    }
                    Timber.d("settingsReminderTimeValue > %s: ", settingsReminderTimeInMinutes);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Timber.d("Cannot convert to Integer (should always be possible), canceling alarm...");
                    return;
                }

            }

        }

        // An expiry already in the past schedules neither the reminder nor the long-running alarm.
        if (timeOfAlarmInMilis > now) {

            Timber.d("Alarm set for: %s", new Date(timeOfAlarmInMilis).toString());

            Intent intent = createReminderAlarmIntent(poiLocationId);
            // The last argument is the current time, which goes into EXTRA_START_TIME.
            fillIntentData(intent, poiLocationId, transactionId, isStartStop, timeOfExpirationInMilis, isLongRunning, now);

            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with an equal
            // intent, so calling again for the same location moves the earlier alarm instead of
            // adding one.
            PendingIntent pi = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // From API 19 set() may be delayed by the system, so setExact keeps the reminder on
            // time; older versions treat set() as exact.
            if (Build.VERSION.SDK_INT >= 19)
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeOfAlarmInMilis, pi);
            else
                alarmManager.set(AlarmManager.RTC_WAKEUP, timeOfAlarmInMilis, pi);


            if (isLongRunning) {

                Intent intentLongRunning = createLongRunningAlarmIntent(poiLocationId);
                fillIntentData(intentLongRunning, poiLocationId, transactionId, isStartStop, timeOfExpirationInMilis, isLongRunning, now);

                PendingIntent piLongRunning =  PendingIntent.getBroadcast(appContext, 0, intentLongRunning, PendingIntent.FLAG_UPDATE_CURRENT);

                // The repeat interval depends on time to expiry: more than 1 hour gives 5 minutes,
                // more than 15 minutes gives 2 minutes, else 1 minute; with expiry 40 minutes away
                // it is 2 minutes, and it does not change later.
                long diff = Math.abs(now - timeOfAlarmInMilis);
                long interval = 60000;
                if (diff > 1000 * 60 * 60)
                    interval = 5 * 60 * 1000;
                else if (diff > 1000 * 60 * 15)
                    interval = 2 * 60 * 1000;


                // RTC does not wake the device, and an inexact repeat lets the system batch calls;
                // the first call is due at once.
                alarmManager.setInexactRepeating(AlarmManager.RTC, now, interval, piLongRunning);
                // Posted immediately so the notification shows before the first repeat arrives.
                parkNotificationManager.createParkingActiveNotification(poiLocationId, transactionId, startTime, endTime, isStartStop);
            }

        }
        else {
            Timber.d("Could not set alarm...");
        }


    }

    /**
     * Both alarm kinds carry the same extras so the receiver reads them with the same keys.
     */
    private void fillIntentData(Intent intent, long poiLocationId, long transactionId, boolean isStartStop,
                                long timeOfExpirationInMilis, boolean isLongRunning, long startTime) {

        intent.putExtra(EXTRA_EXPIRY_TIME, timeOfExpirationInMilis);
        intent.putExtra(EXTRA_POI_LOCATION_ID, poiLocationId);
        intent.putExtra(EXTRA_IS_START_STOP, isStartStop);
        intent.putExtra(EXTRA_START_TIME, startTime);
        intent.putExtra(EXTRA_IS_LONG_RUNNING, isLongRunning);
        intent.putExtra(EXTRA_TRANSACTION_ID, transactionId);


    }

    public void cancelAllAlarms(long poiLocationId) {

        cancelReminderAlarm(poiLocationId);

        cancelLongRunningAlarm(poiLocationId);

    }

    public void cancelReminderAlarm(long poiLocationId) {

        // The extras do not count for intent equality, so the rebuilt intent matches the scheduled
        // alarm; if none exists the flag creates a pending intent and cancel then has nothing to
        // remove.
        PendingIntent pi = PendingIntent.getBroadcast(appContext, 0, createReminderAlarmIntent(poiLocationId), PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pi);
    }

    private Intent createReminderAlarmIntent(long poiLocationId) {

        //only one reminder for poiLocation

        //start receiver class
        Intent intent = new Intent(appContext, ReminderBroadcastReceiver.class);

        //data to the intent
        intent.setDataAndType(Uri.parse(ALARM_INTENT_DATA_URI + poiLocationId), ALARM_INTENT_DATA_TYPE);

        //right intent
        intent.setAction(INTENT_ACTION_PARK_REMINDER);

        return intent;
    }

    public void cancelLongRunningAlarm(long poiLocationId) {

        Timber.d("cancelLongRunningAlarm");
        PendingIntent pi = PendingIntent.getBroadcast(appContext, 0, createLongRunningAlarmIntent(poiLocationId), PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.cancel(pi);
    }

    /**
     * A separate URI and action keep this repeating alarm from replacing the one-shot reminder for
     * the same location.
     */
    private Intent createLongRunningAlarmIntent(long poiLocationId) {

        //start receiver class
        Intent intent = new Intent(appContext, ReminderBroadcastReceiver.class);

        //data to the intent
        intent.setDataAndType(Uri.parse(ALARM_LONG_RUNNING_INTENT_DATA_URI + poiLocationId), ALARM_INTENT_DATA_TYPE);

        //right intent
        intent.setAction(INTENT_ACTION_PARK_REMINDER_LONG_RUNNING);

        return intent;
    }

}
