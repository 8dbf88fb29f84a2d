/*
 * Events the parking widget views raise toward their host: taps on park, stop, close and
 * closest-parking, with parking actions carrying a source tag, plus a vertical offset for map
 * icons.
 */
package com.talvabex.app.travipay.map.parking_widget;

import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.Poi;

public interface ParkingWidgetCallbacks {
    void onClosestParkingClick();

    void onCurrentPoiParkClick(Poi poi, String source);

    void onLastParkingClick(ActiveParking activeParking, String source);

    void onStopParkingClick(ActiveParking activeParking, String source);

    void onCloseClick();

    void updateIconsOffsets(float offset);

    /**
     * Implementation that does nothing, held by the widget views while no host is attached so they
     * can call it without null checks.
     */
    ParkingWidgetCallbacks STUB = new ParkingWidgetCallbacks() {
        @Override
        public void onClosestParkingClick() {
        }

        @Override
        public void onCurrentPoiParkClick(Poi poi, String source) {
        }

        @Override
        public void onLastParkingClick(ActiveParking activeParking, String source) {
        }

        @Override
        public void onStopParkingClick(ActiveParking activeParking, String source) {
        }

        @Override
        public void onCloseClick() {

        }

        @Override
        public void updateIconsOffsets(float offset) {

        }
    };
}
