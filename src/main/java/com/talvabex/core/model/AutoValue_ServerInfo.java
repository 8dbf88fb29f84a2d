/*
 * Parcels server info as two version strings followed by two nested Price parcelables for the
 * premium tiers. writeToParcel and createFromParcel use the same field order, so the two Price
 * values are told apart only by position.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ServerInfo extends $AutoValue_ServerInfo {

  public static final Parcelable.Creator<AutoValue_ServerInfo> CREATOR =
      new Parcelable.Creator<AutoValue_ServerInfo>() {
  @Override
  public AutoValue_ServerInfo createFromParcel(Parcel in) {
    return new AutoValue_ServerInfo(
      in.readString(),
      in.readString(),
      (com.talvabex.core.model.Price) in.readParcelable(com.talvabex.core.model.ServerInfo.class.getClassLoader()),
      (com.talvabex.core.model.Price) in.readParcelable(com.talvabex.core.model.ServerInfo.class.getClassLoader()));
  }

  @Override
  public AutoValue_ServerInfo[] newArray(int size) {
    return new AutoValue_ServerInfo[size];
  }
};

  AutoValue_ServerInfo(
      String versionAndroid,
      String versionAndroidMin,
      Price pricePremium,
      Price pricePremiumPlus) {
    super(versionAndroid, versionAndroidMin, pricePremium, pricePremiumPlus);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(versionAndroid());
    dest.writeString(versionAndroidMin());
    // The incoming flags are passed on to each nested Price. A null price is written by
    // writeParcelable as a null marker and read back as null.
    dest.writeParcelable(pricePremium(), flags);
    dest.writeParcelable(pricePremiumPlus(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
