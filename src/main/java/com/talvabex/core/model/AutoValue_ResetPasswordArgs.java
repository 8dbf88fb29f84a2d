/*
 * Makes the reset-password argument value parcelable, so it can be passed in an Android Bundle or
 * Intent. writeToParcel stores the single email string, and CREATOR rebuilds an instance by
 * reading that string back.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ResetPasswordArgs extends $AutoValue_ResetPasswordArgs {

    public static final Parcelable.Creator<AutoValue_ResetPasswordArgs> CREATOR =
            new Parcelable.Creator<AutoValue_ResetPasswordArgs>() {
                @Override
                public AutoValue_ResetPasswordArgs createFromParcel(Parcel in) {
                    return new AutoValue_ResetPasswordArgs(in.readString());
                }

                @Override
                public AutoValue_ResetPasswordArgs[] newArray(int size) {
                    return new AutoValue_ResetPasswordArgs[size];
                }
            };

    AutoValue_ResetPasswordArgs(
            String email) {
        super(email);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null email round-trips as null without a separate marker.
        dest.writeString(email());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
