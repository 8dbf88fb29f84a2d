/*
 * Makes the user country Parcelable as three strings: id, name and ISO code. They are written and
 * read back in that order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserCountry extends $AutoValue_UserCountry {

  public static final Parcelable.Creator<AutoValue_UserCountry> CREATOR = new Parcelable.Creator<AutoValue_UserCountry>() {
    @Override
    public AutoValue_UserCountry createFromParcel(Parcel in) {
      // Three string reads in the same order as writeToParcel. Swapping any two would compile but
      // mix up the fields.
      return new AutoValue_UserCountry(
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_UserCountry[] newArray(int size) {
      return new AutoValue_UserCountry[size];
    }
  };

  AutoValue_UserCountry(
      String id,
      String name,
      String countryIso) {
    super(id, name, countryIso);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here is the parcel layout that CREATOR depends on.
    dest.writeString(id());
    dest.writeString(name());
    dest.writeString(countryIso());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
