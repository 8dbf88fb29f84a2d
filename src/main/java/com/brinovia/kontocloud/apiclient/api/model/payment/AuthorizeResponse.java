/*
 * Holds the result of an authorize call in seventeen private fields, each with a plain getter and
 * setter and no logic between them. Amounts are BigDecimal and everything else is String. Every
 * field is null until its setter runs, and setters store what they get without checks. Many names
 * repeat keys that AuthorizeRequest writes, such as presentationAmount, invoiceReference and
 * custom1 to custom3, so a caller can compare what was sent with what came back.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;

public class AuthorizeResponse extends ResponseBase {
    private String accno;
    private String channelProductReference;
    private String custom1;
    private String custom2;
    private String custom3;
    private String invoiceReference;
    private String paymentOptionCode;
    /**
     * presentationAmount and processedAmount are separate fields, each with its own currency code;
     * neither is computed from the other, so they may hold different values.
     */
    private BigDecimal presentationAmount;
    private String presentationCurrCode;
    private String presentationUsage;
    private BigDecimal processedAmount;
    private String processedCurrCode;
    private String programAccno;
    /**
     * statusCode and statusReason are plain strings that no method here interprets, so reading the
     * outcome is up to the caller.
     */
    private String statusCode;
    private String statusReason;
    private String storedPaymentOptionReference;
    private String uniqueReference;


    /**
     * Returns null until setStatusReason has been called.
     */
    public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}

	public String getProgramAccno() {
        return programAccno;
    }

    /**
     * Assigns the value as given, so null or an empty string replaces any earlier value.
     */
    public void setProgramAccno(String value) {
        this.programAccno = value;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String value) {
        this.accno = value;
    }

    public String getUniqueReference() {
        return uniqueReference;
    }

    public void setUniqueReference(String value) {
        this.uniqueReference = value;
    }

    public String getPaymentOptionCode() {
        return paymentOptionCode;
    }

    public void setPaymentOptionCode(String value) {
        this.paymentOptionCode = value;
    }

    public String getStoredPaymentOptionReference() {
        return storedPaymentOptionReference;
    }

    public void setStoredPaymentOptionReference(String value) {
        this.storedPaymentOptionReference = value;
    }

    public String getInvoiceReference() {
        return invoiceReference;
    }

    public void setInvoiceReference(String value) {
        this.invoiceReference = value;
    }

    public String getChannelProductReference() {
        return channelProductReference;
    }

    public void setChannelProductReference(String value) {
        this.channelProductReference = value;
    }

    public BigDecimal getPresentationAmount() {
        return presentationAmount;
    }

    public void setPresentationAmount(BigDecimal value) {
        this.presentationAmount = value;
    }

    public String getPresentationCurrCode() {
        return presentationCurrCode;
    }

    public void setPresentationCurrCode(String value) {
        this.presentationCurrCode = value;
    }

    public String getPresentationUsage() {
        return presentationUsage;
    }

    public void setPresentationUsage(String value) {
        this.presentationUsage = value;
    }

    /**
     * Null when never set, so arithmetic on the result needs a null check first.
     */
    public BigDecimal getProcessedAmount() {
        return processedAmount;
    }

    public void setProcessedAmount(BigDecimal value) {
        this.processedAmount = value;
    }

    /**
     * processedCurrCode pairs with processedAmount only by name.
     */
    public String getProcessedCurrCode() {
        return processedCurrCode;
    }

    public void setProcessedCurrCode(String value) {
        this.processedCurrCode = value;
    }

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String value) {
        this.custom1 = value;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String value) {
        this.custom2 = value;
    }

    public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String value) {
        this.custom3 = value;
    }

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
}
