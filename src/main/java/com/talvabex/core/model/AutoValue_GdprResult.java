/*
 * Carries a consent result, made up of an id, a template type and an accepted flag, through an
 * Android Parcel, writing and reading the values in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GdprResult extends $AutoValue_GdprResult {

  AutoValue_GdprResult(
      final String id,
      final String templateType,
      final boolean consentAccepted) {
    super(id, templateType, consentAccepted);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(id());
    dest.writeString(templateType());
    // The flag is stored as an int, true as 1 and false as 0; the reader treats only 1 as true, so
    // any other stored value reads as false.
    dest.writeInt(consentAccepted() ? 1 : 0);
  }

  public static final Parcelable.Creator<AutoValue_GdprResult> CREATOR =
      new Parcelable.Creator<AutoValue_GdprResult>() {
        public AutoValue_GdprResult createFromParcel(final Parcel p) {
          return new AutoValue_GdprResult(
              p.readString(), p.readString(), p.readInt() == 1);
        }

        public AutoValue_GdprResult[] newArray(final int size) {
          return new AutoValue_GdprResult[size];
        }
      };
}
