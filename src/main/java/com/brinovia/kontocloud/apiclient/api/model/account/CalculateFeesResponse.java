package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;
import java.util.List;

/**
 * This is a plain result holder. Fields stay null until they are set.
 */
public class CalculateFeesResponse extends ResponseBase {

    /**
     * The setter keeps the list reference it is given. Later changes to that list show through
     * getFees.
     */
    private List<Fee> fees;

    private CurrencyConversionFee currencyConversionFee;

    /**
     * @return the fees
     */
    public List<Fee> getFees() {

        return fees;
    }

    /**
     * @param fees
     *            the fees to set
     */
    public void setFees(final List<Fee> fees) {

        this.fees = fees;
    }

    /**
     * @return the currencyConversionFee
     */
    public CurrencyConversionFee getCurrencyConversionFee() {

        return currencyConversionFee;
    }

    /**
     * @param currencyConversionFee
     *            the currencyConversionFee to set
     */
    public void setCurrencyConversionFee(final CurrencyConversionFee currencyConversionFee) {

        this.currencyConversionFee = currencyConversionFee;
    }

    /**
     * Fee is a static nested class, so it can be created without a CalculateFeesResponse.
     */
    public static class Fee {

        private String name;

        private BigDecimal feeAmount;

        private String feeCurrCode;

        /**
         * The total, maximum and minimum amounts are held independently. Nothing here checks how
         * they relate to each other.
         */
        private BigDecimal totalFeeValue;

        private BigDecimal totalMaximumFee;

        private BigDecimal totalMinimumFee;

        /**
         * The unit is an integer code, not a currency string.
         */
        private Integer feeUnitCode;

        private String feeId;

        /**
         * The accessors are getWaived and setWaived, so bean tools see this property as "waived",
         * not "isWaived".
         */
        private Boolean isWaived;

        /**
         * @return the name
         */
        public String getName() {

            return name;
        }

        /**
         * @param name
         *            the name to set
         */
        public void setName(final String name) {

            this.name = name;
        }

        /**
         * @return the feeAmount
         */
        public BigDecimal getFeeAmount() {

            return feeAmount;
        }

        /**
         * @param feeAmount
         *            the feeAmount to set
         */
        public void setFeeAmount(final BigDecimal feeAmount) {

            this.feeAmount = feeAmount;
        }

        /**
         * @return the feeCurrCode
         */
        public String getFeeCurrCode() {

            return feeCurrCode;
        }

        /**
         * @param feeCurrCode
         *            the feeCurrCode to set
         */
        public void setFeeCurrCode(final String feeCurrCode) {

            this.feeCurrCode = feeCurrCode;
        }

        /**
         * @return the totalFeeValue
         */
        public BigDecimal getTotalFeeValue() {

            return totalFeeValue;
        }

        /**
         * @param totalFeeValue
         *            the totalFeeValue to set
         */
        public void setTotalFeeValue(final BigDecimal totalFeeValue) {

            this.totalFeeValue = totalFeeValue;
        }

        /**
         * @return the totalMaximumFee
         */
        public BigDecimal getTotalMaximumFee() {

            return totalMaximumFee;
        }

        /**
         * @param totalMaximumFee
         *            the totalMaximumFee to set
         */
        public void setTotalMaximumFee(final BigDecimal totalMaximumFee) {

            this.totalMaximumFee = totalMaximumFee;
        }

        /**
         * @return the totalMinimumFee
         */
        public BigDecimal getTotalMinimumFee() {

            return totalMinimumFee;
        }

        /**
         * @param totalMinimumFee
         *            the totalMinimumFee to set
         */
        public void setTotalMinimumFee(final BigDecimal totalMinimumFee) {

            this.totalMinimumFee = totalMinimumFee;
        }

        /**
         * @return the feeUnitCode
         */
        public Integer getFeeUnitCode() {

            return feeUnitCode;
        }

        /**
         * @param feeUnitCode
         *            the feeUnitCode to set
         */
        public void setFeeUnitCode(final Integer feeUnitCode) {

            this.feeUnitCode = feeUnitCode;
        }

        /**
         * @return the feeId
         */
        public String getFeeId() {

            return feeId;
        }

        /**
         * @param feeId
         *            the feeId to set
         */
        public void setFeeId(final String feeId) {

            this.feeId = feeId;
        }

        /**
         * @return the isWaived
         */
        public Boolean getWaived() {

            return isWaived;
        }

        /**
         * @param isWaived
         *            the isWaived to set
         */
        public void setWaived(final Boolean isWaived) {

            this.isWaived = isWaived;
        }
    }

    /**
     * Unlike Fee, this is an inner class. Creating one needs an enclosing response instance, as in
     * response.new CurrencyConversionFee().
     */
    public class CurrencyConversionFee {

        private String fromCurrencyCode;

        private String toCurrencyCode;

        /**
         * The flat value, percentage value and percentage amount are stored separately. No field
         * is derived from another.
         */
        private BigDecimal flatValue;

        private BigDecimal percentageValue;

        private BigDecimal percentageAmount;

        /**
         * @return the fromCurrencyCode
         */
        public String getFromCurrencyCode() {

            return fromCurrencyCode;
        }

        /**
         * @param fromCurrencyCode
         *            the fromCurrencyCode to set
         */
        public void setFromCurrencyCode(final String fromCurrencyCode) {

            this.fromCurrencyCode = fromCurrencyCode;
        }

        /**
         * @return the toCurrencyCode
         */
        public String getToCurrencyCode() {

            return toCurrencyCode;
        }

        /**
         * @param toCurrencyCode
         *            the toCurrencyCode to set
         */
        public void setToCurrencyCode(final String toCurrencyCode) {

            this.toCurrencyCode = toCurrencyCode;
        }

        /**
         * @return the flatValue
         */
        public BigDecimal getFlatValue() {

            return flatValue;
        }

        /**
         * @param flatValue
         *            the flatValue to set
         */
        public void setFlatValue(final BigDecimal flatValue) {

            this.flatValue = flatValue;
        }

        /**
         * @return the percentageValue
         */
        public BigDecimal getPercentageValue() {

            return percentageValue;
        }

        /**
         * @param percentageValue
         *            the percentageValue to set
         */
        public void setPercentageValue(final BigDecimal percentageValue) {

            this.percentageValue = percentageValue;
        }

        /**
         * @return the percentageAmount
         */
        public BigDecimal getPercentageAmount() {

            return percentageAmount;
        }

        /**
         * @param percentageAmount
         *            the percentageAmount to set
         */
        public void setPercentageAmount(final BigDecimal percentageAmount) {

            this.percentageAmount = percentageAmount;
        }
    }
}
