/*
 * Holds a default duration, an increment duration and a price per increment, parceled in that
 * order. PoiInfo.isValidForStartStop requires this object to be present inside ParkingInfo before
 * start-stop payment counts as available.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StartStopInfo implements Parcelable {
    public int defaultDuration;
    public int incrementDuration;
    public float pricePerIncrement;


    public StartStopInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, int, float must match the Parcel constructor exactly, because Parcel data
        // carries no field names.
        dest.writeInt(this.defaultDuration);
        dest.writeInt(this.incrementDuration);
        dest.writeFloat(this.pricePerIncrement);
    }

    protected StartStopInfo(Parcel in) {
        this.defaultDuration = in.readInt();
        this.incrementDuration = in.readInt();
        this.pricePerIncrement = in.readFloat();
    }

    public static final Creator<StartStopInfo> CREATOR = new Creator<StartStopInfo>() {
        @Override
        public StartStopInfo createFromParcel(Parcel source) {
            return new StartStopInfo(source);
        }

        @Override
        public StartStopInfo[] newArray(int size) {
            return new StartStopInfo[size];
        }
    };
}
