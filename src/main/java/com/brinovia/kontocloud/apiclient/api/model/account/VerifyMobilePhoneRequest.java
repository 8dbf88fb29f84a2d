/*
 * Builds the parameters for confirming a mobile phone, pairing the account number type with an
 * mTAN code.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class VerifyMobilePhoneRequest extends RequestBase {

    public VerifyMobilePhoneRequest(String accnoType, String mtanCode) {
        put("accnoType", accnoType);
        put("mtanCode", mtanCode);
    }
}
