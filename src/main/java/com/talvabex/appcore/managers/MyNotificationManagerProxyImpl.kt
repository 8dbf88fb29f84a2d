package com.talvabex.appcore.managers

import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat

import java.util.Date

/**
 *
 * The implementation is a side-effect of inter-modular dependency issues.
 * The class should be deleted as soon as possible.
 */
@Deprecated("The implementation is a side-effect of inter-modular dependency issues. The class should be deleted as soon as possible.")
class MyNotificationManagerProxyImpl: MyNotificationManagerProxy() {

    /**
     * All seven parameters are ignored, because the body throws before using any of them.
     */
    override fun createParkingActiveNotification(
        poiLocationId: String,
        transactionId: String,
        startTime: Date,
        endTime: Date,
        isStartStop: Boolean,
        userId: String,
        isLongRunning: Boolean
    ) {
        TODO("not implemented")
    }

    override fun cancelParkingActiveNotification() {
        TODO("not implemented")
    }

    override fun createParkingReminderNotification(
        poiLocationId: String,
        expiredTime: Date, 
        isStartStop: Boolean, 
        transactionId: String, 
        userId: String,
        isLongRunning: Boolean
    ) {
        TODO("not implemented")
    }

    override fun createChargingParkNotification(poiLocationId: String, title: String?, description: String) {
        TODO("not implemented")
    }

    override fun createGarageTransactionNotification(transactionId: String, title: String, description: String) {
        TODO("not implemented")
    }

    override fun createOtherNotification(title: String?, messageBody: String) {
        TODO("not implemented")
    }

    override fun createDebugActivationNotification(activationIntent: Intent) {
        TODO("not implemented")
    }

    override fun cancelDebugActivationNotification() {
        TODO("not implemented")
    }

    override fun createChargingPendingIntent(poiLocationId: String): PendingIntent {
        TODO("not implemented")
    }

    /**
     * The channel argument is never read, and the call throws rather than returning a builder.
     */
    override fun getBuilderForChannel(channel: Channel): NotificationCompat.Builder {
        TODO("not implemented")
    }
}
