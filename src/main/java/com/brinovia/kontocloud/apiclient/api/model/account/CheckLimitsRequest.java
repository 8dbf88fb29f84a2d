/*
 * Asks whether a transaction stays within limits. The constructor stores the account type,
 * transaction type, amount and currency. Two optional setters add a payment option code or a
 * stored payment option reference.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import java.math.BigDecimal;

public class CheckLimitsRequest extends RequestBase {

    /**
     * @param accnoType
     * @param transactionTypeCode
     * @param amount
     * @param currCode
     */
    public CheckLimitsRequest(final String accnoType, final String transactionTypeCode, final BigDecimal amount, final String currCode) {

        put("accnoType", accnoType);
        put("transactionTypeCode", transactionTypeCode);
        // BigDecimal.toString keeps the scale and may use exponent form, so new BigDecimal("1E+3")
        // is sent as "1E+3", not "1000".
        put("amount", convert(amount));
        put("currCode", currCode);
    }

    /**
     * @param paymentOptionCode
     */
    public void setPaymentOptionCode(final String paymentOptionCode) {

        put("paymentOptionCode", paymentOptionCode);
    }

    /**
     * @param storedPaymentOptionReference
     */
    public void setStoredPaymentOptionReference(final String storedPaymentOptionReference) {

        put("storedPaymentOptionReference", storedPaymentOptionReference);
    }

}
