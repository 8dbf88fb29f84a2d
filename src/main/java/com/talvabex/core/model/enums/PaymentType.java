package com.talvabex.core.model.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Payment method strings are held as plain constants with null-tolerant checks. The nested
 * annotations let lint restrict which constants a parameter takes.
 */
public final class PaymentType {

    /**
     * When the user has never entered a valid Payment Method inside the App
     */
    public static final String NONE = "NONE";
    public static final String CARD_TYPE_MASTERCARD = "MASTERCARD";
    public static final String CARD_TYPE_VISA = "VISA";
    public static final String TOKEN_CREDIT_CARD = "TOKEN_CREDIT_CARD";
    public static final String TOKEN_PAYPAL = "TOKEN_PAYPAL";
    public static final String TOKEN_BANK_ACCOUNT = "TOKEN_BANK_ACCOUNT";
    public static final String MOBILE_OPERATOR = "MOBILE_OPERATOR";
    public static final String THIRD_PARTY = "THIRD_PARTY";
    /** Sepa direct debit payment method **/
    public static final String DIRECT_DEBIT = "DIRECT_DEBIT";
    public static final String TOKEN_DKV = "TOKEN_DKV";
    /**
     * Inclusive group of sepa payment method {@link #DIRECT_DEBIT} and {@link #TOKEN_BANK_ACCOUNT}
     */
    public static final String[] BANK_ACCOUNTS = new String[]{PaymentType.DIRECT_DEBIT, PaymentType.TOKEN_BANK_ACCOUNT};

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NONE, TOKEN_CREDIT_CARD, TOKEN_BANK_ACCOUNT, TOKEN_PAYPAL, MOBILE_OPERATOR, THIRD_PARTY, DIRECT_DEBIT, TOKEN_DKV})
    public @interface PaymentMethodType {

    }

    /**
     * Card brands are kept apart from PaymentMethodType, so a brand is not accepted where a
     * payment method type is expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CARD_TYPE_MASTERCARD, CARD_TYPE_VISA})
    public @interface CardType {

    }

    /**
     * Null counts as NONE, so a missing type is treated as having no payment method.
     */
    public static boolean isNone(String paymentType) {
        return paymentType == null || NONE.equals(paymentType);
    }

    public static boolean isPaypal(String paymentType) {
        return TOKEN_PAYPAL.equals(paymentType);
    }

    public static boolean isCreditCard(String paymentType) {
        return TOKEN_CREDIT_CARD.equals(paymentType);
    }

    /**
     * True for DIRECT_DEBIT and TOKEN_BANK_ACCOUNT. Null returns false before the loop runs.
     */
    public static boolean isBankAccount(String paymentType) {
        if (paymentType == null) {
            return false;
        }
        for (String bankType : BANK_ACCOUNTS) {
            if (bankType.equals(paymentType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null-safe check whether the given paymentType is PayPal, credit card or bank account
     *
     * @param paymentType to check
     * @return true if it is one of the accepted payments, false if not
     */
    public static boolean isPaypalSepaCc(String paymentType) {
        // DKV, MOBILE_OPERATOR, THIRD_PARTY, NONE and null all give false here.
        return isPaypal(paymentType) || isCreditCard(paymentType) || isBankAccount(paymentType);
    }

    public static boolean isMobileOperator(String paymentType) {
        return MOBILE_OPERATOR.equals(paymentType);
    }

    public static boolean isDKV(String paymentType) {
        return TOKEN_DKV.equals(paymentType);
    }

    private PaymentType() {

    }


}
