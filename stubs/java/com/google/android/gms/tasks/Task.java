// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks): the Play services client
// libraries can't be had on these machines, so the other stand-ins (location, awareness, Firebase)
// answer through this small task. Listeners run on the main thread, as with the real class.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class Task<TResult> {

    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    protected Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * This stub has no cancellation, so any completed task without an exception counts as
     * successful; the library's isSuccessful also requires that the task was not canceled.
     */
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null && exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenDone(() -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    protected final void setResult(TResult value) {
        finish(value, null);
    }

    protected final void setException(Exception e) {
        finish(null, e);
    }

    void await() throws InterruptedException {
        done.await();
    }

    boolean await(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException {
        return done.await(timeout, unit);
    }

    private void finish(TResult value, Exception e) {
        List<Runnable> pending;
        synchronized (this) {
            // A second completion throws a plain IllegalStateException here, while the library
            // throws DuplicateTaskCompletionException, a subclass of IllegalStateException.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Runnable r : pending) post(r);
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                listeners.add(r);
                return;
            }
        }
        post(r);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
