/*
 * Bus backed by a BehaviorRelay: each new subscriber first receives the most recently posted item,
 * then every later one.
 */
package com.talvabex.appcore.bus;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

public final class RxBehaviorBus<T> implements RxBus<T> {
    private final Relay<T> relay = BehaviorRelay.create();

    @Override
    public void post(T item) {
        relay.accept(item);
    }

    @Override
    public Observable<T> observe() {
        return relay;
    }
}
