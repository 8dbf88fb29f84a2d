package com.talvabex.shared.ws.parkpayment;

import android.text.TextUtils;

import java.util.Date;

/**
 * A pay-in-advance parking transaction as the backend answers the init, exact-price and confirm
 * calls: init fixes the price and the parking window, confirm adds the ticket PIN.
 */
public class ParkPayTransaction {

    public long transactionID;
    public int poiLocationID;
    public Float price;
    public Date parkingStart;
    public Date parkingEnd;
    public String pin;

    /** A price was computed for the chosen time. */
    public boolean isOkForExactPrice() {
        return price != null;
    }

    /** The transaction exists with its price and parking window, ready to be confirmed. */
    public boolean isOkInit() {
        return transactionID > 0 && price != null && parkingStart != null && parkingEnd != null;
    }

    /** The initialized transaction was paid: it has its parking window and a ticket PIN. */
    public boolean isOkPaymentConfirm() {
        return transactionID > 0 && parkingStart != null && parkingEnd != null && !TextUtils.isEmpty(pin);
    }
}
