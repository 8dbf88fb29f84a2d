/*
 * Builds the parameters for fetching a SEPA mandate, keyed only by the account number type passed
 * in.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class GetSepaMandateRequest extends RequestBase {

    public GetSepaMandateRequest(String accnoType) {
        put("accnoType", accnoType);
    }
}
