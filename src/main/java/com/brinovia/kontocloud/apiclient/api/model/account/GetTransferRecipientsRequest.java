/*
 * Builds the parameters for a paged lookup of transfer recipients, filtered by account number type
 * and recipient id.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class GetTransferRecipientsRequest extends RequestBase {

    public GetTransferRecipientsRequest(String accnoType, String recipientId, Integer top, Integer skip) {
        put("accnoType", accnoType);
        put("recipientId", recipientId);
        // Paging values are added only when given, so a null top or skip leaves that key unset
        // here.
        if (top != null) {
            put("top", convert(top));
        }
        if (skip != null) {
            put("skip", convert(skip));
        }
    }
}
