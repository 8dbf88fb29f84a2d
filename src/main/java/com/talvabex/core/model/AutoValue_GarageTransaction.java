/*
 * Writes a garage transaction record into an Android Parcel and rebuilds it from one, with both
 * directions using the same fixed field order. writeToParcel pulls each value from the inherited
 * accessors, and createFromParcel reads them back as constructor arguments that pass unchanged to
 * the superclass. Nullable strings and the two dates carry a leading int marker, 1 for null and 0
 * for present. id, status, duration and price are written without a marker.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_GarageTransaction extends $AutoValue_GarageTransaction {

    AutoValue_GarageTransaction(
            final String id,
            final String pin,
            final String status,
            final String statusDescription,
            final String statusMessage,
            final String ticketCode,
            final int duration,
            final Date startTime,
            final Date endTime,
            final Price price,
            final String parkingObjectId,
            final String poiId) {
        super(
                id,
                pin,
                status,
                statusDescription,
                statusMessage,
                ticketCode,
                duration,
                startTime,
                endTime,
                price,
                parkingObjectId,
                poiId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id());
        // The marker lets a null pin round-trip: 1 alone means null, and 0 is followed by the
        // value, so the reader checks it before reading.
        if (pin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pin());
        }
        dest.writeString(status());
        if (statusDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(statusDescription());
        }
        if (statusMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(statusMessage());
        }
        if (ticketCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ticketCode());
        }
        dest.writeInt(duration());
        // Dates go through Java serialization with writeSerializable and are cast back to Date on
        // reading; a null start time writes only its marker and nothing is serialized.
        if (startTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(startTime());
        }
        if (endTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(endTime());
        }
        // The price is nested as its own Parcelable with the flags passed through. It is read back
        // with readParcelable, which uses the GarageTransaction class loader to find the Price
        // class.
        dest.writeParcelable(price(), flags);
        if (parkingObjectId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(parkingObjectId());
        }
        if (poiId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(poiId());
        }
    }

    public static final Parcelable.Creator<AutoValue_GarageTransaction> CREATOR =
            new Parcelable.Creator<AutoValue_GarageTransaction>() {
                public AutoValue_GarageTransaction createFromParcel(final Parcel parcel) {
                    // Arguments are evaluated left to right, so each read consumes exactly the
                    // next written value; for example, a pin marker of 1 yields null, and the
                    // following readString returns status.
                    return new AutoValue_GarageTransaction(
                            parcel.readString(),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readString(),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt(),
                            parcel.readInt() == 0 ? (Date) parcel.readSerializable() : null,
                            parcel.readInt() == 0 ? (Date) parcel.readSerializable() : null,
                            (Price) parcel.readParcelable(GarageTransaction.class.getClassLoader()),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? parcel.readString() : null);
                }

                public AutoValue_GarageTransaction[] newArray(final int size) {
                    return new AutoValue_GarageTransaction[size];
                }
            };
}
