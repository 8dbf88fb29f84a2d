/*
 * Request that completes an authorization, identified by an authorization token and an external
 * channel reference, with optional billing address and criteria. Only the billing-address flag
 * passes through convert. InitAuthorizeResponse has a getAuthorizationToken of the same name.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.Criteria;
import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class CompleteAuthorizeRequest extends RequestBase {
    public void setAuthorizationToken(String value) {
        put("authorizationToken", value);
    }
    public void setExternalChannelReference(String value) {
        put("externalChannelReference", value);
    }
    /**
     * Nothing here requires the address setters below to be called when this flag is true.
     */
    public void setUseDifferentBillingAddress(Boolean value) {
        put("useDifferentBillingAddress", convert(value));
    }

    public void setCustomerFullName(String value) {
        put("customerFullName", value);
    }
    public void setAddr1(String value) {
        put("addr1", value);
    }
    public void setAddr2(String value) {
        put("addr2", value);
    }
    public void setCity(String value) {
        put("city", value);
    }
    public void setState(String value) {
        put("state", value);
    }
    public void setCountryCode(String value) {
        put("countryCode", value);
    }
    public void setPostCode(String value) {
        put("postCode", value);
    }
    /**
     * Criteria go to put as given, without convert.
     */
    public void setCriteria(Criteria[] value) {
        put("criteria", value);
    }
}
