/*
 * Holds a complete-authorize result in eight private fields with matching getters and setters and
 * no other logic, all null until set. processedAmount is the only BigDecimal, and the rest are
 * strings. storedPaymentOptionReference comes back here under the same name that AuthorizeRequest
 * accepts as input.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;

public class CompleteAuthorizeResponse extends ResponseBase {
	private String initiatorAccno;
    private String accno;
    private String uniqueReference;
    private String storedPaymentOptionReference;
    /**
     * processedAmount and processedCurrCode are tied only by name; an amount stored without its
     * code stays that way.
     */
    private BigDecimal processedAmount;
    private String processedCurrCode;
    private String statusCode;
    private String statusReason;

    /**
     * Returns null if setInitiatorAccno was never called.
     */
    public String getInitiatorAccno() {
		return initiatorAccno;
	}

	public void setInitiatorAccno(String initiatorAccno) {
		this.initiatorAccno = initiatorAccno;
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

    public String getStoredPaymentOptionReference() {
        return storedPaymentOptionReference;
    }

    public void setStoredPaymentOptionReference(String value) {
        this.storedPaymentOptionReference = value;
    }

    public BigDecimal getProcessedAmount() {
        return processedAmount;
    }

    public void setProcessedAmount(BigDecimal value) {
        this.processedAmount = value;
    }

    public String getProcessedCurrCode() {
        return processedCurrCode;
    }

    public void setProcessedCurrCode(String value) {
        this.processedCurrCode = value;
    }

	/**
	 * statusCode is returned as set; no method here maps it to success or failure.
	 */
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
