/*
 * Builds the parameters that open an authorization, with each setter writing through the inherited
 * put: account and program numbers, payment option, amounts, billing address, custom fields,
 * mandate data and criteria. Amounts, the flag and the mandate date and time pass through convert,
 * while strings and criteria go in as given. It has no card or bank fields, and it is the only
 * request here that takes a LocalDateTime.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.Criteria;
import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import java.math.BigDecimal;

import org.joda.time.LocalDateTime;

public class InitAuthorizeRequest extends RequestBase {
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
    public void setPresentationAmount(BigDecimal value) {
        put("presentationAmount", convert(value));
    }
    /**
     * The key written is storedPaymentOptionReference, the same key AuthorizeRequest uses,
     * although this method is named setStoredPaymentReference.
     */
    public void setStoredPaymentReference(String value) {
        put("storedPaymentOptionReference", value);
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
    public void setCustom1(String value) {
        put("custom1", value);
    }
    public void setCustom2(String value) {
        put("custom2", value);
    }
    public void setCustom3(String value) {
        put("custom3", value);
    }
    public void setExternalChannelReference(String value) {
        put("externalChannelReference", value);
    }
    public void setClientIpAddress(String value) {
        put("clientIpAddress", value);
    }
    public void setMandateReference(String value) {
        put("mandateReference", value);
    }
    public void setEmailAddress(String value) {
        put("emailAddress", value);
    }
    /**
     * Splits one LocalDateTime into two entries that are converted separately: a value whose time
     * part is 14:30 puts its date part under mandateSignedDate and 14:30 under mandateSignedTime.
     */
    public void setMandateSignedDateTime(LocalDateTime value) {
        // The null test comes before toLocalDate, which would throw NullPointerException on null;
        // a null argument instead puts null under both keys.
        put("mandateSignedDate", value != null ? convert(value.toLocalDate()) : null);
        put("mandateSignedTime", value != null ? convert(value.toLocalTime()) : null);
    }
    public void setCriteria(Criteria[] value) {
        put("criteria", value);
    }
}
