/*
 * Carries the account type and a payment access code, both stored as given, alongside the base
 * fields set by the RequestBase constructor.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class CheckPaymentAccessCodeRequest extends RequestBase {

    /**
     * @param accnoType
     * @param paymentAccessCode
     */
    public CheckPaymentAccessCodeRequest(final String accnoType, final String paymentAccessCode) {

        put("accnoType", accnoType);
        put("paymentAccessCode", paymentAccessCode);
    }
}
