/*
 * Carries the account type and the verification code, both stored as given next to the base
 * fields.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class CompleteVerifyStoredPaymentOptionRequest extends RequestBase {

    /**
     * @param accnoType
     * @param verificationCode
     */
    public CompleteVerifyStoredPaymentOptionRequest(final String accnoType, final String verificationCode) {

        put("accnoType", accnoType);
        put("verificationCode", verificationCode);
    }
}
