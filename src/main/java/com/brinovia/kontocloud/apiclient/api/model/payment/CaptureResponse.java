/*
 * Reports the outcome of capturing a payment: the account, the payment's unique reference, its
 * status code and reason, and the captured amount with its currency code. Amount and currency are
 * separate fields, so a caller pairs processedAmount with processedCurrCode itself.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;

/**
 * Result of a capture. Like CancelResponse it echoes the payment reference and status; the
 * processed amount is what was captured. Fields stay null until set.
 */
public class CaptureResponse extends ResponseBase {
    private String accno;
    private String uniqueReference;
    private String statusCode;
    /**
     * A free string next to statusCode; nothing here requires it to be set when the status is set.
     */
    private String statusReason;
    /**
     * Kept as BigDecimal so amounts stay exact. Compare with compareTo, since equals treats 5.0
     * and 5.00 as different.
     */
    private BigDecimal processedAmount;
    private String processedCurrCode;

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
