/*
 * Holds the base fields plus the account type, stored as given under accnoType.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class BalanceEnquiryRequest extends RequestBase {

    public BalanceEnquiryRequest(final String accnoType) {

        put("accnoType", accnoType);
    }
}
