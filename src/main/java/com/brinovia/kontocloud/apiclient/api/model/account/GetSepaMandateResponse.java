package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

/**
 * SEPA direct debit mandate of a stored payment option: its reference and the text the customer
 * agrees to.
 */
public class GetSepaMandateResponse extends ResponseBase {
    private String mandateReference;
    private String mandateText;

    public String getMandateReference() {
        return mandateReference;
    }

    public void setMandateReference(String mandateReference) {
        this.mandateReference = mandateReference;
    }

    public String getMandateText() {
        return mandateText;
    }

    public void setMandateText(String mandateText) {
        this.mandateText = mandateText;
    }
}
