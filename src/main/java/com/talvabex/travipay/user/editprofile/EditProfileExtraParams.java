/*
 * Carries a TravipayProfile, an ExtendedProfile and a preOpenPremium flag as one Parcelable, so
 * the three can travel together in an Intent or Bundle.
 */
package com.talvabex.travipay.user.editprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvabex.shared.entity.ExtendedProfile;
import com.talvabex.shared.entity.TravipayProfile;

public class EditProfileExtraParams implements Parcelable {

    public TravipayProfile profile;
    public boolean preOpenPremium;
    public ExtendedProfile extendedProfile;

    /**
     * Leaves both profiles null and preOpenPremium false.
     */
    public EditProfileExtraParams() {
    }

    public EditProfileExtraParams(ExtendedProfile extendedProfile, TravipayProfile profile, boolean preOpenPremium) {
        this.preOpenPremium = preOpenPremium;
        this.profile = profile;
        this.extendedProfile = extendedProfile;
    }

    @Override
    public int describeContents() {
        // 0 declares that no special contents, such as file descriptors, are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, flag then profile then extendedProfile, must match the read order in
        // the Parcel constructor. The boolean is stored as one byte, and any nonzero byte reads
        // back as true.
        dest.writeByte(this.preOpenPremium ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.profile, flags);
        dest.writeParcelable(this.extendedProfile, flags);
    }

    protected EditProfileExtraParams(Parcel in) {
        this.preOpenPremium = in.readByte() != 0;
        // Each profile is read with its own class's loader so the nested Parcelable can be
        // created. A null field written by writeParcelable reads back as null.
        this.profile = in.readParcelable(TravipayProfile.class.getClassLoader());
        this.extendedProfile = in.readParcelable(ExtendedProfile.class.getClassLoader());
    }

    /**
     * Android locates this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<EditProfileExtraParams> CREATOR = new Creator<EditProfileExtraParams>() {
        @Override
        public EditProfileExtraParams createFromParcel(Parcel source) {
            return new EditProfileExtraParams(source);
        }

        @Override
        public EditProfileExtraParams[] newArray(int size) {
            return new EditProfileExtraParams[size];
        }
    };
}
