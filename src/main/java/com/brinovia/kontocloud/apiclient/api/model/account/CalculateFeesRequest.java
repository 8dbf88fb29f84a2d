/*
 * Asks for fees on a transaction. The constructor stores all five required values as strings on
 * top of the base fields, and feePayer is added only when its setter is called.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import java.math.BigDecimal;

public class CalculateFeesRequest extends RequestBase {

    /**
     * @param accnoType
     * @param paymentOptionCode
     * @param transactionTypeCode
     * @param amount
     * @param currCode
     */
    public CalculateFeesRequest(final String accnoType, final String paymentOptionCode, final String transactionTypeCode, final BigDecimal amount, final String currCode) {

        put("accnoType", accnoType);
        put("paymentOptionCode", paymentOptionCode);
        put("transactionTypeCode", transactionTypeCode);
        // A null amount stays null. Otherwise the scale is kept, so 10.50 is sent as "10.50".
        put("amount", convert(amount));
        put("currCode", currCode);
    }

    /**
     * @param feePayer
     */
    public void setFeePayer(final Integer feePayer) {

        // A null feePayer throws a NullPointerException when Integer.toString unboxes it.
        put("feePayer", convert(feePayer));
    }
}
