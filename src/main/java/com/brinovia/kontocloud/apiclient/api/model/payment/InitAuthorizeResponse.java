/*
 * Holds the result of opening an authorization in thirteen private fields, each with a plain
 * getter and setter and no logic, all null until set. Its distinctive value is authorizationToken,
 * whose name matches setAuthorizationToken on CompleteAuthorizeRequest. presentationAmount is the
 * only BigDecimal, and unlike AuthorizeResponse there is no processed amount or currency.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;

public class InitAuthorizeResponse extends ResponseBase {
    private String programAccno;
    private String accno;
    private String uniqueReference;
    /**
     * Kept as an opaque string; nothing here parses, checks or expires it.
     */
    private String authorizationToken;
    private String paymentOptionCode;
    /**
     * Stored as given, not derived from presentationCurrCode or presentationUsage.
     */
    private BigDecimal presentationAmount;
    private String presentationCurrCode;
    private String presentationUsage;
    private String custom1;
    private String custom2;
    private String custom3;
    private String statusCode;
    private String statusReason;

    public String getProgramAccno() {
        return programAccno;
    }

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

    /**
     * Returns null when setAuthorizationToken has not run, so a caller passing the token on to a
     * completion request should check for null first.
     */
    public String getAuthorizationToken() {
        return authorizationToken;
    }

    /**
     * Assigns without checks, so an empty token is stored as readily as a real one.
     */
    public void setAuthorizationToken(String value) {
        this.authorizationToken = value;
    }

    public String getPaymentOptionCode() {
        return paymentOptionCode;
    }

    public void setPaymentOptionCode(String value) {
        this.paymentOptionCode = value;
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

	/**
	 * statusCode and statusReason are plain strings, and interpreting them is left to the caller.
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
