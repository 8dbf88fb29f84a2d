/*
 * Bundles charging options: the available columns, preset time and money steps, a time limit and a
 * money limit, and whether stopping is enabled. The has methods tell callers which kinds of limit
 * apply. The object is Parcelable, with nested columns and steps.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargingInfo implements Parcelable {

    public boolean isStopEnabled;
    public ChargeColumn[] columns;
    public ChargeStep[] timeSteps, moneySteps;
    public boolean customTimeSteps;
    public int limitTime, limitMoney;

    /**
     * True only for a non-null, non-empty array; for example, an empty moneySteps array counts as
     * no limit.
     */
    public boolean hasMoneyStepsLimit() {
        return moneySteps != null && moneySteps.length > 0;
    }

    public boolean hasTimeStepsLimit() {
        return timeSteps != null && timeSteps.length > 0;
    }

    /**
     * Needs both the customTimeSteps flag and a positive limitTime; for example, customTimeSteps
     * true with limitTime 0 gives false.
     */
    public boolean hasTimeLinearLimit() {
        return customTimeSteps && limitTime > 0;
    }

    public ChargingInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the order the fields are declared in and must stay
        // identical to the Parcel constructor.
        dest.writeByte(this.isStopEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.limitTime);
        dest.writeInt(this.limitMoney);
        // writeTypedArray accepts null arrays and createTypedArray then returns null, so the null
        // guards in the has methods are still needed after a round trip.
        dest.writeTypedArray(this.columns, flags);
        dest.writeTypedArray(this.timeSteps, flags);
        dest.writeTypedArray(this.moneySteps, flags);
        dest.writeByte(this.customTimeSteps ? (byte) 1 : (byte) 0);
    }

    protected ChargingInfo(Parcel in) {
        this.isStopEnabled = in.readByte() != 0;
        this.limitTime = in.readInt();
        this.limitMoney = in.readInt();
        this.columns = in.createTypedArray(ChargeColumn.CREATOR);
        this.timeSteps = in.createTypedArray(ChargeStep.CREATOR);
        this.moneySteps = in.createTypedArray(ChargeStep.CREATOR);
        this.customTimeSteps = in.readByte() != 0;
    }

    public static final Creator<ChargingInfo> CREATOR = new Creator<ChargingInfo>() {
        @Override
        public ChargingInfo createFromParcel(Parcel source) {
            return new ChargingInfo(source);
        }

        @Override
        public ChargingInfo[] newArray(int size) {
            return new ChargingInfo[size];
        }
    };
}
