/*
 * Event that carries a TaxiRideConfig in a public final field set at construction.
 */
package com.talvabex.travipay.events;

import com.talvabex.travipay.model.TaxiRideConfig;

public class TaxiReloadEvent {
    public final TaxiRideConfig rideConfig;

    public TaxiReloadEvent(TaxiRideConfig rideConfig) {
        this.rideConfig = rideConfig;
    }
}
