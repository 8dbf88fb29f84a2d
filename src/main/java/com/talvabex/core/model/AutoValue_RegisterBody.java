/*
 * Carries registration data, an email, a password, an optional locale and a list of consent
 * template requests, through an Android Parcel. Values are written and read in that order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RegisterBody extends $AutoValue_RegisterBody {

  public static final Parcelable.Creator<AutoValue_RegisterBody> CREATOR = new Parcelable.Creator<AutoValue_RegisterBody>() {
    @Override
    public AutoValue_RegisterBody createFromParcel(Parcel in) {
      return new AutoValue_RegisterBody(
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(RegisterBody.class.getClassLoader()));
    }

    @Override
    public AutoValue_RegisterBody[] newArray(int size) {
      return new AutoValue_RegisterBody[size];
    }
  };

  AutoValue_RegisterBody(
      String email,
      String password,
      String locale,
      List<TemplateRequest> consents) {
    super(email, password, locale, consents);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(email());
    dest.writeString(password());
    // Only locale gets a presence marker: 1 alone for null, or 0 followed by the string.
    if (locale() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(locale());
    }
    // The consents are written as a list and rebuilt as an ArrayList through RegisterBody's class
    // loader.
    dest.writeList(consents());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
