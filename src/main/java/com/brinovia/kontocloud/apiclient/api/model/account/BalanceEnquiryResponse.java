package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;

/**
 * This bean has no logic. Every field stays null until its setter runs, and the amounts are kept
 * exactly as given.
 */
public class BalanceEnquiryResponse extends ResponseBase {

    private BigDecimal psBal;

    private BigDecimal avlBal;

    private BigDecimal bkBal;

    private BigDecimal blkAmt;

    private String currCode;

    /**
     * The no-argument constructor lets the object be built empty and then filled through its
     * setters.
     */
    public BalanceEnquiryResponse() {

        // empty constructor
    }

    /**
     * @return the psBal
     */
    public BigDecimal getPsBal() {

        return psBal;
    }

    /**
     * @param psBal
     *            the psBal to set
     */
    public void setPsBal(final BigDecimal psBal) {

        this.psBal = psBal;
    }

    /**
     * @return the avlBal
     */
    public BigDecimal getAvlBal() {

        return avlBal;
    }

    /**
     * @param avlBal
     *            the avlBal to set
     */
    public void setAvlBal(final BigDecimal avlBal) {

        this.avlBal = avlBal;
    }

    /**
     * @return the bkBal
     */
    public BigDecimal getBkBal() {

        return bkBal;
    }

    /**
     * @param bkBal
     *            the bkBal to set
     */
    public void setBkBal(final BigDecimal bkBal) {

        this.bkBal = bkBal;
    }

    /**
     * @return the blkAmt
     */
    public BigDecimal getBlkAmt() {

        return blkAmt;
    }

    /**
     * @param blkAmt
     *            the blkAmt to set
     */
    public void setBlkAmt(final BigDecimal blkAmt) {

        this.blkAmt = blkAmt;
    }

    /**
     * @return the currCode
     */
    public String getCurrCode() {

        return currCode;
    }

    /**
     * @param currCode
     *            the currCode to set
     */
    public void setCurrCode(final String currCode) {

        this.currCode = currCode;
    }
}
