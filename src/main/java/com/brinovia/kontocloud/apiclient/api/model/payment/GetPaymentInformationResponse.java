/*
 * Describes one payment looked up by its unique reference: the payment option code used, its
 * status code and reason, and the processed amount with its currency. It has the same status and
 * amount fields as CaptureResponse but the payment option code in place of the account number, and
 * the two share no type beyond ResponseBase.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;

/**
 * State of one payment, addressed by its unique reference. Fields stay null until set.
 */
public class GetPaymentInformationResponse extends ResponseBase {
    private String uniqueReference;
    private String paymentOptionCode;
    private String statusCode;
    private String statusReason;
    /**
     * Null until set, so a call such as getProcessedAmount().add(...) needs a null check first.
     * The scale is kept as set, so 12.50 stays at two decimals.
     */
    private BigDecimal processedAmount;
    private String processedCurrCode;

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
}
