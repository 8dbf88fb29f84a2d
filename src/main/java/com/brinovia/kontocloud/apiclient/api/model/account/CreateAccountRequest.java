/*
 * Extends AccountRequest, adding the account, login, identity document, risk and business
 * registration fields used when creating an account. Like its parent, it has no constructor
 * arguments. Each setter writes one string entry into the map, with dates printed as yyyy-MM-dd
 * and flags as "true" or "false".
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import org.joda.time.LocalDate;

public class CreateAccountRequest extends AccountRequest {

    /**
     * @param accountApplicationFlowCode
     */
    public void setAccountApplicationFlowCode(final String accountApplicationFlowCode) {

        put("accountApplicationFlowCode", accountApplicationFlowCode);
    }

    /**
     * @param currCode
     */
    public void setCurrCode(final String currCode) {

        put("currCode", currCode);
    }

    /**
     * @param validFrom
     */
    public void setValidFrom(final LocalDate validFrom) {

        // The same yyyy-MM-dd pattern is used for validFrom, validUntil and dateOfExpiry.
        put("validFrom", convert(validFrom));
    }

    /**
     * @param validUntil
     */
    public void setValidUntil(final LocalDate validUntil) {

        put("validUntil", convert(validUntil));
    }

    /**
     * @param loginId
     */
    public void setLoginId(final String loginId) {

        // The key is spelled "loginID", with an upper-case ID, unlike the method name. Any code
        // that reads the map by key must use this exact spelling.
        put("loginID", loginId);
    }

    /**
     * @param placeOfBirth
     */
    public void setPlaceOfBirth(final String placeOfBirth) {

        put("placeOfBirth", placeOfBirth);
    }

    /**
     * @param password
     */
    public void setPassword(final String password) {

        put("password", password);
    }

    /**
     * @param occupation
     */
    public void setOccupation(final String occupation) {

        put("occupation", occupation);
    }

    /**
     * @param nationality
     */
    public void setNationality(final String nationality) {

        put("nationality", nationality);
    }

    /**
     * @param identificationDocumentType
     */
    public void setIdentificationDocumentType(final String identificationDocumentType) {

        put("identificationDocumentType", identificationDocumentType);
    }

    /**
     * @param identityNumber
     */
    public void setIdentityNumber(final String identityNumber) {

        put("identityNumber", identityNumber);
    }

    /**
     * @param documentIssuingCountryCode
     */
    public void setDocumentIssuingCountryCode(final String documentIssuingCountryCode) {

        put("documentIssuingCountryCode", documentIssuingCountryCode);
    }

    /**
     * @param dateOfExpiry
     */
    public void setDateOfExpiry(final LocalDate dateOfExpiry) {

        put("dateOfExpiry", convert(dateOfExpiry));
    }

    /**
     * @param sourceOfWealth
     */
    public void setSourceOfWealth(final String sourceOfWealth) {

        put("sourceOfWealth", sourceOfWealth);
    }

    /**
     * @param sourceOfFunds
     */
    public void setSourceOfFunds(final String sourceOfFunds) {

        put("sourceOfFunds", sourceOfFunds);
    }

    /**
     * @param isPep
     */
    public void setIsPep(final Boolean isPep) {

        // Both isPep and isBusinessUser go through convert(Boolean), so a null argument throws a
        // NullPointerException instead of storing null.
        put("isPep", convert(isPep));
    }

    /**
     * @param isBusinessUser
     */
    public void setIsBusinessUser(final Boolean isBusinessUser) {

        put("isBusinessUser", convert(isBusinessUser));
    }

    /**
     * @param businessCompanyRegistrationCountryCode
     */
    public void setBusinessCompanyRegistrationCountryCode(final String businessCompanyRegistrationCountryCode) {

        put("businessCompanyRegistrationCountryCode", businessCompanyRegistrationCountryCode);
    }
}
