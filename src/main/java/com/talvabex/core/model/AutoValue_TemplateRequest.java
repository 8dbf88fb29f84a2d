/*
 * Parcels a template request as the type string followed by the template id string.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TemplateRequest extends $AutoValue_TemplateRequest {

  public static final Parcelable.Creator<AutoValue_TemplateRequest> CREATOR =
      new Parcelable.Creator<AutoValue_TemplateRequest>() {
  @Override
  public AutoValue_TemplateRequest createFromParcel(Parcel in) {
    // type is read first and then templateId, matching writeToParcel. This is the reverse of the
    // id-then-type order in the item response.
    return new AutoValue_TemplateRequest(
      in.readString(),
      in.readString());
  }

  @Override
  public AutoValue_TemplateRequest[] newArray(int size) {
    return new AutoValue_TemplateRequest[size];
  }
};

  AutoValue_TemplateRequest(
      String type,
      String templateId) {
    super(type, templateId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type());
    dest.writeString(templateId());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
