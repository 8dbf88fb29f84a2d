/*
 * Parcels a subscription language entry: a language code string followed by a list of strings,
 * written with writeList and read back with readArrayList.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SubscriptionLanguage extends $AutoValue_SubscriptionLanguage {

  public static final Parcelable.Creator<AutoValue_SubscriptionLanguage> CREATOR =
      new Parcelable.Creator<AutoValue_SubscriptionLanguage>() {
    @SuppressWarnings("unchecked")
  @Override
  public AutoValue_SubscriptionLanguage createFromParcel(Parcel in) {
    return new AutoValue_SubscriptionLanguage(
      in.readString(),
      in.readArrayList(com.talvabex.core.model.SubscriptionLanguage.class.getClassLoader()));
  }

  @Override
  public AutoValue_SubscriptionLanguage[] newArray(int size) {
    return new AutoValue_SubscriptionLanguage[size];
  }
};

  AutoValue_SubscriptionLanguage(
      String languageCode,
      List<String> values) {
    super(languageCode, values);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(languageCode());
    // writeList records each element along with its type. A null list is written as a null marker
    // and read back as null.
    dest.writeList(values());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
