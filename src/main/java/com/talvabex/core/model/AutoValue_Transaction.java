/*
 * Carries a parking transaction's fields across Android Parcels: writeToParcel flattens the fields
 * in one fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence to
 * rebuild an instance through the package-private constructor. Most nullable reference fields are
 * preceded by an int marker, 1 for null and 0 for present, so the reader knows whether to consume
 * a value. Any field added, removed or reordered must change identically on both sides, or every
 * later read is shifted and returns wrong values.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

final class AutoValue_Transaction extends $AutoValue_Transaction {

    /**
     * Passes all 28 values unchanged to the superclass constructor, in the same order as the
     * parcel layout.
     */
    AutoValue_Transaction(
            String id,
            String poiType,
            String poiId,
            String parkingObjectId,
            String poiName,
            String parkingObjectName,
            String cityName,
            float latitude,
            float longitude,
            String transactionType,
            String transactionStatus,
            String transactionStatusDescription,
            String transactionStatusMessage,
            Date startTime,
            Date endTime,
            Integer durationInMin,
            Price fullPrice,
            Price parkingPrice,
            Price feeAmount,
            Price discountAmount,
            List<TransactionAdditionalInfo> additionalTransInfo,
            String licensePlate,
            String ticketCode,
            String pin,
            String identificationMediaType,
            String identificationMediaValue,
            boolean isParkingDisc,
            String ownershipType) {
        super(id, poiType, poiId, parkingObjectId, poiName, parkingObjectName, cityName, latitude, longitude, transactionType, transactionStatus, transactionStatusDescription,
                transactionStatusMessage, startTime, endTime, durationInMin, fullPrice, parkingPrice, feeAmount, discountAmount, additionalTransInfo, licensePlate, ticketCode, pin,
                identificationMediaType, identificationMediaValue, isParkingDisc, ownershipType);
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances, so it
     * must stay public and named exactly CREATOR.
     */
    public static final Parcelable.Creator<AutoValue_Transaction> CREATOR
            = new Parcelable.Creator<AutoValue_Transaction>() {
        @Override
        public AutoValue_Transaction createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads below consume the
            // parcel in parameter order. For a flagged field, a marker of 0 triggers the value
            // read and any other int yields null without reading; for example, a null poiType
            // leaves marker 1, and the next read starts at poiId's marker.
            return new AutoValue_Transaction(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readFloat(),
                    in.readFloat(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readInt() == 0 ? (Date) in.readSerializable() : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    (Price) in.readParcelable(Transaction.class.getClassLoader()),
                    (Price) in.readParcelable(Transaction.class.getClassLoader()),
                    (Price) in.readParcelable(Transaction.class.getClassLoader()),
                    (Price) in.readParcelable(Transaction.class.getClassLoader()),
                    in.readArrayList(Transaction.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null
                    );

        }

        @Override
        public AutoValue_Transaction[] newArray(int size) {
            return new AutoValue_Transaction[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id has no marker, so the reader calls readString on it directly.
        dest.writeString(id());
        // A null field writes only 1; a value such as "ABC" writes 0 and then the string, matching
        // the reader's readInt() == 0 test.
        if (poiType() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(poiType());
        }
        if (poiId() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(poiId());
        }
        if (parkingObjectId() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(parkingObjectId());
        }
        if (poiName() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(poiName());
        }
        if (parkingObjectName() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(parkingObjectName());
        }
        if (cityName() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(cityName());
        }
        // The primitive coordinates are always present, so they carry no marker.
        dest.writeFloat(latitude());
        dest.writeFloat(longitude());
        if (transactionType() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(transactionType());
        }
        // transactionStatus, like id, is written without a marker and read back with a bare
        // readString.
        dest.writeString(transactionStatus());
        if (transactionStatusDescription() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(transactionStatusDescription());
        }
        if (transactionStatusMessage() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(transactionStatusMessage());
        }
        // Dates travel as Serializable behind the same null marker and are cast back to Date on
        // read.
        if (startTime() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeSerializable(startTime());
        }

        if (endTime() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeSerializable(endTime());
        }
        // The null check must come first because writeInt unboxes the Integer; 45 writes 0 and
        // then 45, which is read back as Integer.valueOf(45).
        if (durationInMin() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeInt(durationInMin());
        }
        // writeParcelable stores each Price together with its class name and accepts null, so no
        // marker is written; the reader resolves them with Transaction's class loader.
        dest.writeParcelable(fullPrice(), flags);
        dest.writeParcelable(parkingPrice(), flags);
        dest.writeParcelable(feeAmount(), flags);
        dest.writeParcelable(discountAmount(), flags);
        // The list is read back as an ArrayList whose elements are resolved through Transaction's
        // class loader, so every element must be a type Parcel can write.
        dest.writeList(additionalTransInfo());
        if (licensePlate() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(licensePlate());
        }
        if (ticketCode() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(ticketCode());
        }
        if (pin() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(pin());
        }
        if (identificationMediaType() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(identificationMediaType());
        }
        if (identificationMediaValue() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(identificationMediaValue());
        }

        // The boolean is stored as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(isParkingDisc() ? 1 : 0);
        // This is the last field in the layout, so anything appended after it must also be read
        // after ownershipType.
        if (ownershipType() == null) dest.writeInt(1);
        else {
            dest.writeInt(0);
            dest.writeString(ownershipType());
        }
    }
}
