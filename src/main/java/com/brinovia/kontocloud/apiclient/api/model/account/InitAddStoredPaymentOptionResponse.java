/*
 * Holds the reply to starting to add a stored payment option: an authorization token and a payment
 * option code.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

public class InitAddStoredPaymentOptionResponse extends ResponseBase {
    /**
     * Both fields stay null until their setters are called.
     */
    private String authorizationToken;
    private String paymentOptionCode;

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public void setAuthorizationToken(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }

    public String getPaymentOptionCode() {
        return paymentOptionCode;
    }

    public void setPaymentOptionCode(String paymentOptionCode) {
        this.paymentOptionCode = paymentOptionCode;
    }
}
