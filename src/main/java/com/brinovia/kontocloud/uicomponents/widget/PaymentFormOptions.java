package com.brinovia.kontocloud.uicomponents.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaymentFormOptions implements Parcelable {

    public PaymentFormOptions(){
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one method must
     * be mirrored in the other.
     */
    private PaymentFormOptions(Parcel in) {
        mode = (Integer)in.readValue(Integer.class.getClassLoader());
        paymentProviderMode = (Integer)in.readValue(Integer.class.getClassLoader());
        // The boxed value is unboxed into a primitive field. This works because writeToParcel
        // always writes the primitive field, which is never null.
        showStorePaymentMethod = (Boolean)in.readValue(Boolean.class.getClassLoader());
        redirectUrl = in.readString();
        paymentProvider= in.readString();
        apiURL = in.readString();
    }

    /**
     * The payment mode. A value of 0 is the registration mode.
     */
    private Integer mode;

    /**
     * The payment provider mode.
     */
    private Integer paymentProviderMode;


    /**
     * Whether the user is offered to store his payment method for future payments.
     * Not supported in registration mode.
     */
    private boolean showStorePaymentMethod;

    /**
     * The url to which the payment provider will redirect the user to, in case the user
     * selects PayU and that payment provider needs to redirect his user to the web
     * payment interface.
     * This property must be set if PayU is the first payment option.
     */
    private String redirectUrl;

    /**
     * The payment provider to be used. Defaults to "Payon".
     */
    private String paymentProvider;

    private String apiURL;
    public Integer getMode() {
        return mode;
    }

    /**
     * Payment mode (required).
     * @param mode The payment mode.
     */
    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getPaymentProviderMode() {
        return paymentProviderMode;
    }

    /**
     * Payment provider mode (required).
     * @param paymentProviderMode The payment provider mode.
     */
    public void setPaymentProviderMode(Integer paymentProviderMode) {
        this.paymentProviderMode = paymentProviderMode;
    }

    public boolean isShowStorePaymentMethod() {
        return showStorePaymentMethod;
    }

    /**
     * Set whether the user will be given a choice for storing his payment method for future payments.
     * The default is false: the user doesn't have a choice.
     * @param showStorePaymentMethod The new value.
     */
    public void setShowStorePaymentMethod(boolean showStorePaymentMethod) {
        this.showStorePaymentMethod = showStorePaymentMethod;
    }

    /**
     * An unset or null provider reads back as "Payon", so this getter never returns null.
     */
    public String getPaymentProvider() {
        if(paymentProvider != null)
            return paymentProvider;
        else return "Payon";
    }

    /**
     * Set Payon-API url. A trailing slash is appended if missing.
     * @param apiURL The base url of Payon-API.
     */
    public void setApiUrl(String apiURL) {
        // A null argument throws NullPointerException. A value ending in "api" is stored as
        // "api/", and one already ending in "/" is kept as is.
        if(!apiURL.endsWith("/"))
            apiURL = apiURL+"/";
        this.apiURL = apiURL;
    }

    public String getApiUrl() {
        return apiURL;
    }

    /**
     * Set payment provider to be used. Defaults to "Payon" when not set.
     * @param paymentProvider The payment provider.
     */
    public void setPaymentProvider(String paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Url to which the payment provider will redirect the user in case the user
     * is redirected to the payment provider payment interface (for example PayU requests this behavior).
     * @param redirectUrl The redirect url.
     */
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue so that a null mode or provider mode survives the round trip as null
        // rather than a default number.
        dest.writeValue(mode);
        dest.writeValue(paymentProviderMode);
        dest.writeValue(showStorePaymentMethod);
        dest.writeString(redirectUrl);
        dest.writeString(paymentProvider);
        dest.writeString(apiURL);
    }

    public static final Creator<PaymentFormOptions> CREATOR = new Creator<PaymentFormOptions>() {
        @Override
        public PaymentFormOptions createFromParcel(Parcel in) {
            return new PaymentFormOptions(in);
        }

        @Override
        public PaymentFormOptions[] newArray(int size) {
            return new PaymentFormOptions[size];
        }
    };

    /**
     * Throws IllegalStateException on the first rule broken, checked in this order. paymentOptions
     * must hold at least one entry, because only its first entry is read.
     */
    void validateState(List<String> paymentOptions) {
        if(getMode() == null) {
            throw new IllegalStateException("The 'mode' property must be set.");
        }
        if(getPaymentProvider() == null) {
            throw new IllegalStateException("The 'paymentProvider' property must be set.");
        }
        if(getPaymentProviderMode() == null) {
            throw new IllegalStateException("The 'paymentProviderMode' property must be set.");
        }
        // The comparison is case-sensitive, so only an exact "PAYU" in first place requires a
        // redirect url.
        if(paymentOptions.get(0).equals("PAYU") && getRedirectUrl() == null) {
            throw new IllegalStateException("The 'redirectUrl' property must be set if PayU payment option selected.");
        }
        // mode cannot be null here because the first check would already have thrown. A value of 0
        // is registration mode.
        if(mode.intValue() == 0 && isShowStorePaymentMethod()){
            throw new IllegalStateException("The 'showStorePaymentMethod' property is not supported in Registration mode.");
        }
    }

}
