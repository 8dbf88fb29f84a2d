/*
 * Holds the payment option code and the stored payment option reference returned when adding a
 * stored payment option finishes. The values are exposed through plain getters and setters.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

public class CompleteAddStoredPaymentOptionResponse extends ResponseBase {

    /**
     * Neither field has a default, so each getter returns null until its setter has been called.
     */
    private String paymentOptionCode;

    private String storedPaymentOptionReference;

    /**
     * @return the paymentOptionCode
     */
    public String getPaymentOptionCode() {

        return paymentOptionCode;
    }

    /**
     * @param paymentOptionCode
     *            the paymentOptionCode to set
     */
    public void setPaymentOptionCode(final String paymentOptionCode) {

        this.paymentOptionCode = paymentOptionCode;
    }

    /**
     * @return the storedPaymentOptionReference
     */
    public String getStoredPaymentOptionReference() {

        return storedPaymentOptionReference;
    }

    /**
     * @param storedPaymentOptionReference
     *            the storedPaymentOptionReference to set
     */
    public void setStoredPaymentOptionReference(final String storedPaymentOptionReference) {

        this.storedPaymentOptionReference = storedPaymentOptionReference;
    }
}
