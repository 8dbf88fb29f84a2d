/*
 * Lets a GarageTransactionSummary be written into and read back from an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in exactly
 * that order, so any change to one side must be mirrored in the other. Each nullable String or
 * Date is preceded by an int marker: 0 means a value follows, and 1 means null with nothing after
 * it. Price goes through writeParcelable with no marker.
 */
package com.talvabex.app.travipay.garage_payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvabex.core.model.Price;

import java.util.Date;

final class AutoValue_GarageTransactionSummary extends $AutoValue_GarageTransactionSummary {

    /**
     * Parcelable requires a public static field with this exact name to rebuild instances.
     */
    public static final Parcelable.Creator<AutoValue_GarageTransactionSummary> CREATOR
            = new Parcelable.Creator<AutoValue_GarageTransactionSummary>() {
        @Override
        public AutoValue_GarageTransactionSummary createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each readInt marker is consumed
            // just before the value it guards. A marker of 0 reads the value; any other marker
            // yields null and reads nothing.
            return new AutoValue_GarageTransactionSummary(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? (Date) in.readSerializable() : null,
                    (in.readInt() == 0) ? (Date) in.readSerializable() : null,
                    (Price) in.readParcelable(GarageTransactionSummary.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readLong(), in.readInt() == 1);
        }

        @Override
        public AutoValue_GarageTransactionSummary[] newArray(int size) {
            return new AutoValue_GarageTransactionSummary[size];
        }
    };

    AutoValue_GarageTransactionSummary(String poiLocationName,
                                       String cityName, String transactionId,
                                       Date parkingStart,
                                       Date parkingEnd,
                                       Price price,
                                       String pin,
                                       String ticketCode,
                                       long durationInMinutes,
                                       boolean isPaid
    ) {
        super(poiLocationName, cityName, transactionId, parkingStart, parkingEnd, price, pin,
                ticketCode, durationInMinutes, isPaid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For each nullable field, writes marker 1 for null, or marker 0 followed by the value.
        if (poiLocationName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(poiLocationName());
        }

        if (cityName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cityName());
        }

        if (transactionId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(transactionId());
        }

        if (parkingStart() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Dates go through Java serialization, so readSerializable on the other side must get
            // a Date back.
            dest.writeSerializable(parkingStart());
        }

        if (parkingEnd() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(parkingEnd());
        }

        // writeParcelable encodes null itself, which is why Price needs no marker of its own.
        dest.writeParcelable(price(), flags);

        if (pin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pin());
        }

        if (ticketCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(ticketCode());
        }
        // The primitives go last and without markers because they cannot be null.
        dest.writeLong(durationInMinutes());
        dest.writeInt(isPaid() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
