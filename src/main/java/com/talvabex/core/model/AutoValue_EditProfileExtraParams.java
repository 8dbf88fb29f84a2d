/*
 * Makes the profile-edit extras Parcelable. They hold a nested TravipayProfile, a flag for opening
 * the subscriptions screen, and a subscription type string, written and read back in that fixed
 * order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_EditProfileExtraParams extends $AutoValue_EditProfileExtraParams {

  public static final Parcelable.Creator<AutoValue_EditProfileExtraParams> CREATOR = new Parcelable.Creator<AutoValue_EditProfileExtraParams>() {
    @Override
    public AutoValue_EditProfileExtraParams createFromParcel(Parcel in) {
      // The profile comes first and is read with EditProfileExtraParams' class loader, which
      // resolves the nested TravipayProfile class.
      return new AutoValue_EditProfileExtraParams(
          (TravipayProfile) in.readParcelable(EditProfileExtraParams.class.getClassLoader()),
          in.readInt() == 1,
          in.readString());
    }

    @Override
    public AutoValue_EditProfileExtraParams[] newArray(int size) {
      return new AutoValue_EditProfileExtraParams[size];
    }
  };

  AutoValue_EditProfileExtraParams(
      TravipayProfile profile,
      boolean openSubscriptions,
      String subscriptionType) {
    super(profile, openSubscriptions, subscriptionType);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole profile is nested here, so changing TravipayProfile's parcel layout also changes
    // this parcel.
    dest.writeParcelable(profile(), flags);
    dest.writeInt(openSubscriptions() ? 1 : 0);
    dest.writeString(subscriptionType());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
