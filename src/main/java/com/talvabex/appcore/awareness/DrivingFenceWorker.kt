package com.talvabex.appcore.awareness

import android.content.Context
import android.os.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talvabex.appcore.storage.FenceStore
import com.talvabex.appcore.storage.PreferenceProvider
import timber.log.Timber

class DrivingFenceWorker(
    context: Context, params: WorkerParameters
) : Worker(context, params) {

    private val preferences: FenceStore by lazy {
        PreferenceProvider.fenceStore
    }

    override fun doWork(): Result {
        // Once STOP_DRIVING_STATE is stored, later runs return early, so the stored time stays
        // from the first stop.
        if (preferences.fenceState == STOP_DRIVING_STATE) {
            return Result.success()
        }

        val state = inputData.getInt(FENCE_STATE, 0)
        if (state == START_WALKING_STATE) {
            preferences.fenceState = STOP_DRIVING_STATE
            // Time since boot, deep sleep included: it restarts at boot, so compare it only with
            // times from the same boot.
            preferences.fenceDrivingStateTime = SystemClock.elapsedRealtime()

            Timber.d("Stop driving")
        }

        return Result.success()
    }
}
