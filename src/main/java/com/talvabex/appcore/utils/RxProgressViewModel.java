/*
 * Keeps one running upstream observable alive across configuration changes by subscribing to it on
 * the io scheduler and relaying its events through a BehaviorSubject, so a re-created fragment
 * receives the latest item. After setObservable, stopObservable must run before another observable
 * can be set; clearing the view model also stops it.
 */
package com.talvabex.appcore.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.talvabex.core.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import timber.log.Timber;

public class RxProgressViewModel<T> extends ViewModel {
    @Nullable
    private Subject<T> subject;
    private boolean hasObservable = false;
    @Nullable
    private Disposable disposable;

    @Nullable
    Observable<T> getObservable() {
        return subject;
    }

    Observable<T> setObservable(Observable<T> observable) {
        // Setting a second observable without a stop in between fails this check, so two upstreams
        // never run side by side.
        Preconditions.checkArgument(!hasObservable, "New observable can be set only if the old one is stopped!");
        Preconditions.checkNotNull(observable);

        Timber.d("setObservable");

        hasObservable = true;
        subject = BehaviorSubject.create();

        disposable = observable.subscribeOn(Schedulers.io())
                .subscribe(subject::onNext, subject::onError, subject::onComplete);

        return subject;
    }

    void stopObservable() {
        Timber.d("stopObservable");

        hasObservable = false;

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if (subject != null) {
            // Completing an unfinished subject lets current subscribers receive onComplete before
            // the reference is dropped.
            if (!subject.hasComplete()) {
                subject.onComplete();
            }

            subject = null;
        }
    }

    @Override
    protected void onCleared() {
        Timber.d("onCleared");

        stopObservable();
    }
}
