package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.util.List;

/**
 * Recipients the account has transferred to, paged by top/skip of the request.
 */
public class GetTransferRecipientsResponse extends ResponseBase {
    private List<Recipient> recipients;

    public List<Recipient> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<Recipient> recipients) {
        this.recipients = recipients;
    }

    /**
     * One recipient: the carrier number transfers are sent to and the holder's name.
     */
    public static class Recipient {
        private String carrierNumber;
        private String customerFullName;

        public String getCarrierNumber() {
            return carrierNumber;
        }

        public void setCarrierNumber(String carrierNumber) {
            this.carrierNumber = carrierNumber;
        }

        public String getCustomerFullName() {
            return customerFullName;
        }

        public void setCustomerFullName(String customerFullName) {
            this.customerFullName = customerFullName;
        }
    }
}
