/*
 * Holds one TransactionsComponent for the whole process behind a lazily created singleton.
 * setComponent must run before component(), which fails its precondition check while nothing is
 * set or after clear. clear drops the reference so a later setComponent can store a new one.
 */
package com.talvabex.app.travipay.transactions;

import androidx.annotation.NonNull;

import com.talvabex.core.utils.Preconditions;

final class TransactionsComponentProvider {

    private static TransactionsComponentProvider INSTANCE;
    private TransactionsComponent transactionsComponent;

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    static TransactionsComponentProvider getInstance() {
        if (INSTANCE == null) {
            synchronized (TransactionsComponentProvider.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TransactionsComponentProvider();
                }
            }
        }
        return INSTANCE;
    }

    void setComponent(@NonNull TransactionsComponent component) {
        // A null component is checked here, at the point of setting, rather than surfacing later
        // in component().
        Preconditions.checkNotNull(component);
        this.transactionsComponent = component;
    }

    @NonNull
    TransactionsComponent component() {
        Preconditions.checkNotNull(
                transactionsComponent,
                "Cannot provide a component when the component is not initialized!"
        );
        return transactionsComponent;
    }

    void clear() {
        this.transactionsComponent = null;
    }
}
