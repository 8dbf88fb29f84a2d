/*
 * Holds one page of account statement lines, each an inner Transaction of plain reference, type,
 * direction, amount, currency and status values. The response code and partner reference come from
 * ResponseBase, and nothing here checks or orders the list.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;
import java.util.List;

/**
 * Account statement page for the period and paging of AccountEnquiryRequest. Fields stay null
 * until set.
 */
public class AccountEnquiryResponse extends ResponseBase {
    /**
     * Null when no list was set. The setter stores the given list without copying it, so later
     * changes to that list show through the getter.
     */
    private List<Transaction> transactions;

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * entryIndicator is one of Lookups.EntryIndicator, statusCode one of Lookups.Status.Transaction.
     */
    public static class Transaction {
        private String uniqueReference;
        private String transactionTypeCode;
        private String entryIndicator;
        /**
         * BigDecimal keeps the amount exact, but equals also compares scale: 10.1 and 10.10 are
         * not equal, while compareTo returns 0 for them.
         */
        private BigDecimal amount;
        private String currCode;
        private String statusCode;

        public String getUniqueReference() {
            return uniqueReference;
        }

        public void setUniqueReference(String uniqueReference) {
            this.uniqueReference = uniqueReference;
        }

        public String getTransactionTypeCode() {
            return transactionTypeCode;
        }

        public void setTransactionTypeCode(String transactionTypeCode) {
            this.transactionTypeCode = transactionTypeCode;
        }

        public String getEntryIndicator() {
            return entryIndicator;
        }

        public void setEntryIndicator(String entryIndicator) {
            this.entryIndicator = entryIndicator;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getCurrCode() {
            return currCode;
        }

        public void setCurrCode(String currCode) {
            this.currCode = currCode;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }
    }
}
