/*
 * Parcelable ExtendedProfile that writes its sixteen properties into a Parcel in a fixed order and
 * rebuilds them in that same order. Nullable properties get a leading int flag: 1 for null, or 0
 * followed by the value. customerTypeCode, pricingTypeCode and email are written directly, as are
 * countryID, the two pricing floats and the paymentOptions list. A change to one side must be
 * mirrored on the other, or every later field is read from the wrong position.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_ExtendedProfile extends $AutoValue_ExtendedProfile {
    public static final Parcelable.Creator<AutoValue_ExtendedProfile> CREATOR = new Parcelable.Creator<AutoValue_ExtendedProfile>() {
        @Override
        public AutoValue_ExtendedProfile createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each flag is read just before the
            // value it guards. For example a null postalCode was written as the single int 1, so
            // the reader sees a nonzero flag, yields null and moves straight on to countryID.
            // paymentOptions comes back through readArrayList using PaymentOption's class loader.
            return new AutoValue_ExtendedProfile(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt(),
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readFloat(),
                    in.readFloat(),
                    in.readArrayList(PaymentOption.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ExtendedProfile[] newArray(int size) {
            return new AutoValue_ExtendedProfile[size];
        }
    };

    AutoValue_ExtendedProfile(
            final String customerTypeCode,
            final String pricingTypeCode,
            final String pendingPricingTypeCode,
            final String email,
            final String firstName,
            final String lastName,
            final String street,
            final String streetNumber,
            final String cityName,
            final Integer postalCode,
            final int countryID,
            final Date pendingPricingPeriodStart,
            final Date pricingPeriodEnd,
            final float premiumPricing,
            final float premiumPlusPricing,
            final List<PaymentOption> paymentOptions) {
        super(
                customerTypeCode,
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerTypeCode());
        dest.writeString(pricingTypeCode());
        // Flag 1 alone marks null; flag 0 is followed by the string.
        if (pendingPricingTypeCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pendingPricingTypeCode());
        }
        dest.writeString(email());
        if (firstName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(firstName());
        }
        if (lastName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(lastName());
        }
        if (street() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(street());
        }
        if (streetNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(streetNumber());
        }
        if (cityName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cityName());
        }
        // postalCode is a boxed Integer, so it needs the same flag even though its value is
        // written with writeInt.
        if (postalCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(postalCode());
        }
        // countryID, premiumPricing and premiumPlusPricing are primitives and are always written
        // without a flag.
        dest.writeInt(countryID());
        if (pendingPricingPeriodStart() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Dates go through Java serialization and are cast back to Date by the reader.
            dest.writeSerializable(pendingPricingPeriodStart());
        }
        if (pricingPeriodEnd() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(pricingPeriodEnd());
        }
        dest.writeFloat(premiumPricing());
        dest.writeFloat(premiumPlusPricing());
        // The list is written with writeList and read back with readArrayList, so its elements
        // must be values that writeList supports.
        dest.writeList(paymentOptions());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }
}
