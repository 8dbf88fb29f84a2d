/*
 * Carries what the service reports about one account: its number and status code, the holder's
 * first and last name and e-mail address, and the account currency. Each value is a plain string
 * with a getter and setter, alongside the response code and partner reference from ResponseBase.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

/**
 * Account holder data and state of one account. Fields stay null until set.
 */
public class GetAccountInformationResponse extends ResponseBase {
    private String accno;
    /**
     * Kept as the raw code string; no check is made against any list of codes, so an unknown code
     * passes through unchanged.
     */
    private String statusCode;
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String currCode;

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getCurrCode() {
        return currCode;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }
}
