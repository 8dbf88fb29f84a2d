/*
 * Carries a license plate record through an Android Parcel: an id, a plate value, an optional
 * alias and a default flag. writeToParcel writes them in that order, with an int marker for the
 * alias (1 for null, 0 before a value) and the flag stored as 1 or 0. createFromParcel reads them
 * back in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LicensePlate extends $AutoValue_LicensePlate {

    AutoValue_LicensePlate(
            final String id,
            final String value,
            final String alias,
            final boolean isDefault) {
        super(id, value, alias, isDefault);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id());
        dest.writeString(value());
        if (alias() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(alias());
        }
        dest.writeInt(isDefault() ? 1 : 0);
    }

    public static final Parcelable.Creator<AutoValue_LicensePlate> CREATOR =
            new Parcelable.Creator<AutoValue_LicensePlate>() {
                public AutoValue_LicensePlate createFromParcel(final Parcel parcel) {
                    // The last int is compared with 1, so true round-trips as 1 and false as 0; a
                    // null alias consumes only its marker, which leaves the flag as the next int.
                    return new AutoValue_LicensePlate(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 1);
                }

                public AutoValue_LicensePlate[] newArray(final int size) {
                    return new AutoValue_LicensePlate[size];
                }
            };
}
