/*
 * Holds the outcome of a transfer: the requested transfer amount and currency, a booked amount and
 * currency, an fx rate, three account numbers and a unique reference. Every field starts as null
 * and is filled only through its setter.
 */
package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;

public class TransferAmountResponse extends ResponseBase {
    /**
     * Amounts and the rate are BigDecimal, so decimal values are kept exactly, without binary
     * floating-point rounding.
     */
    private BigDecimal fxRate;
    private String bookedCurrCode;
    /**
     * The booked amount and currency are stored apart from the transfer amount and currency below,
     * so a caller reads each pair on its own.
     */
    private BigDecimal bookedAmount;
    private String transferCurrCode;
    /**
     * Read and written only through getTansferAmount and setTansferAmount, so renaming the field
     * or its accessors means changing all three together.
     */
    private BigDecimal tansferAmount;
    private String recAccno;
    private String uniqueReference;
    private String accno;
    private String programAccno;

    public BigDecimal getFxRate() {
        return fxRate;
    }

    public void setFxRate(BigDecimal fxRate) {
        this.fxRate = fxRate;
    }

    public String getBookedCurrCode() {
        return bookedCurrCode;
    }

    public void setBookedCurrCode(String bookedCurrCode) {
        this.bookedCurrCode = bookedCurrCode;
    }

    public BigDecimal getBookedAmount() {
        return bookedAmount;
    }

    public void setBookedAmount(BigDecimal bookedAmount) {
        this.bookedAmount = bookedAmount;
    }

    public String getTransferCurrCode() {
        return transferCurrCode;
    }

    public void setTransferCurrCode(String transferCurrCode) {
        this.transferCurrCode = transferCurrCode;
    }

    public BigDecimal getTansferAmount() {
        return tansferAmount;
    }

    public void setTansferAmount(BigDecimal tansferAmount) {
        this.tansferAmount = tansferAmount;
    }

    public String getRecAccno() {
        return recAccno;
    }

    public void setRecAccno(String recAccno) {
        this.recAccno = recAccno;
    }

    public String getUniqueReference() {
        return uniqueReference;
    }

    public void setUniqueReference(String uniqueReference) {
        this.uniqueReference = uniqueReference;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public String getProgramAccno() {
        return programAccno;
    }

    public void setProgramAccno(String programAccno) {
        this.programAccno = programAccno;
    }
}
