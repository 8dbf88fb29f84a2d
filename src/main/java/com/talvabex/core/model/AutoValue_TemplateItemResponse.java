/*
 * Parcels a template item response as two strings, id then type, which CREATOR reads back in the
 * same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TemplateItemResponse extends $AutoValue_TemplateItemResponse {

  public static final Parcelable.Creator<AutoValue_TemplateItemResponse> CREATOR =
      new Parcelable.Creator<AutoValue_TemplateItemResponse>() {
  @Override
  public AutoValue_TemplateItemResponse createFromParcel(Parcel in) {
    // Both values use readString, so a null id or type comes back as null without a separate
    // marker.
    return new AutoValue_TemplateItemResponse(
      in.readString(),
      in.readString());
  }

  @Override
  public AutoValue_TemplateItemResponse[] newArray(int size) {
    return new AutoValue_TemplateItemResponse[size];
  }
};

  AutoValue_TemplateItemResponse(
      String id,
      String type) {
    super(id, type);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(type());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
