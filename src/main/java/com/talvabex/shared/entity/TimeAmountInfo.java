/*
 * Records whether a Brotchentaste option is available and how many minutes it lasts;
 * PoiInfo.hasBrotchentaste reads the flag through ParkingInfo.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeAmountInfo implements Parcelable {

    public boolean isBrotchentasteAvailable;
    /**
     * Brotchentaste time in minutes
     */
    public int brotchentasteTimeInMinutes;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as byte 1 or 0 and read back as true for any nonzero byte, and it
        // comes before the minutes int; both sides must keep this order.
        dest.writeByte(this.isBrotchentasteAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.brotchentasteTimeInMinutes);
    }

    public TimeAmountInfo() {
    }

    protected TimeAmountInfo(Parcel in) {
        this.isBrotchentasteAvailable = in.readByte() != 0;
        this.brotchentasteTimeInMinutes = in.readInt();
    }

    public static final Creator<TimeAmountInfo> CREATOR = new Creator<TimeAmountInfo>() {
        @Override
        public TimeAmountInfo createFromParcel(Parcel source) {
            return new TimeAmountInfo(source);
        }

        @Override
        public TimeAmountInfo[] newArray(int size) {
            return new TimeAmountInfo[size];
        }
    };
}
