/*
 * Singleton that builds the plainest event of the set, carrying only the location and profile
 * decorators that every other Params class also starts with.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class ProfileParams extends EventParams {
    private static final ProfileParams instance = new ProfileParams();

    private ProfileParams() {}

    public static ProfileParams getInstance() {
        return instance;
    }

    @Override
    public AdjustEvent getEvent(String adjustEventToken,
                                AdjustParamsCache cache) {
        // Emptied first, so repeated calls on the shared instance keep exactly two decorators.
        decorators.clear();
        decorators.add(new LocationDecorator(cache));
        decorators.add(new ProfileDecorator(cache));
        return super.getEvent(adjustEventToken);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ": " + super.toString();
    }
}
