/*
 * Holds payment option codes; without @StringDef, lint does not restrict their use.
 */
package com.talvabex.core.model.enums;

public @interface FsPayPaymentOption {
    String MASTERCARD = "MSTRCRD";
    String VISA = "VISA";
    String PAYPAL = "PAYPAL";
    String BANK_ACCOUNT = "BNKACCT";
}
