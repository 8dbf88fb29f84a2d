/*
 * Parcels a subscription tenant as the tenant string followed by its list of SubscriptionLanguage
 * entries, which nest inside the list as parcelable values.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SubscriptionTenant extends $AutoValue_SubscriptionTenant {

  public static final Parcelable.Creator<AutoValue_SubscriptionTenant> CREATOR =
      new Parcelable.Creator<AutoValue_SubscriptionTenant>() {
    @SuppressWarnings("unchecked")
  @Override
  public AutoValue_SubscriptionTenant createFromParcel(Parcel in) {
    return new AutoValue_SubscriptionTenant(
      in.readString(),
      in.readArrayList(com.talvabex.core.model.SubscriptionTenant.class.getClassLoader()));
  }

  @Override
  public AutoValue_SubscriptionTenant[] newArray(int size) {
    return new AutoValue_SubscriptionTenant[size];
  }
};

  AutoValue_SubscriptionTenant(
      String tenant,
      List<SubscriptionLanguage> languages) {
    super(tenant, languages);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tenant());
    // Each language element is written together with its class, so readArrayList can recreate it.
    dest.writeList(languages());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
