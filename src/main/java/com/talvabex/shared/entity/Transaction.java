package com.talvabex.shared.entity;

import com.talvabex.shared.utils.GsonParceler;

import java.util.Date;

/**
 * Record of one payment. It is not Parcelable and is rendered as JSON by toString.
 */
public class Transaction {


    public String pin;

    public int status;

    /**
     * Represents time interval defined end
     */
    public Date paymentValidityEnd;

    /**
     * Represents time interval defined start
     */
    public Date paymentValidityStart;

    /**
     * Price value for validity time interval
     */
    public float price;
    /**
     * Transaction ID
     */
    public long transactionID;
    /**
     * Poi/Parking#ID
     */
    public int poiLocationID;

    /**
     * Poi Display name
     */
    public String poiLocationName;

    /**
     * Poi latitude
     */
    public double latitude;

    /**
     * Poi longitude
     */
    public double longitude;

    /**
     * Static type info
     */
    public int type;

    public String ticketCode;

    public String lpn;
    public String poiName;
    public String cityName;


    @Override
    public String toString() {
        // The output is every field serialized by the shared Gson instance, so adding a field
        // changes the logged text.
        return GsonParceler.gson().toJson(this);
    }

    /**
     * Values for the type field. These are not final, so they can be reassigned at runtime.
     */
    public static int TYPE_PARK = 1;
    public static int TYPE_GARAGE = 2;
    public static int TYPE_CHARGE = 3;
    public static int TYPE_PARK_START_STOP = 4;
}
