package com.talvabex.shared.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus using rx Observable construct
 * No actions is performed if no subscribers of events exist
 */
public class RxEventBus<T> {

    /**
     * Serialized so post may be called from several threads; PublishSubject drops events that
     * nobody observes.
     */
    private final Subject<T, T> bus = new SerializedSubject<>(PublishSubject.<T>create());

    public void post(T object) {
        bus.onNext(object);
    }

    public Observable<T> observable() {
        return bus;
    }
}
