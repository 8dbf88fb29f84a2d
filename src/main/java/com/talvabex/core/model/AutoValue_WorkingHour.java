/*
 * Lets a working hour travel through an Android Parcel: writeToParcel flattens the five values in
 * a fixed order, and CREATOR rebuilds them by reading in that same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A {@link Parcelable} implementation based on the annotations.
 * Correspond to {@code $AutoValue_WorkingHour}.
 */
final class AutoValue_WorkingHour extends $AutoValue_WorkingHour {

    /**
     * Parcel entry point that recreates instances; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<AutoValue_WorkingHour> CREATOR
        = new Parcelable.Creator<AutoValue_WorkingHour>() {
        @Override
        public AutoValue_WorkingHour createFromParcel(Parcel in) {
            // Each nullable value is preceded by an int flag, 0 for present and 1 for null, so the
            // reads must stay in exactly the order writeToParcel uses. Price has no flag because
            // writeParcelable and readParcelable carry a null themselves, and the WorkingHour
            // class loader resolves its class.
            return new AutoValue_WorkingHour(
                in.readInt() == 0 ? (Date) in.readSerializable() : null,
                in.readInt() == 0 ? (Date) in.readSerializable() : null,
                (Price) in.readParcelable(WorkingHour.class.getClassLoader()),
                in.readInt() == 0 ? in.readString() : null,
                in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_WorkingHour[] newArray(int size) {
            return new AutoValue_WorkingHour[size];
        }
    };


    AutoValue_WorkingHour(
        Date startTime,
        Date endTime,
        Price price,
        String timeString,
        String priceString) {
        super(startTime, endTime, price, timeString, priceString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.startTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.startTime());
        }
        if (this.endTime() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(this.endTime());
        }
        dest.writeParcelable(this.price(), flags);
        if (this.timeString() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.timeString());
        }
        if (this.priceString() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.priceString());
        }
    }

}
