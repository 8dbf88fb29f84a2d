/*
 * Builds the parameters for requesting an mTAN, carrying only the account number type.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class RequestMtanRequest extends RequestBase {

    public RequestMtanRequest(String accnoType) {
        put("accnoType", accnoType);
    }
}
