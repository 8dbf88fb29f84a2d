/*
 * Request for a completion identified by account, account type, program account and deposit
 * reference, with billing address, email and client IP. Only the billing-address flag passes
 * through convert; every other setter hands its string to put as given.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

public class KcCompleteAuthorizeRequest extends RequestBase {
	
    public void setAccno(String value) {
        put("accno", value);
    }
    public void setAccnoType(String value) {
        put("accnoType", value);
    }
    public void setProgramAccno(String value) {
        put("programAccno", value);
    }
    /**
     * This request carries depositReference and no authorizationToken, unlike
     * CompleteAuthorizeRequest.
     */
    public void setDepositReference(String value) {
        put("depositReference", value);
    }
    /**
     * No setter here requires the address fields when this flag is true.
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
    public void setEmailAddress(String value) {
        put("emailAddress", value);
    }
    public void setClientIpAddress(String value) {
        put("clientIpAddress", value);
    }
}
