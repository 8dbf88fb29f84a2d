/*
 * Declares the notification operations that other code calls through as an abstract class, so
 * callers depend only on this type and not on a concrete notifier. The nested Channel enum carries
 * the per-channel settings, and implementations receive one in getBuilderForChannel to get a
 * builder set up for it.
 */
package com.talvabex.appcore.managers

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat

import java.util.Date

/**
 * Transition proxy interface for separating classes.
 */
abstract class MyNotificationManagerProxy {

    /**
     * Priority takes NotificationCompat priority constants. Vibration and ringtone are nullable:
     * ACTIVE_PARKING and DEBUG leave both null, while the two high-priority channels set both.
     */
    enum class Channel(
        val id: String,
        val priority: Int,
        val color: Int,
        val vibrationPattern: LongArray?,
        val ringtoneUri: Uri?
    ) {
        /**
         * Low priority with no vibration pattern or ringtone set.
         */
        ACTIVE_PARKING(
            id = "CHANNEL_ID_ACTIVE_PARKING__V1",
            priority = NotificationCompat.PRIORITY_LOW,
            color = Color.GREEN,
            vibrationPattern = null,
            ringtoneUri = null
        ),
        /**
         * In Android's vibration format the pattern alternates wait and vibrate times in
         * milliseconds: 0 wait, then 80 on, 80 off, 80 on, 80 off, 250 on.
         */
        PARKING_REMINDER(
            id = "CHANNEL_ID_PARKING_REMINDER__V1",
            priority = NotificationCompat.PRIORITY_HIGH,
            color = Color.GREEN,
            vibrationPattern = longArrayOf(0, 80, 80, 80, 80, 250),
            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        ),
        TRANSACTIONS(
            id = "CHANNEL_ID_TRANSACTIONS__V1",
            priority = NotificationCompat.PRIORITY_HIGH,
            color = Color.GREEN,
            vibrationPattern = longArrayOf(0, 80, 80, 80, 80, 250),
            ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        ),
        /**
         * PRIORITY_MAX is the highest of the four channel priorities.
         */
        DEBUG(
            id = "CHANNEL_ID_DEBUG__V1",
            priority = NotificationCompat.PRIORITY_MAX,
            color = Color.GREEN,
            vibrationPattern = null,
            ringtoneUri = null
        )
    }

    //
    // --- Parking ---
    //

    abstract fun createParkingActiveNotification(
        poiLocationId: String,
        transactionId: String,
        startTime: Date,
        endTime: Date,
        isStartStop: Boolean,
        userId: String,
        isLongRunning: Boolean
    )

    /**
     * Takes no identifier, unlike the create call, so the implementation decides which
     * notification to cancel.
     */
    abstract fun cancelParkingActiveNotification()

    abstract fun createParkingReminderNotification(
        poiLocationId: String,
        expiredTime: Date,
        isStartStop: Boolean,
        transactionId: String,
        userId: String,
        isLongRunning: Boolean)

    //
    // --- EV Station ---
    //

    abstract fun createChargingParkNotification(poiLocationId: String, title: String?, description: String)

    /**
     * Returns the intent instead of posting anything, so the caller chooses where to attach it.
     */
    abstract fun createChargingPendingIntent(poiLocationId: String): PendingIntent

    //
    // --- In-app ---
    //

    abstract fun createGarageTransactionNotification(transactionId: String, title: String, description: String)

    abstract fun createOtherNotification(title: String?, messageBody: String)

    //
    // --- Debug / Misc ---
    //

    abstract fun createDebugActivationNotification(activationIntent: Intent)

    abstract fun cancelDebugActivationNotification()

    /**
     * Lets callers build their own notifications with the id, priority, color and alerts of the
     * given channel.
     */
    abstract fun getBuilderForChannel(channel: Channel): NotificationCompat.Builder
}
