// Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks, not on these machines):
// the blocking await the workers and RemoteConfigManager use.
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {

    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        if (!task.await(timeout, unit)) throw new TimeoutException("Timed out waiting for Task");
        if (!task.isSuccessful()) throw new ExecutionException(task.getException());
        return task.getResult();
    }

    private Tasks() {
    }
}
