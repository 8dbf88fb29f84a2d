/*
 * Taxi availability entry whose field names serve directly as JSON keys.
 */
package com.talvabex.travipay.model;

public class TaxiAvailability {

    public TaxiGeoPoint position;
    public boolean payment_available;
    public boolean booking_available;
    public int arrive_time;
    public boolean phv_available;
    // other fields are ignored

}
