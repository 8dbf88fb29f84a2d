/*
 * Event with no data; subscribers react to its type alone.
 */
package com.talvabex.travipay.events;

public class TaxiStopEvent {
    public TaxiStopEvent() {
    }
}
