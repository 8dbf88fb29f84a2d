/*
 * Carries the program accounts returned by the service as a list of nested Account entries. Each
 * entry holds a currency code, a program account number and a flag marking the default fee
 * account.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.util.List;

public class GetProgramAccountsResponse extends ResponseBase {
    /**
     * Stays null until setAccounts is called. getAccounts returns this same list reference, so
     * changes a caller makes to the list show up here.
     */
    private List<Account> accounts;

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public static class Account {
        private String currencyCode;
        /**
         * Boxed, so this flag can be null as well as true or false.
         */
        private Boolean isDefaultFeeAccount;
        private String programAccno;

        public String getProgramAccno() {
            return programAccno;
        }

        public void setProgramAccno(String programAccno) {
            this.programAccno = programAccno;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public Boolean getDefaultFeeAccount() {
            return isDefaultFeeAccount;
        }

        public void setDefaultFeeAccount(Boolean defaultFeeAccount) {
            isDefaultFeeAccount = defaultFeeAccount;
        }
    }
}
