package com.talvabex.shared.ws.parkpayment;

import java.util.Date;

/**
 * A start/stop parking transaction as the backend answers the start, info and stop calls:
 * PENDING until the parking has started, ACTIVE while it runs, FINISHED once stopped.
 */
public class StartStopTransaction {

    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_ACTIVE = "ACTIVE";
    public static final String STATUS_FINISHED = "FINISHED";

    public Long transactionID;
    public String transactionStatus;
    public Date parkingStart;
    public Date parkingEnd;
    public Float price;
    public Float discount;
    public Float serviceFee;
    public String pin;
    public String lpn;

    /** Started on the backend, waiting to become active: its info is to be asked next. */
    public boolean isOkForPending() {
        return transactionID != null && STATUS_PENDING.equals(transactionStatus);
    }

    /** The parking runs. */
    public boolean isOkForInit() {
        return transactionID != null && STATUS_ACTIVE.equals(transactionStatus) && parkingStart != null;
    }

    /** The parking was stopped. */
    public boolean isOkForStop() {
        return transactionID != null && STATUS_FINISHED.equals(transactionStatus);
    }

    public boolean isActiveOrFinished() {
        return STATUS_ACTIVE.equals(transactionStatus) || STATUS_FINISHED.equals(transactionStatus);
    }
}
