/*
 * Parcels a zone color as three nullable strings, rgb, zone code and zone name, which are written
 * and read back in that fixed order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link Parcelable} implementation based on the annotations.
 * Correspond to {@code $AutoValue_ZoneColor}.
 */
final class AutoValue_ZoneColor extends $AutoValue_ZoneColor {

    public static final Parcelable.Creator<AutoValue_ZoneColor> CREATOR
        = new Parcelable.Creator<AutoValue_ZoneColor>() {
        @Override
        public AutoValue_ZoneColor createFromParcel(Parcel in) {
            // Reads mirror writeToParcel: a leading int of 0 means a string follows and any other
            // value yields null, so both sides must keep the same field order.
            return new AutoValue_ZoneColor(
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ZoneColor[] newArray(int size) {
            return new AutoValue_ZoneColor[size];
        }
    };


    AutoValue_ZoneColor(
            String rgb,
            String zoneCode,
            String zoneName) {
        super(rgb, zoneCode, zoneName);
    }

    /**
     * No file descriptors are written, so describeContents reports 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 marks a null value and writes nothing more; flag 0 is followed by the string
        // itself.
        if (this.rgb() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.rgb());
        }
        if (this.zoneCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.zoneCode());
        }
        if (this.zoneName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.zoneName());
        }
    }

}
