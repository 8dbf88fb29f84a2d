/*
 * Parcelable implementation of ChangePasswordArgs carrying the old and new password as two
 * strings.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChangePasswordArgs extends $AutoValue_ChangePasswordArgs {
  public static final Parcelable.Creator<AutoValue_ChangePasswordArgs> CREATOR = new Creator<AutoValue_ChangePasswordArgs>() {
    @Override
    public AutoValue_ChangePasswordArgs createFromParcel(Parcel parcel) {
      return new AutoValue_ChangePasswordArgs(
          parcel.readString(),
          parcel.readString()
      );
    }

    @Override
    public AutoValue_ChangePasswordArgs[] newArray(int size) {
      return new AutoValue_ChangePasswordArgs[size];
    }
  };

  AutoValue_ChangePasswordArgs(String oldPassword, String newPassword) {
    super(oldPassword, newPassword);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The old password goes first, and createFromParcel passes the first string read as
    // oldPassword, so the write order and the constructor order must agree.
    dest.writeString(oldPassword());
    dest.writeString(newPassword());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
