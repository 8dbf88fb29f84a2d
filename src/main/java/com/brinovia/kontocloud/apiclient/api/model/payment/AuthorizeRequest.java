/*
 * Builds the parameters of an authorize call. Each setter hands one named entry to the put
 * inherited from RequestBase, so the request holds key-value entries rather than typed fields.
 * Boolean, BigDecimal and Integer values pass through the inherited convert first, while strings
 * and the criteria array go to put as given. No setter reads, checks or depends on another, so
 * they can be called in any order.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.Criteria;
import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import java.math.BigDecimal;

public class AuthorizeRequest extends RequestBase {
	/**
	 * The string key, not the Java method name, is what put receives, so the two can be renamed
	 * independently.
	 */
	public void setProgramAccno(String value) {
		put("programAccno", value);
	}
    public void setAccno(String value) {
        put("accno", value);
    }
    public void setAccnoType(String value) {
        put("accnoType", value);
    }
    public void setPaymentOptionCode(String value) {
        put("paymentOptionCode", value);
    }
    /**
     * What convert returns, including for a null Boolean, is decided by the inherited code; this
     * setter adds no null check of its own.
     */
    public void setSavePaymentDetails(Boolean value) {
        put("savePaymentDetails", convert(value));
    }
    public void setStoredPaymentOptionReference(String value) {
        put("storedPaymentOptionReference", value);
    }
    public void setInvoiceReference(String value) {
        put("invoiceReference", value);
    }
    public void setChannelProductReference(String value) {
        put("channelProductReference", value);
    }
    /**
     * presentationAmount and presentationCurrCode are separate keys with no link in code, so a
     * caller setting the amount sets its currency code with a separate call.
     */
    public void setPresentationAmount(BigDecimal value) {
        put("presentationAmount", convert(value));
    }
    public void setPresentationCurrCode(String value) {
        put("presentationCurrCode", value);
    }
    public void setPresentationUsage(String value) {
        put("presentationUsage", value);
    }
    public void setFeeAmount(BigDecimal value) {
        put("feeAmount", convert(value));
    }
    public void setFeeCurrCode(String value) {
        put("feeCurrCode", value);
    }
    public void setCarrierNumber(String value) {
        put("carrierNumber", value);
    }
    public void setBankCode(String value) {
        put("bankCode", value);
    }
    /**
     * Month and year are Integers here, and both go through convert.
     */
    public void setExpiryMonth(Integer value) {
        put("expiryMonth", convert(value));
    }
    public void setExpiryYear(Integer value) {
        put("expiryYear", convert(value));
    }
    public void setIdentification(String value) {
        put("identification", value);
    }
    public void setUseDifferentBillingAddress(Boolean value) {
        put("useDifferentBillingAddress", convert(value));
    }

    public void setCustomerFullName(String value) {
        put("customerFullName", value);
    }
    /**
     * The criteria array goes to put directly, without convert.
     */
    public void setCriteria(Criteria[] value) {
        put("criteria", value);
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
    public void setPhone(String value) {
        put("phone", value);
    }
    public void setEmailAddress(String value) {
        put("emailAddress", value);
    }
    public void setCustom1(String value) {
        put("custom1", value);
    }
    public void setCustom2(String value) {
        put("custom2", value);
    }
    public void setCustom3(String value) {
        put("custom3", value);
    }
    public void setClientIpAddress(String value) {
        put("clientIpAddress", value);
    }
}
