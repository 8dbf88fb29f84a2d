/*
 * Pairs an integer value with a code, and ChargingInfo uses arrays of these for its time and money
 * steps; it can be written to and rebuilt from a Parcel.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeStep implements Parcelable {

    public int value;
    public String code;

    public ChargeStep() {
    }

    public ChargeStep(int value, String code) {
        this.value = value;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes value first and code second, and the Parcel constructor reads them back in that
        // same order.
        dest.writeInt(this.value);
        dest.writeString(this.code);
    }

    protected ChargeStep(Parcel in) {
        this.value = in.readInt();
        this.code = in.readString();
    }

    public static final Creator<ChargeStep> CREATOR = new Creator<ChargeStep>() {
        @Override
        public ChargeStep createFromParcel(Parcel source) {
            return new ChargeStep(source);
        }

        @Override
        public ChargeStep[] newArray(int size) {
            return new ChargeStep[size];
        }
    };
}
