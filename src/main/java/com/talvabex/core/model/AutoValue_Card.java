/*
 * Parcelable implementation of Card holding an id, a status, a card number and an optional
 * expiration month, written and read in that order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Card extends $AutoValue_Card {
    public static final Parcelable.Creator<AutoValue_Card> CREATOR = new Creator<AutoValue_Card>() {
        @Override
        public AutoValue_Card createFromParcel(Parcel parcel) {
            return new AutoValue_Card(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? parcel.readString() : null
            );
        }

        @Override
        public AutoValue_Card[] newArray(int size) {
            return new AutoValue_Card[size];
        }
    };

    AutoValue_Card(
        String id,
        String status,
        String cardNumber,
        String expirationMonth
    ) {
        super (
            id,
            status,
            cardNumber,
            expirationMonth
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(status());
        dest.writeString(cardNumber());
        // expirationMonth is preceded by an int flag: 1 for null with no string after it, or 0
        // followed by the string. createFromParcel reads the string only when the flag is 0, so
        // any other flag value also gives null.
        if (expirationMonth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(expirationMonth());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
