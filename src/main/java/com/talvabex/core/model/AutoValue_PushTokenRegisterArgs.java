/*
 * Carries push token registration arguments, token, OS, version, app installation id and locale,
 * through an Android Parcel as five strings with no presence markers. CREATOR passes them to the
 * constructor in the order they are written.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PushTokenRegisterArgs extends $AutoValue_PushTokenRegisterArgs {

  public static final Parcelable.Creator<AutoValue_PushTokenRegisterArgs> CREATOR = new Parcelable.Creator<AutoValue_PushTokenRegisterArgs>() {
    @Override
    public AutoValue_PushTokenRegisterArgs createFromParcel(Parcel in) {
      return new AutoValue_PushTokenRegisterArgs(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_PushTokenRegisterArgs[] newArray(int size) {
      return new AutoValue_PushTokenRegisterArgs[size];
    }
  };

  AutoValue_PushTokenRegisterArgs(
      String token,
      String os,
      String version,
      String appInstallationId,
      String locale) {
    super(token, os, version, appInstallationId, locale);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // All five values are plain strings, so a change in order on one side would not fail but would
    // assign each value to the wrong field.
    dest.writeString(token());
    dest.writeString(os());
    dest.writeString(version());
    dest.writeString(appInstallationId());
    dest.writeString(locale());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
