/*
 * String constants for payment type codes, matched exactly against paymentTypeCode by
 * ExtendedProfile.paymentOptions(String).
 */
package com.talvabex.shared.entity;

public class PaymentTypeCode {

    public static final String MOBILE_OPERATOR = "OPERATOR";
    public static final String CARD = "CARD";
    public static final String BANKINV = "BANKINV";
    public static final String PAYPAL = "PAYPAL";
    public static final String EXTERNAL = "EXTERNAL";
    public static final String INVOICE = "INVOICE";
    public static final String WALLET = "WALLET";
}
