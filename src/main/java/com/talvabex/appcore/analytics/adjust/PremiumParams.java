/*
 * Singleton that builds a premium Adjust event from location, profile and premium decorators,
 * rebuilt from the given cache on every call before it defers to the base getEvent with the token.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class PremiumParams extends EventParams {
    private static final PremiumParams instance = new PremiumParams();

    private PremiumParams() {}

    public static PremiumParams getInstance() {
        return instance;
    }

    @Override
    public AdjustEvent getEvent(String adjustEventToken,
                                AdjustParamsCache cache) {
        // The list is reset on each call because the shared instance keeps it between calls.
        decorators.clear();
        decorators.add(new LocationDecorator(cache));
        decorators.add(new ProfileDecorator(cache));
        decorators.add(new PremiumDecorator(cache));
        return super.getEvent(adjustEventToken);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + super.toString();
    }
}
