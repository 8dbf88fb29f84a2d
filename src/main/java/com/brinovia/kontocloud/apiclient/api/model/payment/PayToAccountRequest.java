/*
 * Builds the parameters of a pay-to-account call using the same keys AuthorizeRequest writes apart
 * from identification and criteria, with each setter handing one entry to the inherited put.
 * Amounts, the two Boolean flags and the expiry month pass through convert, while strings go in as
 * given. No setter depends on another, so their order does not matter.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import java.math.BigDecimal;

public class PayToAccountRequest extends RequestBase {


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
     * presentationAmount, presentationCurrCode and presentationUsage are independent keys; none is
     * checked against or defaulted from another.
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

    /**
     * Called as setFeeAmountccno, it writes the feeAmount key through convert, as
     * AuthorizeRequest.setFeeAmount does.
     */
    public void setFeeAmountccno(BigDecimal value) {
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

    public void setExpiryMonth(Integer value) {
        put("expiryMonth", convert(value));
    }

    /**
     * The expiry year is taken as a String and stored without convert, while the expiry month is
     * an Integer that goes through convert.
     */
    public void setExpiryYear(String value) {
        put("expiryYear", value);
    }

    public void setUseDifferentBillingAddress(Boolean value) {
        put("useDifferentBillingAddress", convert(value));
    }
    /**
     * Writes customerFullName; callers reach it as setcustomerFullName, exactly as named.
     */
    public void setcustomerFullName(String value) {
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
     * Phone and email are stored as given, with no format check.
     */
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
    
    /**
     * Stored as a plain string; nothing here parses it as an address.
     */
    public void setClientIpAddress(String value) {
        put("clientIpAddress", value);
    }
}
