/*
 * Holds that completion's result in six private String fields with plain getters and setters and
 * no logic, all null until set. It carries merchantAccno, which no other response here has.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

public class KcCompleteAuthorizeResponse extends ResponseBase {
	/**
	 * merchantAccno, programAccno and accno are three separate account numbers kept apart, with no
	 * check between them.
	 */
	private String merchantAccno;
    private String programAccno;
    private String accno;
    private String uniqueReference;
    private String statusCode;
    private String statusReason;

    public String getMerchantAccno() {
		return merchantAccno;
	}

	public void setMerchantAccno(String merchantAccno) {
		this.merchantAccno = merchantAccno;
	}

	public String getProgramAccno() {
        return programAccno;
    }

    public void setProgramAccno(String value) {
        this.programAccno = value;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String value) {
        this.accno = value;
    }

    public String getUniqueReference() {
        return uniqueReference;
    }

    public void setUniqueReference(String value) {
        this.uniqueReference = value;
    }

	/**
	 * Returned exactly as set; no method here decides success from it.
	 */
	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}
}
