/*
 * Describes one charging column with its id, name, plug and current type, maximum power and state,
 * and can be written to and rebuilt from an Android Parcel.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public class ChargeColumn implements Parcelable {

    /**
     * Key string for storing a column id; any code that reads the id back must use this same
     * constant.
     */
    public static final String EXTRA_CHARGE_COULMN_ID = "EXTRA_CHARGE_COULMN_ID";
    public static final String STATE_FREE = "FREE";
    public static final String STATE_IN_USE = "IN_USE";
    public static final String STATE_UNKNOWN = "UNKNOWN";

    public int chargingColumnID;
    public String name;
    public String plugType, currentType;
    public Float maxPower;
    /**
     * May be null; it is parcelled as a plain string, so null survives the round trip.
     */
    @Nullable
    public String state;

    public ChargeColumn() {
    }

    public ChargeColumn(int chargingColumnID, String name) {
        this.chargingColumnID = chargingColumnID;
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns null when name is unset.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, because Parcel values
        // carry no keys and any reordering silently shifts every later field.
        dest.writeInt(this.chargingColumnID);
        dest.writeString(this.name);
        dest.writeString(this.state);
        dest.writeString(this.plugType);
        // writeValue is used because maxPower is a boxed Float that may be null, which writeFloat
        // cannot encode.
        dest.writeValue(this.maxPower);
        dest.writeString(this.currentType);
    }

    protected ChargeColumn(Parcel in) {
        this.chargingColumnID = in.readInt();
        this.name = in.readString();
        this.state = in.readString();
        this.plugType = in.readString();
        this.maxPower = (Float) in.readValue(Float.class.getClassLoader());
        this.currentType = in.readString();
    }

    public static final Creator<ChargeColumn> CREATOR = new Creator<ChargeColumn>() {
        @Override
        public ChargeColumn createFromParcel(Parcel source) {
            return new ChargeColumn(source);
        }

        @Override
        public ChargeColumn[] newArray(int size) {
            return new ChargeColumn[size];
        }
    };
}
