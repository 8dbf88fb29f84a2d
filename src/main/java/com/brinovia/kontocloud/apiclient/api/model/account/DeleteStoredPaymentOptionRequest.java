/*
 * Adds only the account type, under accnoType, to the base fields set by the RequestBase
 * constructor.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class DeleteStoredPaymentOptionRequest extends RequestBase {

    /**
     * @param accnoType
     */
    public DeleteStoredPaymentOptionRequest(final String accnoType) {

        put("accnoType", accnoType);
    }
}
