/*
 * Holds the data shown on the garage payment success screen, which receives it through an intent
 * as a parcelable wrapped by GsonParceler. createSummary fills every field from its arguments
 * except isStartStop, which it always sets to false, and boxes the float price into the Float
 * field.
 */
package com.talvabex.travipay.garage_payment;

import java.util.Date;

public class GarageTransactionSummary {
    public String cityName;
    public String poiLocationName;
    /**
     * Package-private, like isAlreadyPaid, so only code in this package can read it.
     */
    boolean isStartStop;
    public long transactionID;
    public Date parkingStart;
    public Date parkingEnd;
    public Float price;
    public String pin;
    public String ticketCode;
    public long durationInMinutes;
    boolean isAlreadyPaid;

    public static GarageTransactionSummary createSummary(String poiLocationName, String cityName, long transactionID,
        Date parkingStart, Date parkingEnd, float price, String pin, String ticketCode,
        long durationInMinutes, boolean isAlreadyPaid) {
        GarageTransactionSummary s = new GarageTransactionSummary();
        s.poiLocationName = poiLocationName;
        s.cityName = cityName;
        s.isStartStop = false;
        s.transactionID = transactionID;
        s.parkingStart = parkingStart;
        s.parkingEnd = parkingEnd;
        s.price = price;
        s.pin = pin;
        s.ticketCode = ticketCode;
        s.durationInMinutes = durationInMinutes;
        s.isAlreadyPaid = isAlreadyPaid;
        return s;
    }
}
