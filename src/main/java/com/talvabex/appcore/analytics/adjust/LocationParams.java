/*
 * Singleton builder for the location-based events. Each getEvent call replaces the decorator list
 * with one fresh LocationDecorator, so the event carries the cache values current at that call.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class LocationParams extends EventParams {
    private static final LocationParams instance = new LocationParams();

    private LocationParams() {
    }

    public static LocationParams getInstance() {
        return instance;
    }

    @Override
    public AdjustEvent getEvent(String event, AdjustParamsCache cache) {
        // Clearing first keeps decorators from piling up on the shared instance across calls.
        decorators.clear();
        decorators.add(new LocationDecorator(cache));
        return super.getEvent(event);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + super.toString();
    }
}
