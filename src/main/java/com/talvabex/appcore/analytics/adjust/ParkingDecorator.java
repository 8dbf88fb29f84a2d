/*
 * Adds four parking-session callback parameters to an Adjust event, using values copied from an
 * AdjustParamsCache when the decorator is built. The Params classes create one per event and add
 * it to their decorators list; addParams writes the stored values and toString renders them as
 * name=value pairs.
 */
package com.talvabex.appcore.analytics.adjust;

import com.adjust.sdk.AdjustEvent;

public class ParkingDecorator implements IEventDecorator {

    private final String parkingSessionType;

    private final String parkingSessionTimeModel;

    private final String parkingSessionZone;

    private final String parkingSessionDuration;

    /**
     * The cache is read once here, so later changes to the cache do not alter the parameters of a
     * decorator that already exists.
     */
    ParkingDecorator(AdjustParamsCache cache) {
        parkingSessionType = cache.getParkingSessionType();
        parkingSessionTimeModel = cache.getParkingSessionTimeModel();
        parkingSessionZone = cache.getParkingSessionZone();
        parkingSessionDuration = cache.getParkingSessionDuration();
    }

    @Override
    public void addParams(AdjustEvent adjustEvent) {
        // Keys are fixed snake_case names, and each value is the field captured at construction.
        adjustEvent.addCallbackParameter("parking_session_type",
                parkingSessionType);

        adjustEvent.addCallbackParameter("parking_session_time_model",
                parkingSessionTimeModel);

        adjustEvent.addCallbackParameter("parking_session_zone",
                parkingSessionZone);

        adjustEvent.addCallbackParameter("parking_session_duration",
                parkingSessionDuration);
    }

    @Override
    public String toString() {
        return
                "parkingSessionType=" + parkingSessionType
                        + "; parkingSessionTimeModel=" + parkingSessionTimeModel
                        + "; parkingSessionZone=" + parkingSessionZone
                        + "; parkingSessionDuration=" + parkingSessionDuration;
    }
}
