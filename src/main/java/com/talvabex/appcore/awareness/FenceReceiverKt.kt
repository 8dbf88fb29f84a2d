/*
 * Adds and removes the two activity fences through the Awareness fence client and defines the
 * constants that the receiver and workers share. Both fences deliver through one broadcast
 * PendingIntent to FenceReceiver, which tells them apart by key. The two state values link the
 * fence data to FenceStore: DrivingFenceWorker matches the incoming state against
 * START_WALKING_STATE and then stores STOP_DRIVING_STATE.
 */
@file:JvmName("FenceReceiverKt")

package com.talvabex.appcore.awareness

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.awareness.fence.DetectedActivityFence
import com.google.android.gms.awareness.fence.FenceUpdateRequest
import timber.log.Timber

const val START_WALKING_STATE = 2

const val STOP_DRIVING_STATE = 1

const val WALKING_FENCE_WORK = "WALKING_FENCE_WORK"

const val FENCE_STATE = "FENCE_STATE"

const val FENCE_DRIVING_KEY = "FENCE_DRIVING_KEY"

const val FENCE_WALKING_KEY = "FENCE_WALKING_KEY"

fun registerFences(applicationContext: Context) {
    val intent = Intent(applicationContext, FenceReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(
        applicationContext,
        191011,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    // stopping fires when in-vehicle activity ends, and starting fires when walking begins.
    val drivingFence = DetectedActivityFence.stopping(DetectedActivityFence.IN_VEHICLE)
    val walkingFence = DetectedActivityFence.starting(DetectedActivityFence.WALKING)
    val fenceRequest = FenceUpdateRequest.Builder()
        .addFence(FENCE_DRIVING_KEY, drivingFence, pendingIntent)
        .addFence(FENCE_WALKING_KEY, walkingFence, pendingIntent)
        .build()

    updateFences(applicationContext, fenceRequest, "registered")
}

fun removeFences(applicationContext: Context) {
    // Removal goes by key alone, so it undoes exactly what registerFences added.
    val fenceRequest = FenceUpdateRequest.Builder()
        .removeFence(FENCE_DRIVING_KEY)
        .removeFence(FENCE_WALKING_KEY)
        .build()

    updateFences(applicationContext, fenceRequest, "removed")
}

private inline fun updateFences(
    applicationContext: Context,
    fenceRequest: FenceUpdateRequest,
    action: String
) {
    // The update runs asynchronously, and its outcome is only logged: callers get no result, and a
    // failure is not retried.
    Awareness.getFenceClient(applicationContext).updateFences(fenceRequest)
        .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Fence was successfully $action.")
            } else {
                Timber.i("Fence could not be $action: ${task.exception}")
            }
        }
}
