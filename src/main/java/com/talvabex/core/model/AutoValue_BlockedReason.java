/*
 * Parcel form of a blocked-reason value with three strings: reason, code and description.
 * writeToParcel and CREATOR must use the same field order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BlockedReason extends $AutoValue_BlockedReason {

  public static final Parcelable.Creator<AutoValue_BlockedReason> CREATOR = new Parcelable.Creator<AutoValue_BlockedReason>() {
    @Override
    public AutoValue_BlockedReason createFromParcel(Parcel in) {
      // Reads the strings back in the exact order writeToParcel wrote them. All three fields are
      // strings, so swapping any two would mix up fields without any error.
      return new AutoValue_BlockedReason(
          in.readString(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_BlockedReason[] newArray(int size) {
      return new AutoValue_BlockedReason[size];
    }
  };

  AutoValue_BlockedReason(
      String reason,
      String code,
      String description) {
    super(reason, code, description);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(reason());
    dest.writeString(code());
    dest.writeString(description());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
