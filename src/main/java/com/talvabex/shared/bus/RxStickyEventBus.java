package com.talvabex.shared.bus;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Observable bus that holds last posted event when no subscribers exist
 * e.g event is postet and there are no subscribers than we post event again when
 * first subscriber subscribes
 *
 * In case then event was posted to bus when subscriber exists the observable should not be
 * stored.
 */
public class RxStickyEventBus<T> {

    private T toEmmit = null;

    private Subject<T, T> bus = new SerializedSubject<>(PublishSubject.<T>create());

    public void post(T event) {
        // Stored only when nobody observes; a later unobserved post replaces it, so at most one
        // event is kept.
        if(!bus.hasObservers()) {
            toEmmit = event;
        }
        bus.onNext(event);
    }

    public Observable<T> observable() {
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                // Emitted to the first subscriber once and then cleared, so later subscribers do
                // not receive it again.
                if(toEmmit != null) {
                    T event = toEmmit;
                    toEmmit = null;
                    return bus.startWith(event);
                }
                return bus;
            }
        });
    }
}
