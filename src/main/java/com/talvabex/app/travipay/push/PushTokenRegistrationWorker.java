/*
 * Keeps one weekly background job that re-registers the push token. enqueue checks whether a new
 * periodic request is needed by looking up the work id it stored earlier in a private preferences
 * file. A missing or malformed id, a failed lookup, or work that is neither running nor enqueued
 * leads to a new request being scheduled and its id stored. The scheduled job runs doWork, which
 * asks FirebasePushProvider to register any token and, in debuggable builds, counts its runs in
 * debug values.
 */
package com.talvabex.app.travipay.push;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.R;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.core.AppConfig;
import com.talvabex.core.utils.DebugValues;
import com.talvabex.core.utils.Reporting;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Periodically checks if current push tokens have been synched
 */
public class PushTokenRegistrationWorker extends Worker {

    private static final String FILE_WORKER = "workers.prefs";
    private static final String KEY_EXISTING_TASK_UUID = "periodic_token_registration_uuid";

    /**
     * Taken from the application component when the worker is constructed, so MyApplication must
     * be initialised before WorkManager creates the worker.
     */
    private final FirebasePushProvider firebasePushProvider = MyApplication.getInstance().component().firebasePushProvider();

    public PushTokenRegistrationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    /**
     * Enqueues the token registration worker, if needed
     * @param context Context
     */
    public static void enqueue(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_WORKER, Context.MODE_PRIVATE);

        boolean shouldExecute = false;
        String uuidStr = sharedPreferences.getString(KEY_EXISTING_TASK_UUID, null);
        if (isValidUUID(uuidStr)) {
            UUID workId = UUID.fromString(uuidStr);
            // future.get() below blocks the calling thread until WorkManager answers.
            ListenableFuture<WorkInfo> future = WorkManager.getInstance(context).getWorkInfoById(workId);
            try {
                WorkInfo info = future.get();
                // A periodic request sits in ENQUEUED between runs, so a live weekly job counts as
                // running and no duplicate is added.
                shouldExecute = !isRunning(info);
                Timber.d("Work exists for provided ID, shouldExecute -> %b", shouldExecute);
            } catch (Throwable throwable) {
                Timber.d(throwable, "Failed to resolve any work for provided UUID. Cancelling. UUID -> '%s'", uuidStr);
                // The stored id is cancelled first, so a job still scheduled under it does not run
                // alongside the replacement.
                WorkManager.getInstance(context).cancelWorkById(workId);
                shouldExecute = true;
            }
        } else {
            Timber.d("Cannot verify work. uuid str -> '%s'", uuidStr);
            shouldExecute = true;
        }

        if (shouldExecute) {
            String workerId = startWorker(context);
            Reporting.info(String.format("Starting a new worker with UUID -> '%s'", workerId));
            // The new id replaces the old one, so the next enqueue call checks this request.
            sharedPreferences.edit().putString(KEY_EXISTING_TASK_UUID, workerId).apply();

            if (AppConfig.debuggable()) {
                DebugValues.setString(R.string.pref_debug_copy_worker_id_value, workerId);
                // Debug builds record the new id and reset the run counter that doWork increments.
                DebugValues.setInt(R.string.pref_debug_copy_worker_run_times, 0);
            }
        }
    }


    private static String startWorker(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // Runs every 7 days, and only while a network connection is available.
        final PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PushTokenRegistrationWorker.class, 7, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(context).enqueue(request);
        return request.getId().toString();
    }

    private static boolean isRunning(WorkInfo workInfo) {
        // A null WorkInfo counts as not running, which makes enqueue schedule new work.
        if (workInfo == null) return false;

        return WorkInfo.State.RUNNING == workInfo.getState() || WorkInfo.State.ENQUEUED == workInfo.getState();
    }

    /**
     * A null string or malformed text makes UUID.fromString throw, and that is reported as false.
     */
    private static boolean isValidUUID(String str) {
        try {
            UUID uuid = UUID.fromString(str);
            return uuid != null;
        }  catch (Throwable e) {
           Timber.d("Provided uuid string is not a valid UUID -> '%s'", str);
           return false;
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        Reporting.debug("Worker#doWork");

        // Whether there is a token to send is decided inside tryRegisterPushTokenIfAny, and this
        // call's outcome does not change the Result returned.
        firebasePushProvider.tryRegisterPushTokenIfAny();

        if (AppConfig.debuggable()) {
            int runTimes = DebugValues.getInt(R.string.pref_debug_copy_worker_run_times);
            // The counter is incremented before it is logged and stored, so a stored 2 is logged
            // and saved as 3.
            Timber.d("Worker executed '%d' times", ++runTimes);
            DebugValues.setInt(R.string.pref_debug_copy_worker_run_times, runTimes);
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
