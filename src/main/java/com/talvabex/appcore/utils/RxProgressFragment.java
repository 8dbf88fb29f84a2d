package com.talvabex.appcore.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.talvabex.appcore.R;
import com.talvabex.appcore.widgets.SimpleErrorDialog;
import com.talvabex.core.ResponseException;
import com.talvabex.core.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * A base class for displaying simple progress indication to user while executing e.g.
 * networking call in the background.
 * <p>
 * The running {@link Observable} is kept in a {@link RxProgressViewModel} so that it survives
 * configuration changes.
 *
 * @param <T> The type of data that is being received.
 */
public abstract class RxProgressFragment<T> extends DialogFragment implements
        Observer<T> {

    /**
     * Starts as already disposed, so dispose() before the first subscription does nothing and
     * needs no null check.
     */
    private Disposable disposable = Disposables.disposed();
    private RxProgressViewModel<T> viewModel;

    /**
     * Creates a new {@link Observable}.
     * <p>
     * It will be subscribed to in {@link #onStart}, and will be {@link #stopObservable() stopped}
     * in {@link #onDestroy} when this fragment is being removed or its activity is finishing.
     *
     * @return {@link Observable} of {@link T}.
     */
    @NonNull
    protected abstract Observable<T> createObservable();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment and survives configuration changes, so a
        // recreated fragment finds the same running work.
        viewModel = ViewModelProviders.of(this).get(getKey(), RxProgressViewModel.class);
    }

    /**
     * Runs on every start, so a recreated fragment subscribes again to the cached Observable.
     */
    @Override
    public void onStart() {
        super.onStart();

        Timber.d("onStart; key -> '%s'", getKey());

        // create or subscribe to Observable<T>
        startObservable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Timber.d("onDestroy; key -> %s", getKey());

        // Only a final removal or a finishing activity stops the shared work. On a configuration
        // change only this subscription is dropped, so the work keeps running for the next
        // instance.
        if (isRemoving() || isFinishing()) {
            stopObservable();
        } else {
            dispose();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getDialogMessage(dialog.getContext()));
        dialog.setIndeterminate(true);
        // Touching outside never cancels. A cancel, such as a back press, arrives in onCancel and
        // stops the work.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        Timber.d("onCancel; key -> '%s'", getKey());

        stopObservable();
    }

    @Override
    public void onSubscribe(final Disposable disposable) {
        Timber.d("onSubscribe");

        // Kept so that onDestroy can drop this subscription without stopping the shared
        // Observable.
        this.disposable = disposable;
    }

    @Override
    public void onError(final Throwable e) {
        Timber.e(e);
    }

    @Override
    public void onComplete() {
        Timber.d("onComplete; key -> '%s'", getKey());
    }

    /**
     * Disposes this Fragment's Subscription and also cancels the stored Observable<T>.
     */
    public void stopObservable() {
        Timber.d("Removing Observable<?> instance; key -> '%s'", getKey());

        dispose();

        viewModel.stopObservable();
    }

    /**
     * Convenience method for displaying {@code DialogFragment} with key automatically set.
     *
     * @param manager Manager to be used to display {@code this}.
     */
    public void show(FragmentManager manager) {
        final FragmentTransaction transaction = manager.beginTransaction();

        transaction.add(this, getKey());
        // Allows showing after state has been saved without throwing. The tag is getKey(), the
        // same key used for the view model.
        transaction.commitAllowingStateLoss();
    }

    protected String getDialogMessage(Context context) {
        return context.getString(R.string.dialog_progress_please_wait);
    }

    /**
     * Subscribes to {@link Observable} returned by {@link #createObservable()} which fetches data.
     * The Observable<T> is stored in the {@link RxProgressViewModel} to survive i.e. configuration
     * changes.
     * <p>
     * If the Observable<T> doesn't exist, it will be {@link #createObservable() created}
     * and run in the background.
     *
     * @param replaceExisting {@code true} if the caller wishes to replace an already running
     *                        {@link Observable} stored in the {@code RxProgressFragment}, otherwise
     *                        {@code false}.
     */
    protected void startObservable(boolean replaceExisting) {
        Timber.d("startObservable; fresh -> %b, key -> %s", replaceExisting, getKey());

        // The old Observable must be stopped first, because the view model refuses a new one while
        // one is set.
        if (replaceExisting) {
            stopObservable();
        }

        // A non-null value is the view model's BehaviorSubject, which replays its latest item to
        // this new subscriber.
        Observable<T> observable = viewModel.getObservable();

        if (observable == null) {
            Timber.d("Creating a new Observable<?> in dialog; key -> '%s'", getKey());

            observable = viewModel.setObservable(Preconditions.checkNotNull(createObservable(), "createObservable() must not return null"));
        } else {
            Timber.d("Using cached Observable<?> in dialog; key -> '%s'", getKey());
        }

        subscribe(observable);
    }

    /**
     * Serves as both the fragment tag and the view model key. Defaults to the class name.
     */
    protected String getKey() {
        return getClass().getName();
    }

    /**
     * If the {@code throwable} is a {@code ResponseException}, dismisses this dialog and shows
     * an error dialog for it instead.
     *
     * @param throwable The throwable to be handled.
     * @return {@code true} if the {@code throwable} was handled, {@code false} otherwise.
     */
    protected boolean isResponseError(Throwable throwable) {
        final FragmentActivity host = getActivity();

        if (host == null) {
            // With no attached activity no error dialog can be shown, so even a ResponseException
            // is reported as not handled.
            return false;
        }

        if (throwable instanceof ResponseException) {
            dismissAllowingStateLoss();
            new SimpleErrorDialog.Builder(throwable).show(host);

            return true;
        }

        return false;
    }

    private void subscribe(Observable<T> observable) {
        Timber.d("Subscribing to observable; key -> '%s'", getKey());

        dispose();

        // Results arrive on the main thread, so the Observer callbacks may touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    private void dispose() {
        Timber.d("Disposing 'this' subscription; isAlreadyDisposed -> '%b' key -> '%s'", disposable.isDisposed(), getKey());

        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Returns false when detached, so a destroyed fragment that is not removing only drops its
     * subscription.
     */
    private boolean isFinishing() {
        final Activity host = getActivity();

        return host != null && host.isFinishing();
    }
}
