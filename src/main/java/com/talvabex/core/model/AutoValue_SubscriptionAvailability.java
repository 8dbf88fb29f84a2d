/*
 * Parcels four per-country subscription flags as ints, in the fixed order Germany, Italy, Austria,
 * Spain.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SubscriptionAvailability extends $AutoValue_SubscriptionAvailability {

  public static final Parcelable.Creator<AutoValue_SubscriptionAvailability> CREATOR =
      new Parcelable.Creator<AutoValue_SubscriptionAvailability>() {
  @Override
  public AutoValue_SubscriptionAvailability createFromParcel(Parcel in) {
    return new AutoValue_SubscriptionAvailability(
      in.readInt() == 1,
      in.readInt() == 1,
      in.readInt() == 1,
      in.readInt() == 1);
  }

  @Override
  public AutoValue_SubscriptionAvailability[] newArray(int size) {
    return new AutoValue_SubscriptionAvailability[size];
  }
};

  AutoValue_SubscriptionAvailability(
      boolean germanyEnabled,
      boolean italyEnabled,
      boolean austriaEnabled,
      boolean spainEnabled) {
    super(germanyEnabled, italyEnabled, austriaEnabled, spainEnabled);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // true is written as 1 and false as 0. For example, Germany enabled and the rest disabled
    // writes 1, 0, 0, 0.
    dest.writeInt(isGermanyEnabled() ? 1 : 0);
    dest.writeInt(isItalyEnabled() ? 1 : 0);
    dest.writeInt(isAustriaEnabled() ? 1 : 0);
    dest.writeInt(isSpainEnabled() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
