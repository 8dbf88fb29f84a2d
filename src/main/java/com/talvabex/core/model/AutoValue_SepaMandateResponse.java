/*
 * Parcels a SEPA mandate response: a mandate id that may be null, followed by the mandate content
 * string. createFromParcel reads the same two values in the same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SepaMandateResponse extends $AutoValue_SepaMandateResponse {

  public static final Parcelable.Creator<AutoValue_SepaMandateResponse> CREATOR =
      new Parcelable.Creator<AutoValue_SepaMandateResponse>() {
  @Override
  public AutoValue_SepaMandateResponse createFromParcel(Parcel in) {
    return new AutoValue_SepaMandateResponse(
      in.readInt() == 0 ? in.readString() : null,
      in.readString());
  }

  @Override
  public AutoValue_SepaMandateResponse[] newArray(int size) {
    return new AutoValue_SepaMandateResponse[size];
  }
};

  AutoValue_SepaMandateResponse(
      String sepaMandateId,
      String sepaMandateContent) {
    super(sepaMandateId, sepaMandateContent);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null id is written as the int 1 with no string, and a present id as 0 followed by the
    // string. For example, a null id writes [1, content], while id "x" writes [0, "x", content].
    if (sepaMandateId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(sepaMandateId());
    }
    dest.writeString(sepaMandateContent());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
