/*
 * Carries parking options: whether the time-amount and start-stop modes are enabled, the minimum
 * and maximum duration, and nested info for each mode. It is Parcelable together with the nested
 * objects.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ParkingInfo implements Parcelable {

    public boolean timeAmountEnabled;
    public boolean startStopEnabled;
    public int minTimeDuration;
    public int maxTimeDuration;
    public StartStopInfo startStopInfo;
    public TimeAmountInfo timeAmountInfo;

    /**
     * True only for a maximum from 1 through 600; for example, 600 gives true, while 0 or 601 give
     * false.
     */
    public boolean shouldShowMaxParkingTime() {
        // if the parking has fixed time constraint, we shall show it
        return maxTimeDuration > 0 && maxTimeDuration <= 600;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes, and the order here must match the Parcel
        // constructor field for field.
        dest.writeByte(this.timeAmountEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.startStopEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.minTimeDuration);
        dest.writeInt(this.maxTimeDuration);
        // writeParcelable also accepts null, so either nested info may be absent and then reads
        // back as null.
        dest.writeParcelable(this.startStopInfo, flags);
        dest.writeParcelable(this.timeAmountInfo, flags);
    }

    public ParkingInfo() {
    }

    protected ParkingInfo(Parcel in) {
        this.timeAmountEnabled = in.readByte() != 0;
        this.startStopEnabled = in.readByte() != 0;
        this.minTimeDuration = in.readInt();
        this.maxTimeDuration = in.readInt();
        // Each nested object is read with its own class loader so that its CREATOR can be found.
        this.startStopInfo = in.readParcelable(StartStopInfo.class.getClassLoader());
        this.timeAmountInfo = in.readParcelable(TimeAmountInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ParkingInfo> CREATOR = new Parcelable.Creator<ParkingInfo>() {
        @Override
        public ParkingInfo createFromParcel(Parcel source) {
            return new ParkingInfo(source);
        }

        @Override
        public ParkingInfo[] newArray(int size) {
            return new ParkingInfo[size];
        }
    };
}
