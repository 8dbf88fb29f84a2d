/*
 * Minimal bus contract: post pushes an item and observe returns the stream of items.
 */
package com.talvabex.appcore.bus;

import io.reactivex.Observable;

public interface RxBus<T> {
    void post(T item);

    Observable<T> observe();
}
