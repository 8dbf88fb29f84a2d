/*
 * Parcels the subscription screen values as three lists of SubscriptionTenant, one per tier, in
 * the order basic, premium, pro. Each tenant is written as an element of its list through
 * writeList and recreated by readArrayList.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SubscriptionScreenValues extends $AutoValue_SubscriptionScreenValues {

  public static final Parcelable.Creator<AutoValue_SubscriptionScreenValues> CREATOR =
      new Parcelable.Creator<AutoValue_SubscriptionScreenValues>() {
    @SuppressWarnings("unchecked")
  @Override
  public AutoValue_SubscriptionScreenValues createFromParcel(Parcel in) {
    return new AutoValue_SubscriptionScreenValues(
      in.readArrayList(com.talvabex.core.model.SubscriptionScreenValues.class.getClassLoader()),
      in.readArrayList(com.talvabex.core.model.SubscriptionScreenValues.class.getClassLoader()),
      in.readArrayList(com.talvabex.core.model.SubscriptionScreenValues.class.getClassLoader()));
  }

  @Override
  public AutoValue_SubscriptionScreenValues[] newArray(int size) {
    return new AutoValue_SubscriptionScreenValues[size];
  }
};

  AutoValue_SubscriptionScreenValues(
      List<SubscriptionTenant> basic,
      List<SubscriptionTenant> premium,
      List<SubscriptionTenant> pro) {
    super(basic, premium, pro);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order defines the parcel layout. Reordering these writes without also reordering the
    // reads would hand one tier's list to another.
    dest.writeList(basic());
    dest.writeList(premium());
    dest.writeList(pro());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
