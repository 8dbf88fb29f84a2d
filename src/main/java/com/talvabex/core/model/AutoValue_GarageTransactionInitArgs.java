/*
 * Carries a ticket code, a POI id and a parking object id through an Android Parcel. writeToParcel
 * writes them as three plain strings with no null markers, and createFromParcel reads three
 * strings back in that order into the constructor.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GarageTransactionInitArgs extends $AutoValue_GarageTransactionInitArgs {

    AutoValue_GarageTransactionInitArgs(
            final String ticketCode,
            final String poiId,
            final String parkingObjectId) {
        super(ticketCode, poiId, parkingObjectId);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(ticketCode());
        dest.writeString(poiId());
        dest.writeString(parkingObjectId());
    }

    public static final Parcelable.Creator<AutoValue_GarageTransactionInitArgs> CREATOR =
            new Parcelable.Creator<AutoValue_GarageTransactionInitArgs>() {
                public AutoValue_GarageTransactionInitArgs createFromParcel(final Parcel parcel) {
                    // The reads must stay in write order, ticketCode then poiId then
                    // parkingObjectId; all three share one type, so a swap would not fail but
                    // would put values in the wrong fields.
                    return new AutoValue_GarageTransactionInitArgs(
                            parcel.readString(), parcel.readString(), parcel.readString());
                }

                public AutoValue_GarageTransactionInitArgs[] newArray(final int size) {
                    return new AutoValue_GarageTransactionInitArgs[size];
                }
            };
}
