/*
 * Holds the fields of a pay-to-account result as a mutable bean extending ResponseBase, with one
 * private field per value and a plain getter and setter for each. Nothing is computed or checked
 * here. Every setter stores its argument as given and every getter returns the stored reference,
 * so a field reads null until it is set.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;

public class PayToAccountResponse extends ResponseBase {
    /**
     * Account numbers and references are plain strings with no format or length check, kept
     * exactly as set.
     */
    private String programAccno;
    private String accno;
    private String uniqueReference;
    private String paymentOptionCode;
    private String storedPaymentOptionReference;
    private String invoiceReference;
    private String channelProductReference;
    /**
     * The presentation amount and its currency code are separate fields that nothing ties
     * together, so a reader must pair them itself. BigDecimal keeps exact decimal digits, so an
     * amount such as 10.10 is not rounded the way a double would be.
     */
    private BigDecimal presentationAmount;
    private String presentationCurrCode;
    private String presentationUsage;
    /**
     * The processed amount and its currency form a second, independent pair. The class never
     * compares them with the presentation pair, so the two pairs may differ in both value and
     * currency.
     */
    private BigDecimal processedAmount;
    private String processedCurrCode;
    /**
     * The class gives these three slots no structure, and each is stored and returned untouched.
     */
    private String custom1;
    private String custom2;
    private String custom3;
    /**
     * Status is a string code plus a free-text reason. The class interprets neither, so deciding
     * success or failure is left to the caller.
     */
    private String statusCode;
    private String statusReason;

    public String getProgramAccno() {
        return programAccno;
    }

    public void setProgramAccno(String programAccno) {
        this.programAccno = programAccno;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public String getUniqueReference() {
        return uniqueReference;
    }

    public void setUniqueReference(String uniqueReference) {
        this.uniqueReference = uniqueReference;
    }

    public String getPaymentOptionCode() {
        return paymentOptionCode;
    }

    public void setPaymentOptionCode(String paymentOptionCode) {
        this.paymentOptionCode = paymentOptionCode;
    }

    public String getStoredPaymentOptionReference() {
        return storedPaymentOptionReference;
    }

    public void setStoredPaymentOptionReference(String storedPaymentOptionReference) {
        this.storedPaymentOptionReference = storedPaymentOptionReference;
    }

    public String getInvoiceReference() {
        return invoiceReference;
    }

    public void setInvoiceReference(String invoiceReference) {
        this.invoiceReference = invoiceReference;
    }

    public String getChannelProductReference() {
        return channelProductReference;
    }

    public void setChannelProductReference(String channelProductReference) {
        this.channelProductReference = channelProductReference;
    }

    public BigDecimal getPresentationAmount() {
        return presentationAmount;
    }

    public void setPresentationAmount(BigDecimal presentationAmount) {
        this.presentationAmount = presentationAmount;
    }

    public String getPresentationCurrCode() {
        return presentationCurrCode;
    }

    public void setPresentationCurrCode(String presentationCurrCode) {
        this.presentationCurrCode = presentationCurrCode;
    }

    public String getPresentationUsage() {
        return presentationUsage;
    }

    public void setPresentationUsage(String presentationUsage) {
        this.presentationUsage = presentationUsage;
    }

    public BigDecimal getProcessedAmount() {
        return processedAmount;
    }

    public void setProcessedAmount(BigDecimal processedAmount) {
        this.processedAmount = processedAmount;
    }

    public String getProcessedCurrCode() {
        return processedCurrCode;
    }

    public void setProcessedCurrCode(String processedCurrCode) {
        this.processedCurrCode = processedCurrCode;
    }

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String custom1) {
        this.custom1 = custom1;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String custom2) {
        this.custom2 = custom2;
    }

    public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String custom3) {
        this.custom3 = custom3;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusReason() {
        return statusReason;
    }

    public void setStatusReason(String statusReason) {
        this.statusReason = statusReason;
    }
}
