/*
 * Makes the consent value Parcelable. writeToParcel writes the id, the template type, the template
 * id and the latest flag in a fixed order, and CREATOR reads them back in that same order to
 * rebuild the value.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Consent extends $AutoValue_Consent {

  public static final Parcelable.Creator<AutoValue_Consent> CREATOR = new Parcelable.Creator<AutoValue_Consent>() {
    @Override
    public AutoValue_Consent createFromParcel(Parcel in) {
      // The reads must follow the write order exactly. Swapping two of the three string reads
      // would still compile but would mix up the fields.
      return new AutoValue_Consent(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_Consent[] newArray(int size) {
      return new AutoValue_Consent[size];
    }
  };

  AutoValue_Consent(
      String id,
      String templateType,
      String templateId,
      boolean isLatest) {
    super(id, templateType, templateId, isLatest);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(templateType());
    dest.writeString(templateId());
    // The boolean travels as an int. Reading it back as "== 1" turns 1 into true and any other
    // value into false.
    dest.writeInt(isLatest() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
