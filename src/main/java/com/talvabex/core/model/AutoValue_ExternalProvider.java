/*
 * Makes the provider name and external user id Parcelable; writeToParcel writes name and then
 * externalUserId, and the creator reads two strings back in that same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ExternalProvider extends $AutoValue_ExternalProvider {

  public static final Parcelable.Creator<AutoValue_ExternalProvider> CREATOR = new Parcelable.Creator<AutoValue_ExternalProvider>() {
    @Override
    public AutoValue_ExternalProvider createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the first readString fills name; swapping the
      // writes would swap the fields.
      return new AutoValue_ExternalProvider(
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_ExternalProvider[] newArray(int size) {
      return new AutoValue_ExternalProvider[size];
    }
  };

  AutoValue_ExternalProvider(
      String name,
      String externalUserId) {
    super(name, externalUserId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name());
    dest.writeString(externalUserId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
