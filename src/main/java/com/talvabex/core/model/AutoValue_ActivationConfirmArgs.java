/*
 * Concrete Parcelable form of ActivationConfirmArgs: it carries only the confirmation code, and
 * the CREATOR rebuilds an instance by reading that single string back.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ActivationConfirmArgs extends $AutoValue_ActivationConfirmArgs {
    public static final Parcelable.Creator<AutoValue_ActivationConfirmArgs> CREATOR = new Creator<AutoValue_ActivationConfirmArgs>() {
        @Override
        public AutoValue_ActivationConfirmArgs createFromParcel(Parcel parcel) {
            return new AutoValue_ActivationConfirmArgs(
                parcel.readString()
            );
        }

        @Override
        public AutoValue_ActivationConfirmArgs[] newArray(int size) {
            return new AutoValue_ActivationConfirmArgs[size];
        }
    };

    AutoValue_ActivationConfirmArgs(
        String confirmationCode
    ) {
        super (
            confirmationCode
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written; createFromParcel reads it with readString, so any added
        // field needs a matching read in the same position.
        dest.writeString(confirmationCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
