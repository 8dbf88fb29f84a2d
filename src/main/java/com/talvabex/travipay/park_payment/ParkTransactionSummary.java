/*
 * Carries a completed parking payment to the success screen. createAdvanceSummary takes the
 * duration from the caller and leaves discount and serviceFee null. createStartStopSummary derives
 * the duration from the two dates and fills discount and serviceFee. isStartStop records which
 * factory built the instance.
 */
package com.talvabex.travipay.park_payment;

import java.util.Date;

/**
 * A helper class to pass park transaction summary data to the success screen activity.
 */
public class ParkTransactionSummary {
    public int poiLocationId;
    public String poiLocationName;
    public String cityName;

    public boolean isStartStop;
    public long transactionID;
    public Date parkingStart;
    public Date parkingEnd;
    public int durationInMinutes;

    /**
     * Boxed Floats, so amounts a factory does not set stay null rather than 0.
     */
    public Float price;
    public Float discount;
    public Float serviceFee;

    public String pin;
    public String lpn;

    public static ParkTransactionSummary createAdvanceSummary(int poiLocationId, String poiLocationName, String cityName,
            long transactionID, Date parkingStart, Date parkingEnd, float price,
            String pin, String lpn,
            int timeInMinutes) {
        ParkTransactionSummary summary = new ParkTransactionSummary();
        summary.poiLocationId = poiLocationId;
        summary.poiLocationName = poiLocationName;
        summary.cityName = cityName;
        // Advance summaries never set discount or serviceFee.
        summary.isStartStop = false;

        summary.transactionID = transactionID;
        summary.parkingStart = parkingStart;
        summary.parkingEnd = parkingEnd;

        summary.price = price;

        summary.pin = pin;
        summary.lpn = lpn;

        summary.durationInMinutes = timeInMinutes;

        return summary;
    }

    public static ParkTransactionSummary createStartStopSummary(int poiLocationId, String poiLocationName, String cityName,
            long transactionID, Date parkingStart, Date parkingEnd, float price,
            float discount, float serviceFee,
            String pin, String lpn) {
        ParkTransactionSummary summary = new ParkTransactionSummary();
        summary.poiLocationId = poiLocationId;
        summary.poiLocationName = poiLocationName;
        summary.cityName = cityName;
        summary.isStartStop = true;

        summary.transactionID = transactionID;
        summary.parkingStart = parkingStart;
        summary.parkingEnd = parkingEnd;

        summary.price = price;
        summary.discount = discount;
        summary.serviceFee = serviceFee;

        // Each timestamp is truncated to whole minutes before subtracting, so 10:00:59 to 10:01:01
        // gives 1 minute for 2 seconds; both dates must be non-null or this throws
        // NullPointerException.
        summary.durationInMinutes = (int)(parkingEnd.getTime()/1000/60 - parkingStart.getTime()/1000/60);

        summary.pin = pin;
        summary.lpn = lpn;

        return summary;
    }
}
