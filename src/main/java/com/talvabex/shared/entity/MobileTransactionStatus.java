/*
 * Maps numeric transaction status codes to one of three display categories: failed, obsolete or
 * active. A confirmed parking transaction is judged by its end time against the current clock.
 */
package com.talvabex.shared.entity;

import java.util.Calendar;
import java.util.Date;

public class MobileTransactionStatus {

    /**
     * These are the status codes that processType compares against; only INIT, Pending, Active and
     * Confirmed lead to anything other than FAILED.
     */
    public static final int INIT = 1;
    public static final int Confirmed = 2;
    public static final int Canceled = 3;
    public static final int TimeOut = 4;
    public static final int SystemCanceled = 5;
    public static final int Pending = 6;
    public static final int Active = 7;
    public static final int TicketDoesntExist = 8;
    public static final int PermanentlyFailed = 9;
    public static final int BillingFailed = 10;
    public static final int TemporarilyFailed = 11;
    public static final int TicketParsingFailed = 12;
    public static final int GarageUnknown = 13;
    public static final int InsufficientFunds = 14;
    public static final int FundsExceeded = 15;

    public enum TranDisplayType {
        FAILED,
        OBSOLETE,
        ACTIVE
    }

    public static TranDisplayType processType(int transactionStatus, int transactionServiceCode, Date validFrom, Date validTo) {
        TranDisplayType type = TranDisplayType.FAILED;

        switch (transactionStatus) {
            case INIT:
                type = TranDisplayType.ACTIVE;
                break;
            case Active:
            case Pending:
                type = TranDisplayType.ACTIVE;
                break;
            // Confirmed parking with an end time stays ACTIVE until the current time passes
            // validTo, because after is strict; for example, an end one hour ahead gives ACTIVE
            // and an end one hour ago gives OBSOLETE.
            case Confirmed: {
                // is confirmed -- consider it obsolete depending on other conditions
                if (transactionServiceCode == Transaction.TYPE_PARK && validTo != null) {
                    // if parking, consider its time range
                    final Date currentDate = Calendar.getInstance().getTime();
                    type = currentDate.after(validTo) ? TranDisplayType.OBSOLETE : TranDisplayType.ACTIVE;
                } else {
                    // any other confirmed transaction is past data -> Obsolete
                    type = TranDisplayType.OBSOLETE;
                }
                break;
            }
            // Every failure code and any unknown number, including 0, ends up here.
            default:
                type = TranDisplayType.FAILED;
                break;
        }

        return type;
    }
}
