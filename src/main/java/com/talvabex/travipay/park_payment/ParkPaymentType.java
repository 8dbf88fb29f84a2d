/*
 * Lists the two payment modes the parking screen switches between.
 */
package com.talvabex.travipay.park_payment;

public enum ParkPaymentType {
    START_STOP, PAY_IN_ADVANCE
}
