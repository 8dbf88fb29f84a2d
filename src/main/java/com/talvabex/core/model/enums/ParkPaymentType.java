package com.talvabex.core.model.enums;

/**
 * Plain enum, so reordering the constants changes their ordinal() values.
 */
public enum ParkPaymentType {
    /**
     * Payment type chosen passing from PROV : interactive payment
     */
    START_STOP,
    /**
     * Payment type chosen  passing from PROV : pay in advance payment
     */
    PAY_IN_ADVANCE,
    /**
     * Payment type chosen  passing from PROV : parking disc
     */
    PARKING_DISC
}
