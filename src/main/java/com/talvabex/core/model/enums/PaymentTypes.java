/*
 * Lists the lowercase payment-type codes lint accepts for @PaymentTypes strings; they differ from
 * the uppercase codes in PaymentType, so a value from one set never equals one from the other.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({PaymentTypes.EXTRA_PAYMENT_TYPE_PAYPAL, PaymentTypes.EXTRA_PAYMENT_TYPE_VISA, PaymentTypes.EXTRA_PAYMENT_TYPE_MASTERCARD, PaymentTypes.EXTRA_PAYMENT_TYPE_ANY_CREDIT_CARD, PaymentTypes.EXTRA_PAYMENT_TYPE_SEPA, PaymentTypes.EXTRA_PAYMENT_TYPE_DKV, PaymentTypes.EXTRA_PAYMENT_TYPE_MNO})
@Retention(RetentionPolicy.SOURCE)
public @interface PaymentTypes {
    String EXTRA_PAYMENT_TYPE_PAYPAL = "paypal";
    String EXTRA_PAYMENT_TYPE_VISA = "visa";
    String EXTRA_PAYMENT_TYPE_MASTERCARD = "mastercard";
    String EXTRA_PAYMENT_TYPE_ANY_CREDIT_CARD = "credit_card";
    String EXTRA_PAYMENT_TYPE_SEPA = "sepa";
    String EXTRA_PAYMENT_TYPE_DKV = "dkv";
    String EXTRA_PAYMENT_TYPE_MNO = "mno";

}
