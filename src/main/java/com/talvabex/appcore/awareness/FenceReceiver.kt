/*
 * Receives Awareness fence broadcasts and hands each one to a one-time WorkManager job instead of
 * handling it inside the receiver. The fence key picks the worker class, and the fence's current
 * state goes to the worker as an int under FENCE_STATE. Driving jobs are simply enqueued, but
 * walking jobs go through unique work named WALKING_FENCE_WORK.
 */
package com.talvabex.appcore.awareness

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.awareness.fence.FenceState

class FenceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val fenceState = FenceState.extract(intent)
        // Keys other than the two added in registerFences fall through and are ignored.
        when (fenceState.fenceKey) {
            FENCE_DRIVING_KEY -> enqueueDrivingWorker(context, fenceState)
            FENCE_WALKING_KEY -> enqueueWalkingWorker(context, fenceState)
        }
    }

    /**
     * Every broadcast adds a new job, and DrivingFenceWorker returns early once FenceStore already
     * holds STOP_DRIVING_STATE.
     */
    private fun enqueueDrivingWorker(context: Context, fenceState: FenceState) {
        val workRequest = OneTimeWorkRequest.Builder(DrivingFenceWorker::class.java)
            .setInputData(fenceState.getData())
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    private fun enqueueWalkingWorker(context: Context, fenceState: FenceState) {
        val workRequest = OneTimeWorkRequest.Builder(WalkingFenceWorker::class.java)
            .setInputData(fenceState.getData())
            .build()

        // With KEEP, a walking broadcast is dropped while an earlier walking job is still pending
        // or running.
        WorkManager.getInstance(context)
            .beginUniqueWork(
                WALKING_FENCE_WORK,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
            .enqueue()
    }

    private fun FenceState.getData() =
        Data.Builder().putInt(FENCE_STATE, this.currentState).build()
}
