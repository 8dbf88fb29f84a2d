/*
 * Builds the parameters for checking a transfer recipient, identified by the account number type
 * and a carrier number.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class VerifyTransferRecipientRequest extends RequestBase {

    public VerifyTransferRecipientRequest(String accnoType, String carrierNumber) {
        put("accnoType", accnoType);
        put("carrierNumber", carrierNumber);
    }
}
