/*
 * Singleton that builds a parking Adjust event: it fills the inherited decorators list with
 * location, profile and parking decorators, then delegates to the base getEvent with only the
 * token.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class ParkingParams extends EventParams {
    private static final ParkingParams instance = new ParkingParams();

    private ParkingParams() {}

    public static ParkingParams getInstance() {
        return instance;
    }

    @Override
    public AdjustEvent getEvent(String adjustEventToken,
                                AdjustParamsCache cache) {
        // The list is cleared first because the instance is shared, so decorators from an earlier
        // call do not pile up.
        decorators.clear();
        decorators.add(new LocationDecorator(cache));
        decorators.add(new ProfileDecorator(cache));
        decorators.add(new ParkingDecorator(cache));
        return super.getEvent(adjustEventToken);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + super.toString();
    }
}
