/*
 * Immutable user profile combining identity, address, country, pricing plan state and payment
 * options, mapped to JSON keys by its SerializedName annotations. Factories build a profile from
 * given values or from fixed values, always with customer type PHYSICAL and fixed premium prices.
 * Helper methods format a display name and address, filter payment options by type, and decide
 * whether there is enough data for SEPA input or an address.
 */
package com.talvabex.shared.entity;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@AutoValue
public abstract class ExtendedProfile implements Parcelable {

    public ExtendedProfile() {
    }

    /**
     * The parameter order differs from the constructor's: values are moved into accessor order
     * below, and the customer type and both premium prices are fixed rather than taken as
     * arguments.
     */
    public static ExtendedProfile create(
            String email,
            String firstName,
            String lastName,
            String street,
            String streetNumber,
            String cityName,
            int postalCode,
            int countryID,
            List<PaymentOption> paymentOptions,
            String pricingTypeCode,
            String pendingPricingTypeCode,
            Date pendingPricingPeriodStart,
            Date pricingPeriodEnd) {
        // The premium prices are the same literals in all three factories, so changing a price
        // means editing each of them.
        float premiumPricing = 2.49f, premiumPlusPricing = 24.99f;
        return new AutoValue_ExtendedProfile(
                CustomerTypeCode.PHYSICAL,
                pricingTypeCode,
                pendingPricingTypeCode,
                email,
                firstName,
                lastName,
                street,
                streetNumber,
                cityName,
                postalCode,
                countryID,
                pendingPricingPeriodStart,
                pricingPeriodEnd,
                premiumPricing,
                premiumPlusPricing,
                paymentOptions);
    }

    /**
     * Builds a fully populated profile with free pricing, no pending period dates and four payment
     * options; two of them are credit cards with different random ids.
     */
    public static ExtendedProfile create() {
        final String email = "jane.doe@mail.example";
        float premiumPricing = 2.49f, premiumPlusPricing = 24.99f;
        return new AutoValue_ExtendedProfile(
                CustomerTypeCode.PHYSICAL,
                "FREE",
                "FREE",
                email,
                "Jane",
                "Doe",
                "Sample Street",
                "1",
                "Sampletown",
                43284,
                1,
                null,
                null,
                premiumPricing,
                premiumPlusPricing,
                Arrays.asList(
                        PaymentOption.createOperator(),
                        PaymentOption.createSEPA(),
                        PaymentOption.createCreditCard(),
                        PaymentOption.createCreditCard()));
    }

    /**
     * Empty name and address strings plus a null postal code make getDisplayName and
     * getDisplayAddress return empty strings, and make hasAddress and
     * userHasEnoughDataForSEPAInput return false.
     */
    public static ExtendedProfile createNoDetails() {
        final String email = "jane.doe@mail.example";
        float premiumPricing = 2.49f, premiumPlusPricing = 24.99f;
        return new AutoValue_ExtendedProfile(
                CustomerTypeCode.PHYSICAL,
                "FREE",
                "FREE",
                email,
                "",
                "",
                "",
                "",
                "",
                null,
                1,
                null,
                null,
                premiumPricing,
                premiumPlusPricing,
                Arrays.asList(
                        PaymentOption.createOperator(),
                        PaymentOption.createCreditCard(),
                        PaymentOption.createCreditCard()));
    }

    @SuppressWarnings("unused")
    public static TypeAdapter<ExtendedProfile> typeAdapter(Gson gson) {
        return new $AutoValue_ExtendedProfile.GsonTypeAdapter(gson);
    }

    @SerializedName("customerTypeCode")
    public abstract String customerTypeCode();

    @SerializedName("pricingTypeCode")
    public abstract String pricingTypeCode();

    @SerializedName("pendingPricingTypeCode")
    @Nullable
    public abstract String pendingPricingTypeCode();

    @SerializedName("email")
    public abstract String email();

    @SerializedName("firstName")
    @Nullable
    public abstract String firstName();

    @SerializedName("lastName")
    @Nullable
    public abstract String lastName();

    /**
     * The street is read from and written to the JSON key address, not street.
     */
    @SerializedName("address")
    @Nullable
    public abstract String street();

    @SerializedName("streetNumber")
    @Nullable
    public abstract String streetNumber();

    @SerializedName("city")
    @Nullable
    public abstract String cityName();

    /**
     * Boxed so that a missing postal code can be null; getDisplayAddress treats null and
     * non-positive values alike.
     */
    @SerializedName("postalCode")
    @Nullable
    public abstract Integer postalCode();

    @SerializedName("countryId")
    public abstract int countryID();

    @SerializedName("pendingPricingPeriodStart")
    @Nullable
    public abstract Date pendingPricingPeriodStart();

    @SerializedName("pricingPeriodEnd")
    @Nullable
    public abstract Date pricingPeriodEnd();

    @SerializedName("premiumPricing")
    public abstract float premiumPricing();

    @SerializedName("premiumPlusPricing")
    public abstract float premiumPlusPricing();

    @SerializedName("paymentOptions")
    public abstract List<PaymentOption> paymentOptions();

    @NonNull
    public String getDisplayName() {
        StringBuilder sb = new StringBuilder();
        // A space is always inserted and the result trimmed, so only the present part remains; for
        // example, first name A with an empty last name gives A, and both empty give an empty
        // string.
        if (!TextUtils.isEmpty(firstName())) {
            sb.append(firstName());
        }
        sb.append(" ");
        if (!TextUtils.isEmpty(lastName())) {
            sb.append(lastName());
        }
        return sb.toString().trim();
    }

    @NonNull
    @SuppressWarnings("IfCanBeSwitch")
    public String getDisplayAddress() {
        StringBuilder stringBuilder = new StringBuilder();
        // street and street number
        if (!TextUtils.isEmpty(street())) {
            stringBuilder.append(street());
            if (!TextUtils.isEmpty(streetNumber())) {
                stringBuilder.append(" ");
                stringBuilder.append(streetNumber());
            }
        }
        // postal code and city
        if (this.postalCode() != null && this.postalCode() > 0 && !TextUtils.isEmpty(this.cityName())) {
            if (stringBuilder.length() > 0) { stringBuilder.append(", "); }
            stringBuilder.append(this.postalCode());
            stringBuilder.append(" ");
            stringBuilder.append(this.cityName());
        }
        return stringBuilder.toString().trim();
    }

    /**
     * @return payment options of the requested payment type
     */
    @NonNull
    public List<PaymentOption> paymentOptions(@NonNull String paymentTypeCode) {
        // Returns a new list, empty when nothing matches; the match is exact and case-sensitive,
        // and options with a null type never match.
        List<PaymentOption> list = new ArrayList<>();
        for (PaymentOption po : paymentOptions()) {
            if (paymentTypeCode.equals(po.paymentTypeCode())) {
                list.add(po);
            }
        }
        return list;
    }

    public boolean userHasEnoughDataForSEPAInput() {
        // Only the name is checked; no address fields are required.
        return !TextUtils.isEmpty(this.firstName()) && !TextUtils.isEmpty(this.lastName());
    }

    public boolean hasAddress() {
        // True when either the street part or the postal code and city part would be shown.
        return !TextUtils.isEmpty(getDisplayAddress());
    }
}
