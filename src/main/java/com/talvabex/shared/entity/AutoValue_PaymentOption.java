/*
 * Parcelable PaymentOption that writes its nine properties in a fixed order and reads them back in
 * that same order. name and paymentTypeCode are written directly; the other strings carry a
 * leading int flag, 1 for null or 0 followed by the string.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PaymentOption extends $AutoValue_PaymentOption {

    public static final Parcelable.Creator<AutoValue_PaymentOption> CREATOR = new Parcelable.Creator<AutoValue_PaymentOption>() {
        @Override
        public AutoValue_PaymentOption createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each flag read stays paired with its
            // string; isPreferred is read as a plain int where 1 means true.
            return new AutoValue_PaymentOption(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_PaymentOption[] newArray(int size) {
            return new AutoValue_PaymentOption[size];
        }
    };

    AutoValue_PaymentOption(final String name, final String description, final String paymentTypeCode, final String paymentID, final boolean isPreferred, final String sepaIBAN, final String sepaBIC, final String cardMask, final String cardType) {
        super(name, description, paymentTypeCode, paymentID, isPreferred, sepaIBAN, sepaBIC, cardMask, cardType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        // A null description is written as the single int 1 and read back as null.
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        dest.writeString(paymentTypeCode());
        if (paymentID() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(paymentID());
        }
        // Here 1 means true, the opposite of the surrounding null flags, where 1 means absent; for
        // example a preferred option with no sepaIBAN writes 1 and then 1.
        dest.writeInt(isPreferred() ? 1 : 0);
        if (sepaIBAN() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sepaIBAN());
        }
        if (sepaBIC() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sepaBIC());
        }
        if (cardMask() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cardMask());
        }
        if (cardType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cardType());
        }
    }

    @Override
    public int describeContents() {
        // 0 marks that the Parcel holds no file descriptors.
        return 0;
    }
}
