/*
 * Builds the parameters for marking a stored payment option as the default; only the account
 * number type is set here.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class SetDefaultStoredPaymentOptionRequest extends RequestBase {

    public SetDefaultStoredPaymentOptionRequest(String accnoType) {
        put("accnoType", accnoType);
    }
}
