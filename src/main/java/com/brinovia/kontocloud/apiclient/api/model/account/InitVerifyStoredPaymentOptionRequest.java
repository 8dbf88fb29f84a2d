/*
 * Builds the parameters to start verifying a stored payment option. The account number type is
 * required by the constructor; the program account number is added only if setProgramAccno is
 * called.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class InitVerifyStoredPaymentOptionRequest extends RequestBase {

    public InitVerifyStoredPaymentOptionRequest(String accnoType) {
        put("accnoType", accnoType);
    }
    public void setProgramAccno(String programAccno) {
        put("programAccno", programAccno);
    }
}
