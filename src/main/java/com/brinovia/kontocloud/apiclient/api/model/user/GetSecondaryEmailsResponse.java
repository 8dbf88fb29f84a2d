/*
 * Holds a list of secondary email entries, each an address with a verified flag, in a mutable bean
 * extending ResponseBase.
 */
package com.brinovia.kontocloud.apiclient.api.model.user;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.util.List;

public class GetSecondaryEmailsResponse extends ResponseBase {
    /**
     * The list is stored and returned by reference, not copied, so changes made through either
     * side are shared. It reads null until set.
     */
    private List<SecondaryEmail> secondaryEmails;

    public List<SecondaryEmail> getSecondaryEmails() {
        return secondaryEmails;
    }

    public void setSecondaryEmails(List<SecondaryEmail> secondaryEmails) {
        this.secondaryEmails = secondaryEmails;
    }

    public static class SecondaryEmail {
        private String emailAddress;
        /**
         * This defaults to false. The accessors follow the boolean property name emailVerified
         * rather than the field name.
         */
        private boolean isEmailVerified;

        public boolean isEmailVerified() {
            return isEmailVerified;
        }

        public void setEmailVerified(boolean emailVerified) {
            isEmailVerified = emailVerified;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public void setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
        }
    }
}
