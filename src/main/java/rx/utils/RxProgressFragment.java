/*
 * Shows a non-cancelable, indeterminate progress dialog while the observable from createObservable
 * runs, and delivers its results on the main thread to the subclass's Observer methods. The
 * observable and a single-thread executor are kept in static maps under getKey(), so a fragment
 * recreated after a configuration change resubscribes in onStart to the same, by default cached,
 * work. onSaveInstanceState only unsubscribes. onCancel, and onDestroy when the fragment is
 * removed or its activity is finishing, also shut the executor down and drop the stored
 * observable. Arguments travel through the bundle as a GsonParceler-wrapped object.
 */
package rx.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import com.talvabex.shared.AppConfigShared;
import com.talvabex.shared.R;
import com.talvabex.shared.utils.DebugUtils;
import com.talvabex.shared.utils.GsonParceler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public abstract class RxProgressFragment<T> extends AppCompatDialogFragment implements Observer<T> {
    /**
     * Static so that a recreated fragment finds the observable its predecessor started and, with
     * cache(), gets the items already emitted replayed.
     */
    private static Map<String, Observable> OBSERVABLE_CONTAINER = new ConcurrentHashMap<>(1);
    /**
     * Holds one single-thread executor per key; stopObservable shuts it down and asyncScheduler
     * creates a new one on demand.
     */
    private static Map<String, ExecutorService> EXECUTORS = new ConcurrentHashMap<>(1);
    private Subscription subscription = Subscriptions.empty();

    /**
     * Read only in onCreate, so a setArgs call made after that is not seen by getArgs until the
     * fragment is recreated.
     */
    private Object args;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getDialogMessage());
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Parcelable parcelableArgs = getArguments().getParcelable("args");
            if (parcelableArgs != null) {
                args = GsonParceler.instance().unwrap(parcelableArgs);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Passing false reuses a stored observable, so a restarted fragment reattaches to running
        // work instead of starting it again.
        startObservable(false);
    }

    // pack the arguments into the fragment's argument bundle
    public void setArgs(Object o) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putParcelable("args", GsonParceler.instance().wrap(o));
    }

    @SuppressWarnings("unchecked")
    public <T> T getArgs() {
        return (T) args;
    }

    // key identifying the cached observable and executor of this dialog
    protected String getKey() {
        // Every instance of one subclass shares this key, and so shares the same observable and
        // executor.
        return getClass().getName();
    }

    protected String getDialogMessage() {
        return getActivity().getString(R.string.dialog_progress_please_wait);
    }

    protected void startObservable(boolean shouldFresh) {
        Timber.d("startObservable (%s)> %s", shouldFresh, getKey());

        // drop the previous observable before starting a fresh one
        if (shouldFresh) {
            stopObservable();
        }

        Observable<T> observable;
        if (OBSERVABLE_CONTAINER.containsKey(getKey())) {
            Timber.d("Using cached observable in dialog: %s", getKey());
            observable = OBSERVABLE_CONTAINER.get(getKey());
        } else {
            observable = createObservable();
            if (cacheObservable()) {
                // With caching off, the stored observable runs its work again on each new
                // subscription.
                observable = observable.cache();
            }
            OBSERVABLE_CONTAINER.put(getKey(), observable);
        }

        // Drops any existing subscription so this fragment never holds more than one.
        unsubscribe();
        subscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(asyncScheduler())
                .subscribe(this);
    }

    protected Scheduler asyncScheduler() {
        // debug option to run on the IO scheduler instead of a per-key single thread executor
        if (AppConfigShared.DEBUGGABLE && DebugUtils.getDebugOption(getContext(), "USE_IO_SCHEDULER")) {
            return Schedulers.io();
        }

        ExecutorService executor = EXECUTORS.get(getKey());
        // A shut-down executor rejects new tasks, so one stopped earlier by stopObservable is
        // replaced.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
            EXECUTORS.put(getKey(), executor);
        }
        return Schedulers.from(executor);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Timber.d("onSaveInstance");
        // Detaches without removing the observable, so the work keeps running while the fragment
        // is saved and the next onStart resubscribes.
        unsubscribe();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Timber.d("onCancel");
        // Cancelling abandons the work entirely instead of keeping it for a later resubscription.
        stopObservable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy");
        // keep the observable alive when the fragment is only being recreated
        if (isRemoving() || getActivity().isFinishing()) {
            stopObservable();
        }
    }

    protected void stopObservable() {
        Timber.d("Removing static observable...");
        unsubscribe();

        ExecutorService executor = EXECUTORS.get(getKey());
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow tries to interrupt the running task and returns the queued ones, whose
            // count is logged.
            List<Runnable> runnables = executor.shutdownNow();
            Timber.d("Shutting down executor %d", runnables.size());
        }
        // Removing the entry makes the next startObservable call createObservable again.
        OBSERVABLE_CONTAINER.remove(getKey());
    }

    private void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Left null after unsubscribing, which is why the check above tests for null.
        subscription = null;
    }

    protected abstract Observable<T> createObservable();

    @Override
    public void onCompleted() {
        Timber.d("On completed");
    }

    /**
     * Subclasses that override this must call super, which prints the stack trace.
     */
    @CallSuper
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Override to return false when each subscription should run the work again instead of
     * replaying earlier results.
     */
    protected boolean cacheObservable() {
        return true;
    }
}
