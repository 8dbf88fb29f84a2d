/*
 * Country implementation that travels between Android components as a Parcel holding its id, name
 * and countryISO.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Country extends $AutoValue_Country {

    public static final Parcelable.Creator<AutoValue_Country> CREATOR = new Parcelable.Creator<AutoValue_Country>() {
        @Override
        public AutoValue_Country createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order exactly: int id, then name, then countryISO,
            // with no null flags around the strings.
            return new AutoValue_Country(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_Country[] newArray(int size) {
            return new AutoValue_Country[size];
        }
    };

    AutoValue_Country(final int id, final String name, final String countryISO) {
        super(id, name, countryISO);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeString(name());
        dest.writeString(countryISO());
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no special contents such as file descriptors.
        return 0;
    }
}
