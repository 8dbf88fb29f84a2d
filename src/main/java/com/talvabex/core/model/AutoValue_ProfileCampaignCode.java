/*
 * Carries an optional campaign code through an Android Parcel as an int marker, followed by the
 * code string when it is present.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

final class AutoValue_ProfileCampaignCode extends $AutoValue_ProfileCampaignCode {

  public static final Parcelable.Creator<AutoValue_ProfileCampaignCode> CREATOR = new Parcelable.Creator<AutoValue_ProfileCampaignCode>() {
    @Override
    public AutoValue_ProfileCampaignCode createFromParcel(Parcel in) {
      return new AutoValue_ProfileCampaignCode(
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_ProfileCampaignCode[] newArray(int size) {
      return new AutoValue_ProfileCampaignCode[size];
    }
  };

  AutoValue_ProfileCampaignCode(
      @Nullable String code) {
    super(code);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null code writes only 1. A code "A1" writes 0 and then "A1", and CREATOR reads the string
    // only after a 0.
    if (code() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(code());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
