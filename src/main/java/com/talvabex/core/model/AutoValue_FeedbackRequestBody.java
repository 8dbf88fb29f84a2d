/*
 * Makes a five-string feedback body (app version, email address, content, subject and OS)
 * Parcelable; writeToParcel writes the strings in constructor order and the creator reads them
 * back in that order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_FeedbackRequestBody extends $AutoValue_FeedbackRequestBody {

  public static final Parcelable.Creator<AutoValue_FeedbackRequestBody> CREATOR = new Parcelable.Creator<AutoValue_FeedbackRequestBody>() {
    @Override
    public AutoValue_FeedbackRequestBody createFromParcel(Parcel in) {
      // The five reads run left to right and map by position onto appVersion, emailAddress,
      // emailContent, emailSubject and os. A new field must take the same position in
      // writeToParcel.
      return new AutoValue_FeedbackRequestBody(
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString(), 
          in.readString());
    }

    @Override
    public AutoValue_FeedbackRequestBody[] newArray(int size) {
      return new AutoValue_FeedbackRequestBody[size];
    }
  };

  AutoValue_FeedbackRequestBody(
      String appVersion,
      String emailAddress,
      String emailContent,
      String emailSubject,
      String os) {
    super(appVersion, emailAddress, emailContent, emailSubject, os);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(appVersion());
    dest.writeString(emailAddress());
    dest.writeString(emailContent());
    dest.writeString(emailSubject());
    dest.writeString(os());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
