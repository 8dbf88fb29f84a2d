/*
 * Holds the base fields plus the account type, stored as given under the accnoType key.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class GetAccountInformationRequest extends RequestBase {

    /**
     * @param accnoType
     */
    public GetAccountInformationRequest(final String accnoType) {

        put("accnoType", accnoType);
    }
}
