/*
 * Builds the parameters that start adding a stored payment option. The constructor sets the
 * account number type and the payment option code. Each setter then writes one more named
 * parameter through the inherited put, so the setters can be called in any order. Calling a setter
 * twice passes the new value to put under the same key again. Nothing in this class makes any of
 * the mandate, address, custom or contact fields required.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.Criteria;
import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import org.joda.time.LocalDateTime;

public class InitAddStoredPaymentOptionRequest extends RequestBase {
    public InitAddStoredPaymentOptionRequest(String accnoType, String paymentOptionCode) {
        put("accnoType", accnoType);
        put("paymentOptionCode", paymentOptionCode);
    }

    public void setMandateReference(String mandateReference) {
        put("mandateReference", mandateReference);
    }
    /**
     * Splits one date-time into separate date and time parameters. A null argument puts null under
     * both keys instead of calling toLocalDate or toLocalTime on it, which would throw a
     * NullPointerException.
     */
    public void setMandateSignedDateTime(LocalDateTime mandateSignedDateTime) {
        put("mandateSignedDate", mandateSignedDateTime != null ? convert(mandateSignedDateTime.toLocalDate()) : null);
        put("mandateSignedTime", mandateSignedDateTime != null ? convert(mandateSignedDateTime.toLocalTime()) : null);
    }
    /**
     * The array is passed as is, without going through convert, unlike the date, time and Boolean
     * values.
     */
    public void setCriteria(Criteria[] criteria) {
        put("criteria", criteria);
    }
    public void setUseDifferentBillingAddress(Boolean useDifferentBillingAddress) {
        put("useDifferentBillingAddress", convert(useDifferentBillingAddress));
    }
    public void setCustomerFullName(String customerFullName) {
        put("customerFullName", customerFullName);
    }
    /**
     * The address fields from addr1 to postCode are set independently. No check here ties them to
     * useDifferentBillingAddress being true.
     */
    public void setAddr1(String addr1) {
        put("addr1", addr1);;
    }
    public void setAddr2(String addr2) {
        put("addr2", addr2);
    }
    public void setCity(String city) {
        put("city", city);
    }
    public void setState(String state) {
        put("state", state);
    }
    public void setCountryCode(String countryCode) {
        put("countryCode", countryCode);
    }
    public void setPostCode(String postCode) {
        put("postCode", postCode);
    }

    public void setCustom1(String custom1) {
        put("custom1", custom1);
    }
    public void setCustom2(String custom2) {
        put("custom2", custom2);
    }
    public void setCustom3(String custom3) {
        put("custom3", custom3);
    }
    public void setExternalChannelReference(String externalChannelReference) {
        put("externalChannelReference", externalChannelReference);
    }
    public void setEmailAddress(String emailAddress) {
        put("emailAddress", emailAddress);
    }
}
