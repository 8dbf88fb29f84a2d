/*
 * Delivers items straight to current subscribers, but holds the latest item posted while nobody
 * listens and replays it on the main thread shortly after someone subscribes.
 */
package com.talvabex.appcore.bus;

import android.os.Handler;
import android.os.Looper;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

public final class RxStickyBus<T> implements RxBus<T> {
    private final Relay<T> relay = PublishRelay.create();

    private final Handler subscriberHandler = new Handler(Looper.getMainLooper());

    private T cachedItem = null;

    @Override
    public synchronized void post(T item) {
        if (relay.hasObservers()) {
            relay.accept(item);
        } else {
            // Only one item is kept, so a second post with no observers overwrites the first.
            cachedItem = item;
        }
    }

    @Override
    public Observable<T> observe() {
        // Each subscription schedules a push 50 ms later, and disposing clears every pending
        // callback on this bus's handler, not just the one for this subscriber.
        return relay.doOnSubscribe(disposable ->
                    subscriberHandler.postDelayed(this::pushFromCache, 50))
                .doOnDispose(() -> subscriberHandler.removeCallbacksAndMessages(null));
    }

    /**
     * Synchronized like post, so a concurrent post cannot slip in between delivering and clearing
     * the cached item.
     */
    private synchronized void pushFromCache() {
        T itemFromCache = cachedItem;
        if (itemFromCache != null) {
            relay.accept(itemFromCache);
            cachedItem = null;
        }
    }
}
