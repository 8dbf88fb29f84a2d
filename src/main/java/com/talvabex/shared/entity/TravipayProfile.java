/*
 * Holds a user profile: registration state, customer, payment and pricing codes, and contact data.
 * The derived checks compare those string codes with fixed values. The display helpers turn
 * optional fields into strings for display, using "-" or null where data is missing. Two static
 * factories build sample profiles, and the Parcelable writer and reader use the same field order.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Date;

public class TravipayProfile implements Parcelable {

    /**
     * These are the possible userState values; any other string, or null, is treated as not
     * registered.
     */
    public static final String NOT_REGISTERED = "not_registered";
    public static final String REGISTERED = "registered";
    public static final String MAIL_CONFIRMED = "mail_confirmed";

    /**
     * Logical registration state of the user
     */
    public String userState;


    public String customerTypeCode;
    public String paymentTypeCode;
    public String pricingTypeCode;
    /**
     * Future applied pricing type code
     */
    public String pendingPricingTypeCode;
    public int customerTypeID;
    public int paymentTypeID;
    public int pricingTypeID;

    public String paymentTypeName;
    public String firstName;
    public String lastName;
    public String operaterName;
    public String email;
    public String address;
    public String city;
    public String postalCode;
    public String msisdn;


    public Date pricingPeriodEnd;
    public Date pendingPricingPeriodStart;

    /**
     * @return true if this is a business (legal) customer
     */
    public boolean isBusinsess() {
        // The constant is compared first, so a null customerTypeCode returns false instead of
        // throwing; the code checks below work the same way.
        return "LEGAL".equals(customerTypeCode);

    }

    public boolean isPrivateCustomer() {
        return "PHYSICAL".equals(customerTypeCode);
    }

    public boolean isRegistered() {
        // A user whose e-mail is confirmed also counts as registered, so this returns true for
        // both REGISTERED and MAIL_CONFIRMED.
        return REGISTERED.equals(userState) || isOnlyMailConfirmed();
    }

    public boolean isOnlyMailConfirmed() {
        return MAIL_CONFIRMED.equals(userState);
    }

    public boolean isNotRegistered() {
        // This is exactly the negation of isRegistered, so null, NOT_REGISTERED and any unknown
        // state all return true.
        return !REGISTERED.equals(userState) && !MAIL_CONFIRMED.equals(userState);
    }

    public boolean isPremium() {
        // A pending premium code also counts as premium: a current FREE code with a pending
        // PREMIUM_PLUS returns true, while null in both fields returns false.
        return PricingTypeCode.PREMIUM.equals(pricingTypeCode) || PricingTypeCode.PREMIUM_PLUS.equals(pricingTypeCode)
                || PricingTypeCode.PREMIUM.equals(pendingPricingTypeCode) || PricingTypeCode.PREMIUM_PLUS.equals(pendingPricingTypeCode);
    }


    @NonNull
    public String getDisplayName() {
        StringBuilder displayName = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) {
            displayName.append(firstName);
        }
        // The space is always appended, and trim() removes it when a name is missing: first name
        // "Jane" with no last name gives "Jane", and no names at all give "".
        displayName.append(" ");

        if (!TextUtils.isEmpty(lastName)) {
            displayName.append(lastName);
        }
        return displayName.toString().trim();
    }

    @NonNull
    public String getDisplayAddress() {
        StringBuilder displayAddress = new StringBuilder();
        if (!TextUtils.isEmpty(address)) {
            displayAddress.append(address);
        }
        // Postal code and city are added only when both are present, after a comma only when an
        // address precedes them, for example "12345 Sampletown".
        if (!TextUtils.isEmpty(postalCode) && !TextUtils.isEmpty(city)) {
            if (displayAddress.length() > 0) {
                displayAddress.append(", ");
            }
            displayAddress.append(postalCode);
            displayAddress.append(" ");
            displayAddress.append(city);
        }
        return displayAddress.toString().trim();
    }

    @NonNull
    public String operatorDisplay() {
        // Falls back to "-" for a null or empty operator name, so the result is never null.
        return TextUtils.isEmpty(operaterName) ? "-" : operaterName;
    }

    @Nullable
    public String mobileOperatorInfoDisplay() {
        // Returns null unless both the operator name and msisdn are non-empty; otherwise it joins
        // them with one space.
        if (!TextUtils.isEmpty(operaterName) && !TextUtils.isEmpty(msisdn)) {
            return operaterName + " " + msisdn;
        } else return null;

    }

    /**
     * @return not null value
     */
    @NonNull
    public String paymentTypeDisplay() {
        return TextUtils.isEmpty(paymentTypeName) ? "-" : paymentTypeName;
    }

    /**
     * @return not null value
     */
    @NonNull
    public String displayEmail() {
        return TextUtils.isEmpty(email) ? "-" : email;
    }

    /**
     * Creates a mock profile of a registered user
     */
    public static TravipayProfile mock() {
        // Fills every display field and sets REGISTERED with the FREE pricing code, so
        // isRegistered is true and isPremium is false.
        TravipayProfile profile = new TravipayProfile();
        profile.firstName = "Jane";
        profile.lastName = "Doe";
        profile.operaterName = "T-Mobile HR";
        profile.paymentTypeName = "SEPA";
        profile.email = "jane.doe@mail.example";
        profile.city = "Sampletown";
        profile.address = "Sample Street 1";
        profile.postalCode = "12345";
        profile.msisdn = "+490000000000";
        profile.operaterName = "O2";
        profile.userState = REGISTERED;
        profile.pricingTypeCode = PricingTypeCode.FREE;

        return profile;
    }

    public static TravipayProfile mockAsNotRegistered() {
        // Only the operator, payment name and NOT_REGISTERED are set; the names, address and email
        // stay null, so the display helpers return "", "" and "-".
        TravipayProfile profile = new TravipayProfile();
        profile.operaterName = "T-Mobile HR";
        profile.paymentTypeName = "Operator";
        profile.userState = NOT_REGISTERED;
        return profile;
    }


    public TravipayProfile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the IDs, then the codes, names, contact fields and userState; the Parcel
        // constructor reads this exact sequence, so any change must be made on both sides.
        dest.writeInt(this.customerTypeID);
        dest.writeInt(this.paymentTypeID);
        dest.writeInt(this.pricingTypeID);
        dest.writeString(this.paymentTypeCode);
        dest.writeString(this.pricingTypeCode);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.operaterName);
        dest.writeString(this.paymentTypeName);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.postalCode);
        dest.writeString(this.msisdn);
        dest.writeString(this.userState);
    }

    protected TravipayProfile(Parcel in) {
        this.customerTypeID = in.readInt();
        this.paymentTypeID = in.readInt();
        this.pricingTypeID = in.readInt();
        this.paymentTypeCode = in.readString();
        this.pricingTypeCode = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.operaterName = in.readString();
        this.paymentTypeName = in.readString();
        this.email = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.postalCode = in.readString();
        this.msisdn = in.readString();
        this.userState = in.readString();
    }

    public static final Creator<TravipayProfile> CREATOR = new Creator<TravipayProfile>() {
        @Override
        public TravipayProfile createFromParcel(Parcel source) {
            return new TravipayProfile(source);
        }

        @Override
        public TravipayProfile[] newArray(int size) {
            return new TravipayProfile[size];
        }
    };
}
