/*
 * Gathers everything needed to finish adding a stored payment option: card, billing address,
 * contact, criteria and direct debit mandate details. Every value is set through a setter, so the
 * map holds only the base fields plus whatever the caller chose to set. Numbers, flags and
 * date-times pass through the RequestBase convert helpers, and the criteria array is the one entry
 * kept as an object rather than a string.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.Criteria;
import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import org.joda.time.LocalDateTime;

public class CompleteAddStoredPaymentOptionRequest extends RequestBase {

    /**
     * @param accnoType
     */
    public void setAccnoType(final String accnoType) {

        // With no constructor arguments, even accnoType is optional here. If this setter is never
        // called, the key is simply absent.
        put("accnoType", accnoType);
    }

    /**
     * @param paymentOptionCode
     */
    public void setPaymentOptionCode(final String paymentOptionCode) {

        put("paymentOptionCode", paymentOptionCode);
    }

    /**
     * @param authorizationToken
     */
    public void setAuthorizationToken(final String authorizationToken) {

        put("authorizationToken", authorizationToken);
    }

    /**
     * @param storedPaymentOptionReference
     */
    public void setStoredPaymentOptionReference(final String storedPaymentOptionReference) {

        put("storedPaymentOptionReference", storedPaymentOptionReference);
    }

    /**
     * @param carrierNumber
     */
    public void setCarrierNumber(final String carrierNumber) {

        put("carrierNumber", carrierNumber);
    }

    /**
     * @param expiryMonth
     */
    public void setExpiryMonth(final int expiryMonth) {

        // The int is boxed and sent through convert(Integer) with no padding, so a month of 3 is
        // sent as "3", not "03".
        put("expiryMonth", convert(expiryMonth));
    }

    /**
     * @param expiryYear
     */
    public void setExpiryYear(final int expiryYear) {

        put("expiryYear", convert(expiryYear));
    }

    /**
     * @param useDifferentBillingAddress
     */
    public void setUseDifferentBillingAddress(final Boolean useDifferentBillingAddress) {

        // Sent as "true" or "false". A null argument throws a NullPointerException in convert.
        put("useDifferentBillingAddress", convert(useDifferentBillingAddress));
    }

    /**
     * @param customerFullName
     */
    public void setCustomerFullName(final String customerFullName) {

        put("customerFullName", customerFullName);
    }

    /**
     * @param addr1
     */
    public void setAddr1(final String addr1) {

        put("addr1", addr1);
    }

    /**
     * @param addr2
     */
    public void setAddr2(final String addr2) {

        put("addr2", addr2);
    }

    /**
     * @param city
     */
    public void setCity(final String city) {

        put("city", city);
    }

    /**
     * @param state
     */
    public void setState(final String state) {

        put("state", state);
    }

    /**
     * @param countryCode
     */
    public void setCountryCode(final String countryCode) {

        put("countryCode", countryCode);
    }

    /**
     * @param postCode
     */
    public void setPostCode(final String postCode) {

        put("postCode", postCode);
    }

    /**
     * @param phone
     */
    public void setPhone(final String phone) {

        put("phone", phone);
    }

    /**
     * @param emailAddress
     */
    public void setEmailAddress(final String emailAddress) {

        put("emailAddress", emailAddress);
    }

    /**
     * @param criteria
     */
    public void setCriteria(final Criteria[] criteria) {

        // The array is put into the map as it is, not turned into a string, so whatever serializes
        // this map must handle Criteria values.
        put("criteria", criteria);
    }

    /**
     * What is direct debit mandate reference ?
     * 
     * @param mandateReference
     */
    public void setMandateReference(final String mandateReference) {

        put("mandateReference", mandateReference);
    }

    /**
     * When did a customer sign direct debit mandate ?
     * 
     * @param mandateSignedDateTime
     */
    public void setMandateSignedDateTime(final LocalDateTime mandateSignedDateTime) {

        // One date-time is split across two keys. A null argument still creates both keys, with
        // null values. 14:05:09 becomes mandateSignedTime "140509", and the date is printed as
        // yyyy-MM-dd.
        put("mandateSignedDate", (mandateSignedDateTime != null) ? convert(mandateSignedDateTime.toLocalDate()) : null);
        put("mandateSignedTime", (mandateSignedDateTime != null) ? convert(mandateSignedDateTime.toLocalTime()) : null);
    }
}
