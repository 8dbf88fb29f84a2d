package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

/**
 * The account found for the userId of FindUserAccountRequest.
 */
public class FindUserAccountResponse extends ResponseBase {
    private String accno;

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }
}
