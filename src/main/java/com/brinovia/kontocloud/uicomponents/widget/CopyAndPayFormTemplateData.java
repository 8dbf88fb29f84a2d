/*
 * Bundles the values a payment form template reads: widget base address, token, brands, callback
 * address, locale, strings and styling. Getters either return stored values or derive text on
 * demand. The CSS and placeholder fragments are produced fresh from the shared CopyAndPayFormStyle
 * on every call, so style changes made after construction show up in them.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import java.util.Collection;

class CopyAndPayFormTemplateData {
    private static final String productionWidgetUrl = "https://oppwa.com/";
    private static final String testWidgetUrl = "https://test.oppwa.com/";

    private String widgetUrl;
    private String token;
    private Collection<String> brands;
    private String callbackUrl;
    private String locale;
    private Strings strings;
    /**
     * Not set by the constructor, so it stays false until setShowStorePaymentMethod is called.
     */
    private boolean showStorePaymentMethod;
    private CopyAndPayFormStyle styles;


    /**
     * production is unboxed, so a null value throws NullPointerException; true picks the
     * production widget base address and false the test one.
     */
    CopyAndPayFormTemplateData(Boolean production, String token, Collection<String> brands, String callbackUrl, String locale,
                               Strings strings, CopyAndPayFormStyle styles) {
        widgetUrl = production ? productionWidgetUrl : testWidgetUrl;
        this.token = token;
        this.brands = brands;
        this.callbackUrl = callbackUrl;
        this.locale = locale;
        this.strings = strings;
        this.styles = styles;
    }

    public String getWidgetUrl() {
        return widgetUrl;
    }

    public String getToken() {
        return token;
    }

    /**
     * Joins brands with single spaces and no trailing separator. For [VISA, MASTER] the result is
     * 'VISA MASTER', and an empty collection gives an empty string.
     */
    public String getBrands() {

        StringBuilder builder = new StringBuilder();
        String prefix = "";
        for (String brand : brands) {
            builder.append(prefix);
            prefix = " ";
            builder.append(brand);
        }

        return builder.toString();
    }

    public boolean isUseBrandDetection() {
        // use brand detection only if there is more than one brand
        return brands.size() > 1;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getLocale() {
        return locale;
    }

    public Strings getStrings() {
        return strings;
    }

    public boolean isShowStorePaymentMethod() {
        return showStorePaymentMethod;
    }

    void setShowStorePaymentMethod(boolean showStorePaymentMethod) {
        this.showStorePaymentMethod = showStorePaymentMethod;
    }

    /**
     * Read from the style object at call time rather than copied at construction.
     */
    public boolean isShowCVVHint() {
        return styles.showCVVHint;
    }

    /**
     * Regenerated on each call, so a template that reads it twice builds the CSS twice.
     */
    public String getCssStyles() {
        return styles.toCss();
    }

    public String getCardNumberPlaceholderJson() {
        return styles.toCardNumberPlaceholderJson();
    }

    public String getCvvPlaceholderJson() {
        return styles.toCvvPlaceholderJson();
    }

    /**
     * Localised texts for the form; every field starts null and each has its own getter and
     * setter.
     */
    public static class Strings {
        private String storePaymentMethod;
        private String validationErrorAccountHolder;
        private String validationErrorCardHolder;
        private String validationErrorInvalidIbanCountry;

        public String getValidationErrorInvalidIbanCountry() {
            return validationErrorInvalidIbanCountry;
        }

        public void setValidationErrorInvalidIbanCountry(String validationErrorInvalidIbanCountry) {
            this.validationErrorInvalidIbanCountry = validationErrorInvalidIbanCountry;
        }

        public String getStorePaymentMethod() {
            return storePaymentMethod;
        }

        public void setStorePaymentMethod(String storePaymentMethod) {
            this.storePaymentMethod = storePaymentMethod;
        }

        public String getValidationErrorAccountHolder() {
            return validationErrorAccountHolder;
        }

        public void setValidationErrorAccountHolder(String validationErrorAccountHolder) {
            this.validationErrorAccountHolder = validationErrorAccountHolder;
        }

        public String getValidationErrorCardHolder() {
            return validationErrorCardHolder;
        }

        public void setValidationErrorCardHolder(String validationErrorCardHolder) {
            this.validationErrorCardHolder = validationErrorCardHolder;
        }

    }
}
