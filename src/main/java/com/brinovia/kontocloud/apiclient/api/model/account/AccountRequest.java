/*
 * Collects the personal, address, correspondence and business fields shared by account requests.
 * Every setter writes one entry into the inherited map, under a key spelled like the setter's
 * name. Dates and flags are turned into strings by the RequestBase convert helpers, and text is
 * stored as given. Nothing checks that the fields agree with each other or that any are present;
 * the map holds exactly the setters that were called.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.RequestBase;

import org.joda.time.LocalDate;

/**
 * Declares no constructor, so building any subclass runs the RequestBase constructor first. That
 * constructor adds partnerReference, programCode, localDate and localTime, and throws a
 * RuntimeException when PROGRAM_CODE is still null.
 */
public abstract class AccountRequest extends RequestBase {

    /**
     * @param title
     */
    public void setTitle(final String title) {

        // Calling a setter a second time replaces the earlier value under the same key. Passing
        // null stores a null value with the key still present, rather than removing the key.
        put("title", title);
    }

    /**
     * @param lastName
     */
    public void setLastName(final String lastName) {

        put("lastName", lastName);
    }

    /**
     * @param firstName
     */
    public void setFirstName(final String firstName) {

        put("firstName", firstName);
    }

    /**
     * @param addr1
     */
    public void setAddr1(final String addr1) {

        put("addr1", addr1);
    }

    /**
     * @param addr2
     */
    public void setAddr2(final String addr2) {

        put("addr2", addr2);
    }

    /**
     * @param city
     */
    public void setCity(final String city) {

        put("city", city);
    }

    /**
     * @param state
     */
    public void setState(final String state) {

        put("state", state);
    }

    /**
     * @param countryCode
     */
    public void setCountryCode(final String countryCode) {

        put("countryCode", countryCode);
    }

    /**
     * @param postCode
     */
    public void setPostCode(final String postCode) {

        put("postCode", postCode);
    }

    /**
     * @param dob
     */
    public void setDob(final LocalDate dob) {

        // The date of birth is printed with the yyyy-MM-dd pattern, so month and day are always
        // two digits.
        put("dob", convert(dob));
    }

    /**
     * @param landlinePhone
     */
    public void setLandlinePhone(final String landlinePhone) {

        put("landlinePhone", landlinePhone);
    }

    /**
     * @param mobilePhone
     */
    public void setMobilePhone(final String mobilePhone) {

        put("mobilePhone", mobilePhone);
    }

    /**
     * @param emailAddress
     */
    public void setEmailAddress(final String emailAddress) {

        put("emailAddress", emailAddress);
    }

    /**
     * @param useDifferentCorrespondenceAddress
     */
    public void setUseDifferentCorrespondenceAddress(final Boolean useDifferentCorrespondenceAddress) {

        // Boolean.toString sends "true" or "false". A null flag throws a NullPointerException
        // inside convert, so pass a value or skip this setter.
        put("useDifferentCorrespondenceAddress", convert(useDifferentCorrespondenceAddress));
    }

    /**
     * @param correspondenceAddr1
     */
    public void setCorrespondenceAddr1(final String correspondenceAddr1) {

        // The correspondence fields are stored whether or not the flag above was set to true; this
        // class does not tie them together.
        put("correspondenceAddr1", correspondenceAddr1);
    }

    /**
     * @param correspondenceAddr2
     */
    public void setCorrespondenceAddr2(final String correspondenceAddr2) {

        put("correspondenceAddr2", correspondenceAddr2);
    }

    /**
     * @param correspondenceCity
     */
    public void setCorrespondenceCity(final String correspondenceCity) {

        put("correspondenceCity", correspondenceCity);
    }

    /**
     * @param correspondenceState
     */
    public void setCorrespondenceState(final String correspondenceState) {

        put("correspondenceState", correspondenceState);
    }

    /**
     * @param correspondenceCountryCode
     */
    public void setCorrespondenceCountryCode(final String correspondenceCountryCode) {

        put("correspondenceCountryCode", correspondenceCountryCode);
    }

    /**
     * @param correspondencePostCode
     */
    public void setCorrespondencePostCode(final String correspondencePostCode) {

        put("correspondencePostCode", correspondencePostCode);
    }

    /**
     * @param businessCompanyName
     */
    public void setBusinessCompanyName(final String businessCompanyName) {

        // Like the correspondence group, the business fields are accepted independently, with no
        // check against the other setters.
        put("businessCompanyName", businessCompanyName);
    }

    /**
     * @param businessCompanyType
     */
    public void setBusinessCompanyType(final String businessCompanyType) {

        put("businessCompanyType", businessCompanyType);
    }

    /**
     * @param businessAddr1
     */
    public void setBusinessAddr1(final String businessAddr1) {

        put("businessAddr1", businessAddr1);
    }

    /**
     * @param businessAddr2
     */
    public void setBusinessAddr2(final String businessAddr2) {

        put("businessAddr2", businessAddr2);
    }

    /**
     * @param businessCity
     */
    public void setBusinessCity(final String businessCity) {

        put("businessCity", businessCity);
    }

    /**
     * @param businessPostCode
     */
    public void setBusinessPostCode(final String businessPostCode) {

        put("businessPostCode", businessPostCode);
    }

    /**
     * @param businessCountryCode
     */
    public void setBusinessCountryCode(final String businessCountryCode) {

        put("businessCountryCode", businessCountryCode);
    }

    /**
     * @param businessUrl
     */
    public void setBusinessUrl(final String businessUrl) {

        put("businessUrl", businessUrl);
    }
}
