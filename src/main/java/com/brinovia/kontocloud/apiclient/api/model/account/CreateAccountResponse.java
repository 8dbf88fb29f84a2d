package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import org.joda.time.LocalDate;

/**
 * This is a plain result holder. Fields stay null until their setters run.
 */
public class CreateAccountResponse extends ResponseBase {

    private String productCode;

    private String accTypeCode;

    private String custCode;

    private String externalAccountReference;

    private String accno;

    private String statusCode;

    private String accFlowStatusCode;

    /**
     * The validity dates are held as LocalDate objects, whereas the request sends them as strings.
     */
    private LocalDate validFrom;

    private LocalDate validUntil;

    /**
     * The no-argument constructor lets the object be built empty and then filled through its
     * setters.
     */
    public CreateAccountResponse() {

        // empty constructor
    }

    /**
     * @return the productCode
     */
    public String getProductCode() {

        return productCode;
    }

    /**
     * @param productCode
     *            the productCode to set
     */
    public void setProductCode(final String productCode) {

        this.productCode = productCode;
    }

    /**
     * @return the accTypeCode
     */
    public String getAccTypeCode() {

        return accTypeCode;
    }

    /**
     * @param accTypeCode
     *            the accTypeCode to set
     */
    public void setAccTypeCode(final String accTypeCode) {

        this.accTypeCode = accTypeCode;
    }

    /**
     * @return the custCode
     */
    public String getCustCode() {

        return custCode;
    }

    /**
     * @param custCode
     *            the custCode to set
     */
    public void setCustCode(final String custCode) {

        this.custCode = custCode;
    }

    /**
     * @return the externalAccountReference
     */
    public String getExternalAccountReference() {

        return externalAccountReference;
    }

    /**
     * @param externalAccountReference
     *            the externalAccountReference to set
     */
    public void setExternalAccountReference(final String externalAccountReference) {

        this.externalAccountReference = externalAccountReference;
    }

    /**
     * @return the accno
     */
    public String getAccno() {

        return accno;
    }

    /**
     * @param accno
     *            the accno to set
     */
    public void setAccno(final String accno) {

        this.accno = accno;
    }

    /**
     * @return the statusCode
     */
    public String getStatusCode() {

        return statusCode;
    }

    /**
     * @param statusCode
     *            the statusCode to set
     */
    public void setStatusCode(final String statusCode) {

        this.statusCode = statusCode;
    }

    /**
     * @return the accFlowStatusCode
     */
    public String getAccFlowStatusCode() {

        return accFlowStatusCode;
    }

    /**
     * @param accFlowStatusCode
     *            the accFlowStatusCode to set
     */
    public void setAccFlowStatusCode(final String accFlowStatusCode) {

        this.accFlowStatusCode = accFlowStatusCode;
    }

    /**
     * @return the validFrom
     */
    public LocalDate getValidFrom() {

        return validFrom;
    }

    /**
     * @param validFrom
     *            the validFrom to set
     */
    public void setValidFrom(final LocalDate validFrom) {

        this.validFrom = validFrom;
    }

    /**
     * @return the validUntil
     */
    public LocalDate getValidUntil() {

        return validUntil;
    }

    /**
     * @param validUntil
     *            the validUntil to set
     */
    public void setValidUntil(final LocalDate validUntil) {

        this.validUntil = validUntil;
    }

}
