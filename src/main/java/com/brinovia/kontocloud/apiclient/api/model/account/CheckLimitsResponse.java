package com.brinovia.kontocloud.apiclient.api.model.account;

import com.brinovia.kontocloud.apiclient.api.model.ResponseBase;

import java.math.BigDecimal;
import java.util.List;

/**
 * This is a plain result holder. The limits list is stored by reference, not copied.
 */
public class CheckLimitsResponse extends ResponseBase {

    private List<Limit> limits;

    /**
     * @return the limits
     */
    public List<Limit> getLimits() {

        return limits;
    }

    /**
     * @param limits
     *            the limits to set
     */
    public void setLimits(final List<Limit> limits) {

        this.limits = limits;
    }

    /**
     * Limit is a static nested class and can be created on its own.
     */
    public static class Limit {

        private String name;

        /**
         * The accessors are getError and setError, so bean tools see this property as "error", not
         * "isError".
         */
        private Boolean isError;

        private BigDecimal limitValue;

        private String limitCurrCode;

        private String limitMessage;

        private BigDecimal totalMaximumValue;

        private BigDecimal totalMinimumValue;

        private BigDecimal totalWarningValue;

        /**
         * The unit and period are integer codes. Nothing here maps them to meanings.
         */
        private Integer limitUnitCode;

        /**
         * The accessors below are listed in reverse field order. The order has no effect on
         * behaviour.
         */
        private Integer limitPeriodCode;

        /**
         * @return the limitPeriodCode
         */
        public Integer getLimitPeriodCode() {

            return limitPeriodCode;
        }

        /**
         * @param limitPeriodCode
         *            the limitPeriodCode to set
         */
        public void setLimitPeriodCode(final Integer limitPeriodCode) {

            this.limitPeriodCode = limitPeriodCode;
        }

        /**
         * @return the limitUnitCode
         */
        public Integer getLimitUnitCode() {

            return limitUnitCode;
        }

        /**
         * @param limitUnitCode
         *            the limitUnitCode to set
         */
        public void setLimitUnitCode(final Integer limitUnitCode) {

            this.limitUnitCode = limitUnitCode;
        }

        /**
         * @return the totalWarningValue
         */
        public BigDecimal getTotalWarningValue() {

            return totalWarningValue;
        }

        /**
         * @param totalWarningValue
         *            the totalWarningValue to set
         */
        public void setTotalWarningValue(final BigDecimal totalWarningValue) {

            this.totalWarningValue = totalWarningValue;
        }

        /**
         * @return the totalMinimumValue
         */
        public BigDecimal getTotalMinimumValue() {

            return totalMinimumValue;
        }

        /**
         * @param totalMinimumValue
         *            the totalMinimumValue to set
         */
        public void setTotalMinimumValue(final BigDecimal totalMinimumValue) {

            this.totalMinimumValue = totalMinimumValue;
        }

        /**
         * @return the totalMaximumValue
         */
        public BigDecimal getTotalMaximumValue() {

            return totalMaximumValue;
        }

        /**
         * @param totalMaximumValue
         *            the totalMaximumValue to set
         */
        public void setTotalMaximumValue(final BigDecimal totalMaximumValue) {

            this.totalMaximumValue = totalMaximumValue;
        }

        /**
         * @return the limitMessage
         */
        public String getLimitMessage() {

            return limitMessage;
        }

        /**
         * @param limitMessage
         *            the limitMessage to set
         */
        public void setLimitMessage(final String limitMessage) {

            this.limitMessage = limitMessage;
        }

        /**
         * @return the limitCurrCode
         */
        public String getLimitCurrCode() {

            return limitCurrCode;
        }

        /**
         * @param limitCurrCode
         *            the limitCurrCode to set
         */
        public void setLimitCurrCode(final String limitCurrCode) {

            this.limitCurrCode = limitCurrCode;
        }

        /**
         * @return the limitValue
         */
        public BigDecimal getLimitValue() {

            return limitValue;
        }

        /**
         * @param limitValue
         *            the limitValue to set
         */
        public void setLimitValue(final BigDecimal limitValue) {

            this.limitValue = limitValue;
        }

        /**
         * @return the isError
         */
        public Boolean getError() {

            return isError;
        }

        /**
         * @param isError
         *            the isError to set
         */
        public void setError(final Boolean isError) {

            this.isError = isError;
        }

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
    }

}
