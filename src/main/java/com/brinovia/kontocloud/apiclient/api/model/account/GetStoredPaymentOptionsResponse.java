/*
 * Lists the payment options stored for an account, each an inner StoredPaymentOption holding its
 * reference, payment option code, carrier number, status code and default flag. Nothing here sorts
 * or filters the list; it keeps the order it was set in and is null when none was set.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.util.List;

/**
 * The payment options stored for an account. The getter returns the stored list itself.
 */
public class GetStoredPaymentOptionsResponse extends ResponseBase {
    private List<StoredPaymentOption> storedPaymentOptions;

    public List<StoredPaymentOption> getStoredPaymentOptions() {
        return storedPaymentOptions;
    }

    public void setStoredPaymentOptions(List<StoredPaymentOption> storedPaymentOptions) {
        this.storedPaymentOptions = storedPaymentOptions;
    }

    /**
     * statusCode is one of Lookups.Status.StoredPaymentOption; isDefault can be null.
     */
    public static class StoredPaymentOption {
        private String storedPaymentOptionReference;
        private String paymentOptionCode;
        private String carrierNumber;
        private String statusCode;
        /**
         * Boolean rather than boolean, so an absent value stays distinct from false.
         */
        private Boolean isDefault;

        public String getStoredPaymentOptionReference() {
            return storedPaymentOptionReference;
        }

        public void setStoredPaymentOptionReference(String storedPaymentOptionReference) {
            this.storedPaymentOptionReference = storedPaymentOptionReference;
        }

        public String getPaymentOptionCode() {
            return paymentOptionCode;
        }

        public void setPaymentOptionCode(String paymentOptionCode) {
            this.paymentOptionCode = paymentOptionCode;
        }

        public String getCarrierNumber() {
            return carrierNumber;
        }

        public void setCarrierNumber(String carrierNumber) {
            this.carrierNumber = carrierNumber;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        /**
         * Returns the boxed flag as is. Unboxing it in a condition such as if
         * (option.getDefault()) throws NullPointerException when the flag is null, while
         * Boolean.TRUE.equals(option.getDefault()) treats null as not default.
         */
        public Boolean getDefault() {
            return isDefault;
        }

        public void setDefault(Boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
