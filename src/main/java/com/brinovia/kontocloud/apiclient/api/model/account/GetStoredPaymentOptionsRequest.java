/*
 * Builds the parameters for listing stored payment options; the only value set is the account
 * number type from the constructor.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class GetStoredPaymentOptionsRequest extends RequestBase {

    public GetStoredPaymentOptionsRequest(String accnoType) {
        put("accnoType", accnoType);
    }

}
