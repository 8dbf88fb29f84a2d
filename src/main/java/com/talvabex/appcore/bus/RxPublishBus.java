/*
 * Bus backed by a PublishRelay: subscribers receive only items posted after they subscribe, and
 * items posted while no one is subscribed are dropped.
 */
package com.talvabex.appcore.bus;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

public final class RxPublishBus<T> implements RxBus<T> {
    private final Relay<T> relay = PublishRelay.create();

    @Override
    public void post(T item) {
        relay.accept(item);
    }

    @Override
    public Observable<T> observe() {
        return relay;
    }
}
