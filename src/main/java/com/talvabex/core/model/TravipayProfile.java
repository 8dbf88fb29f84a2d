/*
 * Holds a user's profile as an immutable value that is read from JSON through Gson, created
 * directly by mock, or copied with changes through toBuilder. The derived methods read only the
 * stored fields. They compare string fields such as customerType, status, subscriptionType and
 * pendingSubscriptionType against fixed values to tell the kind of account and plan. They join the
 * name, address and contact fields into display strings and leave out empty parts. The
 * completeness checks combine the required personal fields with a tax number rule that depends on
 * the country, and the consent and blocked-reason lookups scan their lists for the first match.
 */
package com.talvabex.core.model;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class TravipayProfile implements Parcelable {

    /**
     * Returns a Builder filled with every property of this instance, so a caller can change a few
     * fields and build a new profile while this one stays unchanged.
     */
    public abstract Builder toBuilder();

    /**
     * Empty lists are the defaults for the four list properties. A profile read from JSON that
     * omits consents, cards, externalProviders or customerBlockedReasons therefore still has
     * non-null lists, and hasCards and hasExternalProviders call isEmpty on those lists without a
     * null check.
     */
    public static TypeAdapter<TravipayProfile> typeAdapter(Gson gson) {
        return new AutoValue_TravipayProfile.GsonTypeAdapter(gson)
                .setDefaultConsents(Collections.<Consent>emptyList())
                .setDefaultCards(Collections.<Card>emptyList())
                .setDefaultExternalProviders(Collections.<ExternalProvider>emptyList())
                .setDefaultBlockedReasons(Collections.<BlockedReason>emptyList());
    }

    /**
     * Country code for which isPersonalTaxNumberValid requires a personal tax number; it is
     * matched exactly and case-sensitively against UserCountry.countryIso.
     */
    private static final String ISO_ITALY = "IT";

    public static TravipayProfile mock(final String customerType,
                                       final boolean customerOwner,
                                       final String city,
                                       final String companyName,
                                       final String defaultPaymentType,
                                       final Date dateOfBirth,
                                       final String defaultPaymentTypeName,
                                       final boolean isCustomerBlocked,
                                       final String email,
                                       final String firstName,
                                       final String lastName,
                                       final String locale,
                                       final String mobileNetworkOperatorName,
                                       final String msisdn,
                                       final String pendingSubscriptionType,
                                       final UserCountry country,
                                       final UserCountry nationalityCountry,
                                       final String personalTaxNumber,
                                       final String postalCode,
                                       final boolean mobileNetworkOperatorBillable,
                                       final List<BlockedReason> blockedReasons,
                                       final String status,
                                       final String streetName,
                                       final String streetNumber,
                                       final Date subscriptionTypeValidTo,
                                       final String subscriptionType,
                                       final List<Consent> consents,
                                       final List<Card> cards,
                                       final String title,
                                       final List<ExternalProvider> externalProviders) {
        return new AutoValue_TravipayProfile(customerType,
                customerOwner,
                companyName,
                defaultPaymentType,
                dateOfBirth,
                city,
                defaultPaymentTypeName,
                isCustomerBlocked,
                email,
                firstName,
                lastName,
                locale,
                mobileNetworkOperatorName,
                msisdn,
                pendingSubscriptionType,
                country,
                nationalityCountry,
                personalTaxNumber,
                postalCode,
                mobileNetworkOperatorBillable,
                blockedReasons,
                status,
                streetName,
                streetNumber,
                subscriptionTypeValidTo,
                subscriptionType,
                consents,
                cards,
                title,
                externalProviders);
    }

    @SerializedName("customerType")
    public abstract String customerType();

    @SerializedName("customerOwner")
    public abstract boolean customerOwner();

    @SerializedName("companyName")
    public abstract String companyName();

    @SerializedName("defaultPaymentType")
    public abstract String defaultPaymentType();

    @SerializedName("dateOfBirth")
    public abstract Date dateOfBirth();

    @SerializedName("city")
    public abstract String city();

    @SerializedName("defaultPaymentTypeName")
    public abstract String defaultPaymentTypeName();

    /**
     * Read from the JSON key customerBlocked, while the accessor and the builder setter use the
     * name isCustomerBlocked.
     */
    @SerializedName("customerBlocked")
    public abstract boolean isCustomerBlocked();

    @SerializedName("email")
    public abstract String email();

    @SerializedName("firstName")
    public abstract String firstName();

    @SerializedName("lastName")
    public abstract String lastName();

    @SerializedName("locale")
    public abstract String locale();

    @SerializedName("mobileNetworkOperatorName")
    public abstract String mobileNetworkOperatorName();

    @SerializedName("msisdn")
    public abstract String msisdn();

    @SerializedName("pendingSubscriptionType")
    public abstract String pendingSubscriptionType();

    @SerializedName("country")
    public abstract UserCountry country();

    @Nullable
    @SerializedName("nationalityCountry")
    public abstract UserCountry nationalityCountry();

    @Nullable
    @SerializedName("personalTaxNumber")
    public abstract String personalTaxNumber();

    @Nullable
    @SerializedName("postalCode")
    public abstract String postalCode();

    @SerializedName("mobileNetworkOperatorBillable")
    public abstract boolean mobileNetworkOperatorBillable();

    /**
     * Mapped from the JSON key customerBlockedReasons, not blockedReasons; getBlockReasonForType
     * searches this list.
     */
    @SerializedName("customerBlockedReasons")
    public abstract List<BlockedReason> blockedReasons();

    @SerializedName("status")
    public abstract String status();

    @Nullable
    @SerializedName("streetName")
    public abstract String streetName();

    @Nullable
    @SerializedName("streetNumber")
    public abstract String streetNumber();

    @SerializedName("subscriptionTypeValidTo")
    public abstract Date subscriptionTypeValidTo();

    @SerializedName("subscriptionType")
    public abstract String subscriptionType();

    @SerializedName("consents")
    public abstract List<Consent> consents();

    @SerializedName("cards")
    public abstract List<Card> cards();

    @Nullable
    @SerializedName("title")
    public abstract String title();

    @SerializedName("externalProviders")
    public abstract List<ExternalProvider> externalProviders();

    /**
     * Exact, case-sensitive match; a profile whose type is neither LEGAL nor NATURAL counts as
     * neither business nor private.
     */
    public boolean isBusiness() {
        return "LEGAL".equals(customerType());
    }

    public boolean isPrivateCustomer() {
        return "NATURAL".equals(customerType());
    }

    /**
     * True only for the exact status REGISTERED; any other value, including a different letter
     * case, gives false.
     */
    public boolean isRegistered() {
        return "REGISTERED".equals(status());
    }

    /**
     * Counts the pending plan as well as the current one, so a profile on PREMIUM with FREE
     * pending returns true here, while isFreeSubscriptionActive and isFreemium check only the
     * current type.
     */
    public boolean isFreeSubscription() {
        return "FREE".equals(subscriptionType())
                || "FREE".equals(pendingSubscriptionType());
    }

    public boolean isFreeSubscriptionActive() {
        return "FREE".equals(subscriptionType());
    }

    public boolean isFreemium() {
        return "FREE".equals(subscriptionType());
    }

    /**
     * A pending PREMIUM is enough, so a profile can be both isPremium and isFreemium, for example
     * with subscriptionType FREE and pendingSubscriptionType PREMIUM.
     */
    public boolean isPremium() {
        return "PREMIUM".equals(subscriptionType())
                || "PREMIUM".equals(pendingSubscriptionType());
    }

    /**
     * PREMIUM_PLUS is a separate exact value that isPremium does not match, so callers that want
     * either plan use isPremiumOrPremiumPlus.
     */
    public boolean isPremiumPlus() {
        return "PREMIUM_PLUS".equals(subscriptionType())
                || "PREMIUM_PLUS".equals(pendingSubscriptionType());
    }

    public boolean isPremiumOrPremiumPlus() {
        return isPremium() || isPremiumPlus();
    }

    /**
     * True for LEGAL customers whatever their plan, or for any profile whose current or pending
     * plan is PREMIUM or PREMIUM_PLUS.
     */
    public boolean isPremiumOrBusiness() {
        return isBusiness() || isPremiumOrPremiumPlus();
    }


    /**
     * Joins title, first name and last name with single spaces and skips null or empty parts. The
     * result is not trimmed, so a title Dr and a first name Ana with no last name give "Dr Ana "
     * with a trailing space. If all three are empty, the result is an empty string.
     */
    public String titledDisplayName() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(title())) {
            sb.append(title());
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(firstName())) {
            sb.append(firstName());
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(lastName())) {
            sb.append(lastName());
        }
        return sb.toString();
    }

    /**
     * @return True if user has a card
     */
    public boolean hasCards() {
        // Relies on cards() being non-null, which the JSON default and AutoValue's null checks
        // provide.
        return !cards().isEmpty();
    }

    public boolean hasExternalProviders() {
        return !externalProviders().isEmpty();
    }

    /**
     * True when there is at least one card or at least one external provider; either list alone is
     * enough.
     */
    public boolean hasCardsOrExternalProviders() {
        return hasCards() || hasExternalProviders();
    }

    /**
     * Always inserts the separating space and trims afterwards, so a missing part leaves no stray
     * space. For example, Ana with an empty last name gives "Ana", and two empty names give "".
     * Unlike titledDisplayName, this leaves out the title.
     */
    public String getDisplayName() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(firstName())) {
            sb.append(firstName());
        }
        sb.append(" ");
        if (!TextUtils.isEmpty(lastName())) {
            sb.append(lastName());
        }
        return sb.toString().trim();
    }

    /**
     * Falls back to the personal name only when the company name is null; an empty company name is
     * returned as it is.
     */
    public String getCompanyOrDisplayName() {
        final String companyName = companyName();
        return companyName != null ? companyName : getDisplayName();
    }

    /**
     * Builds "street number, postal city", so Via Roma, 5, 00100 and Rome give "Via Roma 5, 00100
     * Rome". The street number appears only together with a street name, and the postal code only
     * together with a city. The comma is added only when a street part comes before the city.
     */
    public String getDisplayAddress() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(streetName())) {
            sb.append(streetName());
            if (!TextUtils.isEmpty(streetNumber())) {
                sb.append(" ");
                sb.append(streetNumber());
            }
        }
        if (!TextUtils.isEmpty(city())) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            if (!TextUtils.isEmpty(postalCode())) {
                sb.append(postalCode());
                sb.append(" ");
            }
            sb.append(city());
        }
        return sb.toString().trim();
    }

    /**
     * Returns a dash when the operator name is null or empty, so the result is never empty.
     */
    public String operatorDisplay() {
        String mobileOperator = mobileNetworkOperatorName();
        if (TextUtils.isEmpty(mobileOperator)) {
            return "-";
        } else {
            return mobileOperator;
        }
    }

    /**
     * Returns the operator and the number joined by a space only when both are present; if either
     * is null or empty, it returns null rather than a partial string.
     */
    @Nullable
    public String mobileOperatorInfoDisplay() {
        String mobileOperator = mobileNetworkOperatorName();
        String number = msisdn();

        if (!TextUtils.isEmpty(mobileOperator) && !TextUtils.isEmpty(number)) {
            return mobileOperator + " " + number;
        }

        return null;
    }

    /**
     * Shows the payment type's display name rather than defaultPaymentType, and falls back to a
     * dash when that name is null or empty.
     */
    public String paymentTypeDisplay() {
        String paymentType = defaultPaymentTypeName();
        if (TextUtils.isEmpty(paymentType)) {
            return "-";
        } else {
            return paymentType;
        }
    }

    /**
     * Prefers the email and uses the msisdn only when the email is null or empty; it returns an
     * empty string when both are missing.
     */
    public String getDisplayEmailOrPhone() {
        String emailOrPhone = "";
        if (!TextUtils.isEmpty(getDisplayEmail())) {
            emailOrPhone = getDisplayEmail();
        } else if (!TextUtils.isEmpty(getDisplayPhone())) {
            emailOrPhone = getDisplayPhone();
        }
        return emailOrPhone;
    }

    /**
     * Turns a null email into an empty string, so callers always get a non-null value.
     */
    public String getDisplayEmail() {
        String email = "";
        if (!TextUtils.isEmpty(email())) {
            email = email();
        }
        return email;
    }

    /**
     * Turns a null msisdn into an empty string, the same way getDisplayEmail treats the email.
     */
    public String getDisplayPhone() {
        String phone = "";
        if (!TextUtils.isEmpty(msisdn())) {
            phone = msisdn();
        }
        return phone;
    }

    /**
     * True when any one of first name, last name, street name, city, title, street number or
     * postal code is null or empty, or when the country is null. When shouldCheckAddressCode is
     * set, a profile in IT without a personal tax number also counts as missing data. Date of
     * birth, email and nationality country are not checked.
     */
    public boolean isUserDataMissing(final boolean shouldCheckAddressCode) {
        boolean isMissing = TextUtils.isEmpty(firstName()) ||
                TextUtils.isEmpty(lastName()) ||
                TextUtils.isEmpty(streetName()) ||
                TextUtils.isEmpty(city()) ||
                TextUtils.isEmpty(title()) ||
                TextUtils.isEmpty(streetNumber()) ||
                TextUtils.isEmpty(postalCode()) ||
                country() == null;
        if (shouldCheckAddressCode) {
            isMissing = isMissing || !isPersonalTaxNumberValid();
        }
        return isMissing;
    }

    /**
     * Counterpart of isUserDataMissing that checks the same fields and is true only when every one
     * of them is empty and the country is null. A profile with only a postal code is therefore
     * neither empty nor complete. When shouldCheckAddressCode is set, the tax number must also be
     * empty, whatever the country.
     */
    public boolean isUserDataEmpty(final boolean shouldCheckAddressCode) {
        boolean isEmpty = TextUtils.isEmpty(firstName()) &&
                TextUtils.isEmpty(lastName()) &&
                TextUtils.isEmpty(streetName()) &&
                TextUtils.isEmpty(city()) &&
                TextUtils.isEmpty(title()) &&
                TextUtils.isEmpty(streetNumber()) &&
                TextUtils.isEmpty(postalCode()) &&
                country() == null;
        if (shouldCheckAddressCode) {
            isEmpty = isEmpty && TextUtils.isEmpty(personalTaxNumber());
        }
        return isEmpty;
    }

    /**
     * Checks only that the number is present, not its format, and requires it only when the
     * country code is exactly IT. A null country or any other country passes even with no tax
     * number.
     */
    public boolean isPersonalTaxNumberValid() {
        UserCountry country = country();
        return country == null
                || !ISO_ITALY.equals(country.countryIso())
                || !TextUtils.isEmpty(personalTaxNumber());
    }

    /**
     * True when getDisplayAddress produces any text. A postal code alone or a street number alone
     * produces none, because each is shown only together with a city or a street name.
     */
    public boolean hasAddress() {
        return !TextUtils.isEmpty(getDisplayAddress());
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(email());
    }

    /**
     * Collects the template type of every consent, in list order and with no filtering,
     * synchronously through RxJava's blockingGet. RxJava rejects a null value from map, so a
     * consent whose templateType is null makes this call throw.
     */
    public List<String> getAcceptedConsentTemplateTypes() {
        return Observable.fromIterable(consents())
                .map(Consent::templateType)
                .toList()
                .blockingGet();
    }

    /**
     * Scans the consents in order and returns the first one whose template type equals type, or
     * null if none does; type must not be null because equals is called on it.
     */
    @Nullable
    public Consent getConsentByType(final String type) {
        for (Consent consent : consents()) {
            if (type.equals(consent.templateType())) {
                return consent;
            }
        }
        return null;
    }

    /**
     * False both when no consent of that type exists and when the one found is not the latest.
     */
    public boolean isConsentLatest(final String type) {
        Consent consent = getConsentByType(type);
        return consent != null && consent.isLatest();
    }

    /**
     * Returns the first blocked reason whose reason value equals type, or null when none matches.
     */
    public BlockedReason getBlockReasonForType(String type) {
        for (BlockedReason reason : blockedReasons()) {
            if (reason.reason().equals(type)) {
                return reason;
            }
        }
        return null;
    }

    @AutoValue.Builder
    @SuppressWarnings("unused")
    public static abstract class Builder {
        public abstract Builder setBlockedReasons(List<BlockedReason> blockedReasons);

        public abstract Builder setCards(List<Card> cards);

        public abstract Builder setCustomerType(String customerType);

        public abstract Builder setCustomerOwner(boolean isOwner);

        public abstract Builder setCompanyName(String companyName);

        public abstract Builder setDateOfBirth(Date dateOfBirth);

        public abstract Builder setCity(String city);

        public abstract Builder setCountry(UserCountry country);

        public abstract Builder setDefaultPaymentType(String type);

        public abstract Builder setDefaultPaymentTypeName(String paymentName);

        public abstract Builder setIsCustomerBlocked(boolean customerBlocked);

        public abstract Builder setEmail(String email);

        public abstract Builder setFirstName(String firstName);

        public abstract Builder setLastName(String lastName);

        public abstract Builder setLocale(String locale);

        public abstract Builder setMobileNetworkOperatorBillable(boolean billable);

        public abstract Builder setMobileNetworkOperatorName(String networkName);

        public abstract Builder setMsisdn(String msisdn);

        public abstract Builder setPendingSubscriptionType(String pendingSubscription);

        public abstract Builder setNationalityCountry(UserCountry customerTaxCode);

        public abstract Builder setPersonalTaxNumber(String personalTaxNumber);

        public abstract Builder setPostalCode(String postalCode);

        public abstract Builder setStatus(String status);

        public abstract Builder setStreetName(String streetName);

        public abstract Builder setStreetNumber(String streetNumber);

        public abstract Builder setSubscriptionTypeValidTo(Date subscriptionTypeValidTo);

        public abstract Builder setSubscriptionType(String subscriptionType);

        public abstract Builder setConsents(List<Consent> consents);

        public abstract Builder setTitle(String title);

        public abstract Builder setExternalProviders(List<ExternalProvider> externalProviders);

        public abstract TravipayProfile build();
    }
}
