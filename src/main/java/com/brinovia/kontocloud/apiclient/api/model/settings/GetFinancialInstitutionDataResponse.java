/*
 * Carries two strings, the institution name and its BIC, alongside the ResponseBase fields.
 * Neither is checked for format here.
 */
package com.brinovia.kontocloud.apiclient.api.model.settings;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

/**
 * Name and BIC of the financial institution behind the program.
 */
public class GetFinancialInstitutionDataResponse extends ResponseBase {
    private String name;
    private String bic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }
}
