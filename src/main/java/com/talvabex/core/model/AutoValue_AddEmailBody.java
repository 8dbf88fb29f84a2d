/*
 * Parcelable implementation of AddEmailBody that stores the e-mail and password as two strings;
 * createFromParcel reads them back in the same order writeToParcel writes them.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AddEmailBody extends $AutoValue_AddEmailBody {
    public static final Parcelable.Creator<AutoValue_AddEmailBody> CREATOR = new Creator<AutoValue_AddEmailBody>() {
        @Override
        public AutoValue_AddEmailBody createFromParcel(Parcel parcel) {
            return new AutoValue_AddEmailBody(
                parcel.readString(),
                parcel.readString()
            );
        }

        @Override
        public AutoValue_AddEmailBody[] newArray(int size) {
            return new AutoValue_AddEmailBody[size];
        }
    };

    AutoValue_AddEmailBody(
              final String email,
              final String password
    ) {
        super(
              email,
              password
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the reader assigns the first string to email and the second to password,
        // so swapping these lines would swap the values.
        dest.writeString(email());
        dest.writeString(password());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
