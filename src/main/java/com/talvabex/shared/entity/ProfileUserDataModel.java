/*
 * Holds a user's name and postal address fields and checks that both names are filled in. It
 * travels between components as a Parcelable, and its writer and reader use the same field order.
 */
package com.talvabex.shared.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ProfileUserDataModel implements Parcelable {

    public String firstName;
    public String lastName;
    public String address;
    public String streetNumber;
    public String cityName;
    public int postalCode;
    public int countryID;

    /**
     * @return true if user data model contains first and last name. Can be used for checking
     * data fields before submitting data to api server
     */

    public boolean isValid() {
        // Only the two name fields are checked; address, city, postal code and country pass with
        // any value, including null or 0.
        return firstNameValid() && lastNameValid();
    }


    public boolean firstNameValid() {
        // TextUtils.isEmpty treats both null and "" as missing, so either one makes the name
        // invalid, while a string of spaces still passes.
        return !TextUtils.isEmpty(firstName);
    }


    public boolean lastNameValid() {
        return !TextUtils.isEmpty(lastName);
    }


    public ProfileUserDataModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go first, then the two ints; the Parcel constructor below must read
        // them in this same order.
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.address);
        dest.writeString(this.streetNumber);
        dest.writeString(this.cityName);
        dest.writeInt(this.postalCode);
        dest.writeInt(this.countryID);
    }

    protected ProfileUserDataModel(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.address = in.readString();
        this.streetNumber = in.readString();
        this.cityName = in.readString();
        this.postalCode = in.readInt();
        this.countryID = in.readInt();
    }

    public static final Creator<ProfileUserDataModel> CREATOR = new Creator<ProfileUserDataModel>() {
        @Override
        public ProfileUserDataModel createFromParcel(Parcel source) {
            return new ProfileUserDataModel(source);
        }

        @Override
        public ProfileUserDataModel[] newArray(int size) {
            return new ProfileUserDataModel[size];
        }
    };
}
