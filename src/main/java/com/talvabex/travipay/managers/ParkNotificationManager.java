/*
 * Shows two parking notifications: an ongoing one for the running session with a progress bar of
 * the minutes left, and a one-off reminder with sound, light and vibration. Both open MapActivity
 * through the same prolongation intent, which carries the location, the start/stop flag and the
 * transaction id. The ongoing notification's builder is held in currentActiveBuilder, and
 * cancelling clears it. The public methods are synchronized because they share that state.
 */
package com.talvabex.travipay.managers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.R;
import com.talvabex.travipay.map.MapActivity;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ParkNotificationManager {
    /**
     * A fixed id makes each update replace the same ongoing notification; the reminder uses 343,
     * so both can show together.
     */
    public static final int NOTIFICATION_PARK_ACTIVE = 346;

    private Context appContext;
    private NotificationManager notificationManager;

    private final SystemTimeFormat systemTimeFormat;
    /**
     * Compared with the given transaction id before the held builder is reused; cancelling sets it
     * to -1.
     */
    long currentActiveTransactionId;
    NotificationCompat.Builder currentActiveBuilder;

    public ParkNotificationManager(Context context, SystemTimeFormat systemTimeFormat) {
        this.appContext = context.getApplicationContext();
        this.notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.systemTimeFormat = systemTimeFormat;
    }

    /* Notification for active session */
    public synchronized void createParkingActiveNotification(long poiLocationId, long final_transaction_id, @NonNull Date startTime, @NonNull Date endTime, boolean isStartStop) {
        Timber.d("createParkingActiveNotification");
        Date now = Calendar.getInstance().getTime();
        // Acts only when the range is non-empty and now lies in [startTime, endTime); otherwise
        // nothing is posted or changed.
        if (startTime.before(endTime) && now.before(endTime) && !now.before(startTime)) {
            if (currentActiveBuilder == null || currentActiveTransactionId != final_transaction_id){
                String text;
                text = String.format("%s %s", appContext.getString(R.string.reminder_long_running_title).trim(),
                        systemTimeFormat.formatDateTime(endTime));
                PendingIntent prolongPendingIntent = createPendingAction(poiLocationId, isStartStop, final_transaction_id);

                currentActiveBuilder = new NotificationCompat.Builder(appContext)
                        .setContentText(text)
                        .setAutoCancel(false)
                        .setColor(ContextCompat.getColor(appContext, R.color.main_blue))
                        .setSmallIcon(R.drawable.ic_stat_parking)
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
                        .setContentTitle(appContext.getText(R.string.app_name))
                        .setContentIntent(prolongPendingIntent)
                        .setOngoing(true);
                if (isStartStop) {
                    currentActiveBuilder.addAction(R.drawable.ic_action_prolong_parking,
                            appContext.getString(R.string.notify_action_stop_transaction), prolongPendingIntent);
                } else {
                    currentActiveBuilder.addAction(R.drawable.ic_action_prolong_parking,
                            appContext.getString(R.string.notify_action_park_prolong), prolongPendingIntent);
                }
            }
            long finalTime = endTime.getTime();
            long interval = finalTime - now.getTime(); // left
            long allInterval = finalTime - startTime.getTime(); // all
            // Minutes left, rounded up by truncating and adding one; max is the whole session in
            // minutes. For a 10:00–11:00 session at 10:20:30, 39.5 minutes remain, so progress is
            // 40 of 60.
            int progress = ((int) (interval / 1000L / 60L)) + 1;
            int max = (int) (allInterval / 1000L / 60L);
            // At the exact start, the time left equals the whole session, so progress would be max
            // + 1; here 61 is clamped to 60.
            if (progress > max){
                progress = max;
            }

            currentActiveBuilder.setProgress(max, progress, false);
            notificationManager.notify(NOTIFICATION_PARK_ACTIVE, currentActiveBuilder.build());
        }
    }

    /**
     * Clearing the builder means the next create call builds a fresh notification.
     */
    public synchronized void cancelParkingActiveNotification() {
        currentActiveTransactionId = -1;
        currentActiveBuilder = null;
        Timber.d("cancelParkingActiveNotification");
        notificationManager.cancel(NOTIFICATION_PARK_ACTIVE);
    }

    public synchronized void createParkingReminderNotification(long poiLocationId, Date time, boolean isStartStop, long final_transaction_id) {
        Timber.d("createParkingReminderNotification");
        String text = String.format("%s %s", appContext.getString(R.string.reminder_title).trim(),
                systemTimeFormat.formatDateTime(time));
        PendingIntent prolongPendingIntent = createPendingAction(poiLocationId, isStartStop, final_transaction_id);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Lights blink 1000 ms on and 1000 ms off. The vibration waits 0 ms, vibrates 100 ms, then
        // pauses 1000 ms. Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(appContext)
                .setContentText(text)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(appContext, R.color.main_blue))
                .setSmallIcon(R.drawable.ic_stat_parking)
                .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(appContext.getText(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(prolongPendingIntent)
                .setLights(Color.BLUE, 1000, 1000)
                .setSound(soundUri)
                .addAction(R.drawable.ic_action_prolong_parking, appContext.getString(R.string.notify_action_park_prolong), prolongPendingIntent)
                .setVibrate(new long[]{0, 100, 1000});
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(343, mBuilder.build());
    }

    private PendingIntent createPendingAction(long poiLocationId, boolean isStartStop, long final_transaction_id) {
        Intent intent = new Intent(appContext, MapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction("EXTRA_DIRECT_PROLONGATION_ACTION");
        intent.putExtra("EXTRA_DIRECT_PROLONGATION_POILOCATION_ID", poiLocationId);
        intent.putExtra("EXTRA_DIRECT_PROLONGATION_IS_START_STOP", isStartStop);
        intent.putExtra("EXTRA_DIRECT_PROLONGATION_TRANSACTION_ID", final_transaction_id);
        // Request code 0 and the fixed action make every call match one PendingIntent, because
        // Intent matching ignores extras. FLAG_UPDATE_CURRENT overwrites its extras with the
        // latest ids for every notification that uses it.
        return PendingIntent.getActivity(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
