/*
 * Immutable, Parcelable stored payment method read from JSON. It holds type, card, bank and mobile
 * operator details, preferred and blocked flags, and block reasons. Most is... checks pass the
 * type string to PaymentType, and getDisplayName and getDisplayDetails pick the shown text from
 * cardType, name and description. Instances come from the adapter, the deprecated mocks or
 * toBuilder.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.talvabex.core.model.enums.PaymentType;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@AutoValue
public abstract class PaymentOption implements Parcelable {

    /**
     * Deprecated sample card option with a random id, preferred set, not blocked, no reasons and
     * createdOn now. Constructor arguments follow property declaration order.
     */
    @Deprecated
    public static PaymentOption mockCreditCard() {
        return new AutoValue_PaymentOption(
                UUID.randomUUID().toString(),
                "Credit card",
                "Visa 4566 **** **** 6001",
                "TOKEN_CREDIT_CARD",
                true,
                "HR3948349023",
                "8794325",
                "w45325",
                "45345",
                ExpirationMonth.create("2019", "01"),
                false,
                Collections.<BlockedReason>emptyList(),
                Calendar.getInstance().getTime(),
                null, null, null,
                false);
    }

    /**
     * Deprecated sample: card and bank fields are null, and the last three strings fill msisdn,
     * mobileNetworkOperatorId and mobileNetworkOperatorName.
     */
    @Deprecated
    public static PaymentOption mockOperator() {
        return new AutoValue_PaymentOption(
                UUID.randomUUID().toString(),
                "Mobile operator",
                "O2 +4915100000001",
                "MOBILE_OPERATOR",
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                Collections.<BlockedReason>emptyList(),
                Calendar.getInstance().getTime(),
                "+4917100000002",
                "random-operator-id",
                "Telekom",
                false);
    }

    @Deprecated
    public static PaymentOption mockSEPA() {
        return new AutoValue_PaymentOption(
                UUID.randomUUID().toString(),
                "SEPA",
                "HR389304859408349058",
                "DIRECT_DEBIT",
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                Collections.<BlockedReason>emptyList(),
                Calendar.getInstance().getTime(),
                null, null, null,
                false);
    }

    /**
     * Like the no-argument variant, except iban fills both description and sepaIBAN, and bic fills
     * sepaBIC.
     */
    @Deprecated
    public static PaymentOption mockSEPA(String iban, String bic) {
        return new AutoValue_PaymentOption(
                UUID.randomUUID().toString(),
                "SEPA",
                iban,
                "DIRECT_DEBIT",
                false,
                iban, bic, null, null, null,
                false,
                Collections.<BlockedReason>emptyList(),
                Calendar.getInstance().getTime(),
                null, null, null,
                false);
    }

    /**
     * blockedReasons defaults to an empty list, which getPriorityBlockedReason and
     * getBlockReasonForType use without a null check.
     */
    public static TypeAdapter<PaymentOption> typeAdapter(Gson gson) {
        return new AutoValue_PaymentOption.GsonTypeAdapter(gson)
                .setDefaultBlockedReasons(Collections.<BlockedReason>emptyList());
    }

    @SerializedName("id")
    public abstract String paymentID();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("description")
    public abstract String description();

    @SerializedName("type")
    public abstract String paymentType();

    @SerializedName("preferred")
    public abstract boolean isPreferred();

    @SerializedName("iban")
    public abstract String sepaIBAN();

    @SerializedName("bic")
    public abstract String sepaBIC();

    @SerializedName("cardMask")
    public abstract String cardMask();

    @SerializedName("cardType")
    public abstract String cardType();

    @SerializedName("expirationMonth")
    public abstract ExpirationMonth expirationMonth();

    @SerializedName("blocked")
    public abstract boolean blocked();

    @SerializedName("blockedReasons")
    public abstract List<BlockedReason> blockedReasons();

    /**
     * Needs both the flag and at least one reason. blocked true with an empty list is false, and
     * so are reasons with blocked false.
     */
    public boolean isBlocked() {
        List<BlockedReason> blockedReasons = blockedReasons();
        return blocked() && blockedReasons != null && !blockedReasons.isEmpty();
    }

    /**
     * Returns the first reason in list order, or null when there are none. The blocked flag is not
     * consulted.
     */
    public BlockedReason getPriorityBlockedReason() {
        if (blockedReasons().isEmpty()) {
            return null;
        } else {
            return blockedReasons().get(0);
        }
    }

    /**
     * Returns the first reason whose reason() equals type, or null.
     */
    public BlockedReason getBlockReasonForType(String type) {
        for (BlockedReason blockedReason : blockedReasons()) {
            if (blockedReason.reason().equals(type)) {
                return blockedReason;
            }
        }
        return null;
    }

    @SerializedName("createdOn")
    public abstract Date createdOn();

    @SerializedName("msisdn")
    public abstract String msisdn();

    @SerializedName("mobileNetworkOperatorId")
    public abstract String mobileNetworkOperatorId();

    @SerializedName("mobileNetworkOperatorName")
    public abstract String mobileNetworkOperatorName();

    @SerializedName("mobileNetworkOperatorBillable")
    public abstract boolean isMobileNetworkOperatorBillable();

    public abstract Builder toBuilder();

    /**
     * A credit card with a non-null cardType shows that type, and everything else shows name. For
     * example, cardType VISA displays VISA.
     */
    public String getDisplayName() {
        String cardType = cardType();
        return isCreditCard() && cardType != null ? cardType : name();
    }

    /**
     * Uses description when it is non-null, otherwise getDisplayName.
     */
    public String getDisplayDetails() {
        String description = description();
        return description != null ? description : getDisplayName();
    }

    /**
     * Calls equals on the argument, so it must be non-null; a null paymentType() gives false.
     */
    public boolean isPaymentType(String paymentType) {
        return paymentType.equals(paymentType());
    }

    public boolean isMobileOperator() {
        return PaymentType.isMobileOperator(paymentType());
    }

    public boolean isPayPal() {
        return PaymentType.isPaypal(paymentType());
    }

    public boolean isBankAccount() {
        return PaymentType.isBankAccount(paymentType());
    }

    public boolean isCreditCard() {
        return PaymentType.isCreditCard(paymentType());
    }

    /**
     * Both card checks need isCreditCard plus an exact, case-sensitive cardType match, so a null
     * cardType gives false.
     */
    public boolean isMastercard() {
        return isCreditCard() && "MASTERCARD".equals(cardType());
    }

    public boolean isVisa() {
        return isCreditCard() && "VISA".equals(cardType());
    }

    public boolean isDKV() {
        return PaymentType.isDKV(paymentType());
    }

    @AutoValue.Builder
    public interface Builder {
        Builder setPaymentID(String paymentID);

        Builder setName(String name);

        Builder setDescription(String description);

        Builder setPaymentType(String paymentType);

        Builder setIsPreferred(boolean isPreferred);

        Builder setSepaIBAN(String sepaIBAN);

        Builder setSepaBIC(String sepaBIC);

        Builder setCardMask(String cardMask);

        Builder setCardType(String cardType);

        Builder setBlocked(boolean blocked);

        Builder setBlockedReasons(List<BlockedReason> blocked);

        Builder setExpirationMonth(ExpirationMonth expirationMonth);

        Builder setCreatedOn(Date createdOn);

        Builder setMobileNetworkOperatorId(String operatorId);

        Builder setMobileNetworkOperatorName(String operatorName);

        Builder setMsisdn(String msisdn);

        Builder setIsMobileNetworkOperatorBillable(boolean isBillable);

        PaymentOption build();
    }
}
