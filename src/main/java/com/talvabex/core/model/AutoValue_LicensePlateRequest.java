/*
 * Carries a plate value, an optional alias and a default flag through an Android Parcel, using the
 * same layout as the license plate record but without its id. The alias has an int marker, 1 for
 * null and 0 before the string, and the flag is written as 1 or 0.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LicensePlateRequest extends $AutoValue_LicensePlateRequest {

    AutoValue_LicensePlateRequest(
            final String value, final String alias, final boolean isDefault) {
        super(value, alias, isDefault);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(value());
        if (alias() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(alias());
        }
        dest.writeInt(isDefault() ? 1 : 0);
    }

    public static final Parcelable.Creator<AutoValue_LicensePlateRequest> CREATOR =
            new Parcelable.Creator<AutoValue_LicensePlateRequest>() {
                public AutoValue_LicensePlateRequest createFromParcel(final Parcel parcel) {
                    // Reads mirror the writes: first the value, then the alias marker and the
                    // alias string when the marker is 0, then the flag, where only 1 means true.
                    return new AutoValue_LicensePlateRequest(
                            parcel.readString(),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 1);
                }

                public AutoValue_LicensePlateRequest[] newArray(final int size) {
                    return new AutoValue_LicensePlateRequest[size];
                }
            };
}
