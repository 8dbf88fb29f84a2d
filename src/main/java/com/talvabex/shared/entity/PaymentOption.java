/*
 * Immutable payment method with a name, a description, a type code from PaymentTypeCode, an
 * optional id, a preferred flag, and optional SEPA and card details. Factories build options with
 * fixed values for each type, passing arguments positionally in the order of the accessors below.
 * Because instances have no setters, withIsPreferred supplies an option with a different preferred
 * flag.
 */
package com.talvabex.shared.entity;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

@AutoValue
public abstract class PaymentOption implements Parcelable {

    public PaymentOption() {
    }

    /**
     * The operator option has no id, is not preferred, and has no SEPA or card fields.
     */
    public static PaymentOption createOperator() {
        return new AutoValue_PaymentOption(
                "Mobile operator",
                "O2 +4915100000000",
                PaymentTypeCode.MOBILE_OPERATOR,
                null,
                false,
                null,
                null,
                null,
                null);
    }

    /**
     * Each call gets a fresh random id, so two cards built here never share a paymentID; this is
     * the only factory that marks an option as preferred.
     */
    public static PaymentOption createCreditCard() {
        return new AutoValue_PaymentOption(
                "Credit card",
                "Visa 4566 **** **** 6001",
                PaymentTypeCode.CARD,
                UUID.randomUUID().toString(),
                true,
                "HR3948349023",
                "8794325",
                "w45325",
                "45345");
    }

    /**
     * Puts the IBAN only in the description and leaves sepaIBAN and sepaBIC null, unlike the
     * two-argument overload.
     */
    public static PaymentOption createSEPA() {
        String iban = "HR389304859408349058";
        return new AutoValue_PaymentOption(
                "SEPA",
                iban,
                PaymentTypeCode.BANKINV,
                UUID.randomUUID().toString(),
                false,
                null,
                null,
                null,
                null);
    }

    /**
     * Uses iban both as the description and as sepaIBAN.
     */
    public static PaymentOption createSEPA(String iban, String bic) {
                return new AutoValue_PaymentOption(
                "SEPA",
                iban,
                PaymentTypeCode.BANKINV,
                UUID.randomUUID().toString(),
                false,
                iban,
                bic,
                null,
                null);
    }

    @SuppressWarnings("unused")
    public static TypeAdapter<PaymentOption> typeAdapter(Gson gson) {
        return new $AutoValue_PaymentOption.GsonTypeAdapter(gson);
    }

    @SerializedName("name")
    public abstract String name();

    @SerializedName("description")
    @Nullable
    public abstract String description();

    @SerializedName("paymentTypeCode")
    public abstract String paymentTypeCode();

    @SerializedName("paymentID")
    @Nullable
    public abstract String paymentID();

    @SerializedName("isPreferred")
    public abstract boolean isPreferred();

    @SerializedName("sepaIBAN")
    @Nullable
    public abstract String sepaIBAN();

    @SerializedName("sepaBIC")
    @Nullable
    public abstract String sepaBIC();

    @SerializedName("cardType")
    @Nullable
    public abstract String cardType();

    @SerializedName("cardMask")
    @Nullable
    public abstract String cardMask();

    /**
     * Instances cannot be changed in place, so the preferred flag is switched through this method.
     */
    public abstract PaymentOption withIsPreferred(boolean isPreferred);
}
