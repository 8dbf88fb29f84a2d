/*
 * Singleton that builds a voucher Adjust event from location, profile and voucher decorators,
 * recreated from the given cache on each call before the base getEvent is invoked with the token.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class VoucherParams extends EventParams {
    private static final VoucherParams instance = new VoucherParams();

    private VoucherParams() {}

    public static VoucherParams getInstance() {
        return instance;
    }

    @Override
    public AdjustEvent getEvent(String adjustEventToken,
                                AdjustParamsCache cache) {
        // Reset so the shared instance never carries decorators over from a previous call.
        decorators.clear();
        decorators.add(new LocationDecorator(cache));
        decorators.add(new ProfileDecorator(cache));
        decorators.add(new VoucherDecorator(cache));
        return super.getEvent(adjustEventToken);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + super.toString();
    }
}
