/*
 * Singleton that builds the richest event: location, profile, parking, transaction and voucher
 * decorators, created fresh from the cache and added in that order before the base getEvent runs
 * with the token.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class TransactionParams extends EventParams {
    private static final TransactionParams instance = new TransactionParams();

    private TransactionParams() {}

    public static TransactionParams getInstance() {
        return instance;
    }

    @Override
    public AdjustEvent getEvent(String adjustEventToken,
                                AdjustParamsCache cache) {
        // Cleared first; without this, each call would append five more decorators to the shared
        // list.
        decorators.clear();
        decorators.add(new LocationDecorator(cache));
        decorators.add(new ProfileDecorator(cache));
        decorators.add(new ParkingDecorator(cache));
        decorators.add(new TransactionDecorator(cache));
        decorators.add(new VoucherDecorator(cache));
        return super.getEvent(adjustEventToken);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + super.toString();
    }
}
