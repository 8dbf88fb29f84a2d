/*
 * Holds a cancel result in eight private String fields, each with a plain getter and setter and no
 * logic between them, all null until set. Unlike AuthorizeResponse, it has initiatorAccno and no
 * amount fields.
 */
package com.brinovia.kontocloud.apiclient.api.model.payment;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

public class CancelResponse extends ResponseBase {
    private String accno;
    private String custom1;
    private String custom2;
    private String custom3;
    /**
     * initiatorAccno is a second account number beside accno; the class does not relate or compare
     * the two.
     */
    private String initiatorAccno;
    private String statusCode;
    private String statusReason;
    private String uniqueReference;


    /**
     * Returns statusReason exactly as last set, or null if it was never set.
     */
    public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(String statusReason) {
		this.statusReason = statusReason;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getCustom3() {
        return custom3;
    }

    public void setCustom3(String value) {
        this.custom3 = value;
    }

    public String getCustom2() {
        return custom2;
    }

    public void setCustom2(String value) {
        this.custom2 = value;
    }

    public String getCustom1() {
        return custom1;
    }

    public void setCustom1(String value) {
        this.custom1 = value;
    }

    public String getUniqueReference() {
        return uniqueReference;
    }

    /**
     * Stores the reference unchecked; nothing here enforces that it is unique.
     */
    public void setUniqueReference(String value) {
        this.uniqueReference = value;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String value) {
        this.accno = value;
    }

    public String getInitiatorAccno() {
        return initiatorAccno;
    }

    public void setInitiatorAccno(String value) {
        this.initiatorAccno = value;
    }
}
