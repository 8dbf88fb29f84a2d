package com.talvabex.appcore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import timber.log.Timber;

/**
 * To be extended by every presenter. It handles binding and unbinding of the view.
 * The taken view instance is accessible through getView()
 */
@Deprecated
@UiThread
@SuppressWarnings("unchecked")
public abstract class BasePresenter<V> {

    /**
     * Disposables that are cleared whenever a view is dropped.
     */
    @Deprecated
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Null whenever no view is attached.
     */
    @Nullable private V view = null;

    /**
     * Attaches the view; a previously attached, different view is dropped first.
     */
    public void takeView(@NonNull V newView) throws NullPointerException {
        Objects.requireNonNull(newView, "new view must not be null");
        // Taking the already attached view again is a no-op and keeps the disposables.
        if (view != newView) {
            if (view != null) dropView(view);
            view = newView;
        }
    }

    /**
     * Releases view reference. Forgets {@code view} instance if the passed {@code droppedView} is the same.
     * Clears all added disposables.
     */
    public void dropView(@NonNull V droppedView) throws NullPointerException {
        Objects.requireNonNull(droppedView, "dropped view must not be null");
        // A view other than the attached one leaves the reference in place, but the disposables
        // are still cleared.
        if (droppedView == view) view = null;

        Timber.i("Clearing disposables %s", String.valueOf(compositeDisposable.size()));
        compositeDisposable.clear();
    }

    /**
     * @return a possibly {@code null} instance of the View. If you have to use the instance to render data on the screen make sure to call
     * {@link #hasView()} first or use {@link #getViewOrThrow()} instead.
     */
    protected final V getView() {
        return view;
    }

    /**
     * Returns the view instance if it is available or throw exception if it is not present.
     * This method is designed to be called when you expect the view instance to always exist (you assure it's not null).
     *
     * @return non-null instance of the view
     * @throws IllegalStateException if the view instance is not present.
     */
    protected final V getViewOrThrow() throws NullPointerException {
        if (hasView()) return view;

        throw new IllegalStateException("View is not attached.");
    }

    /**
     * @return true if there is an instance of the view ready to use and false if not.
     */
    protected final boolean hasView() {
        return view != null;
    }

    /**
     * Keeps a not yet disposed {@code disposable} until the next {@link #dropView(Object)}, which clears it.
     */
    @Deprecated
    protected void addDisposable(Disposable disposable) {
        if (!disposable.isDisposed()) {
            compositeDisposable.add(disposable);
        }
    }
}
