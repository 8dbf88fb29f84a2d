/*
 * Writes a garage point-of-interest record into an Android Parcel and rebuilds it from one.
 * writeToParcel reads every value through the inherited accessors and writes them in a fixed
 * order. CREATOR.createFromParcel reads them back in that same order as constructor arguments,
 * which go unchanged to the superclass. Optional strings each get a leading int marker, 1 for null
 * and 0 for a present value. The other strings, the numbers, the lists and the status are written
 * without a marker. The two sides share no state and stay compatible only while their field orders
 * match exactly.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvabex.core.model.enums.PoiStatus;

import java.util.List;

final class AutoValue_GaragePoiInfo extends $AutoValue_GaragePoiInfo {

    /**
     * Takes all eighteen values in the order the parcel layout uses and passes them unchanged to
     * the superclass; createFromParcel depends on this argument order matching the write order.
     */
    AutoValue_GaragePoiInfo(
            final String id,
            final String parkingObjectId,
            final String poiName,
            final String parkingObjectName,
            final double latitude,
            final double longitude,
            final List<WorkingHour> workingHours,
            final String shortCode,
            final String cityName,
            final int capacity,
            final double entryHeightInMeters,
            final String availability,
            final String barcodeType,
            final String workingHoursHtml,
            final List<CodeNamePair> supportedPaymentTypes,
            final List<CodeNamePair> parkingFeatures,
            final List<CodeNamePair> supportedIdentificationMediaTypes,
            final PoiStatus poiStatus) {
        super(
                id,
                parkingObjectId,
                poiName,
                parkingObjectName,
                latitude,
                longitude,
                workingHours,
                shortCode,
                cityName,
                capacity,
                entryHeightInMeters,
                availability,
                barcodeType,
                workingHoursHtml,
                supportedPaymentTypes,
                parkingFeatures,
                supportedIdentificationMediaTypes,
                poiStatus);
    }

    @Override
    public final int describeContents() {
        // Zero declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id());
        dest.writeString(parkingObjectId());
        // A null poiName writes only the marker 1, while a present one writes 0 and then the
        // string; the reader must check the marker before reading a string, or every later field
        // would be read out of step.
        if (poiName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(poiName());
        }
        dest.writeString(parkingObjectName());
        dest.writeDouble(latitude());
        dest.writeDouble(longitude());
        // Lists are written whole with writeList and read back with readArrayList, so their
        // elements must be values a Parcel can write.
        dest.writeList(workingHours());
        if (shortCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(shortCode());
        }
        if (cityName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cityName());
        }
        dest.writeInt(capacity());
        dest.writeDouble(entryHeightInMeters());
        if (availability() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(availability());
        }
        if (barcodeType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(barcodeType());
        }
        if (workingHoursHtml() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(workingHoursHtml());
        }
        dest.writeList(supportedPaymentTypes());
        dest.writeList(parkingFeatures());
        dest.writeList(supportedIdentificationMediaTypes());
        // The status is stored by its enum constant name, so poiStatus must be non-null here, and
        // renaming a constant stops parcels written under the old name from being read.
        dest.writeString(poiStatus().name());
    }

    public static final Parcelable.Creator<AutoValue_GaragePoiInfo> CREATOR =
            new Parcelable.Creator<AutoValue_GaragePoiInfo>() {

                public AutoValue_GaragePoiInfo createFromParcel(final Parcel parcel) {

                    // Java evaluates arguments left to right, so each expression consumes the next
                    // written value and moving one argument shifts all the others. For example, a
                    // marker of 0 before poiName means the next string is poiName, while 1 yields
                    // null and leaves parkingObjectName as the next string. PoiStatus.valueOf
                    // throws IllegalArgumentException if the stored name matches no constant.
                    return new AutoValue_GaragePoiInfo(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readString(),
                            parcel.readDouble(),
                            parcel.readDouble(),
                            parcel.readArrayList(GaragePoiInfo.class.getClassLoader()),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt(),
                            parcel.readDouble(),
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readInt() == 0 ? parcel.readString() : null,
                            parcel.readArrayList(GaragePoiInfo.class.getClassLoader()),
                            parcel.readArrayList(GaragePoiInfo.class.getClassLoader()),
                            parcel.readArrayList(GaragePoiInfo.class.getClassLoader()),
                            PoiStatus.valueOf(parcel.readString()));
                }

                // Allocates an array of the requested size with all elements null, for Parcel code
                // that reads arrays of this type.
                public AutoValue_GaragePoiInfo[] newArray(final int size) {
                    return new AutoValue_GaragePoiInfo[size];
                }

            };
}
