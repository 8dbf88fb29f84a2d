/*
 * Parcelable implementation of BillableTime that carries the start and end Dates through Java
 * serialization rather than as raw millisecond values.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_BillableTime extends $AutoValue_BillableTime {
    public static final Parcelable.Creator<AutoValue_BillableTime> CREATOR = new Parcelable.Creator<AutoValue_BillableTime>() {
        @Override
        public AutoValue_BillableTime createFromParcel(Parcel parcel) {
            return new AutoValue_BillableTime(
                (Date) parcel.readSerializable(),
                (Date) parcel.readSerializable()
            );
        }

        @Override
        public AutoValue_BillableTime[] newArray(int size) {
            return new AutoValue_BillableTime[size];
        }
    };

    AutoValue_BillableTime(
        Date start,
        Date end
    ) {
        super (
            start,
            end
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Date is written as a Java-serialized object; start must come first because
        // createFromParcel casts the two reads in that order.
        dest.writeSerializable(start());
        dest.writeSerializable(end());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
