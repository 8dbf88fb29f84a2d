/*
 * Parcels a user message as four strings (id, status, title, htmlContent) followed by two optional
 * validity dates, and rebuilds it by reading the same sequence into the constructor.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_UserMessage extends $AutoValue_UserMessage {

  AutoValue_UserMessage(
      String id,
      String status,
      String title,
      String htmlContent,
      Date validFrom,
      Date validTo) {
    super(id, status, title, htmlContent, validFrom, validTo);
  }

  public static final Parcelable.Creator<AutoValue_UserMessage> CREATOR
      = new Parcelable.Creator<AutoValue_UserMessage>() {
    @Override
    public AutoValue_UserMessage createFromParcel(Parcel in) {
      return new AutoValue_UserMessage(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 0 ? (Date) in.readSerializable() : null,
          in.readInt() == 0 ? (Date) in.readSerializable() : null
      );
    }

    @Override
    public AutoValue_UserMessage[] newArray(int size) {
      return new AutoValue_UserMessage[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(status());
    dest.writeString(title());
    dest.writeString(htmlContent());
    // Each date is preceded by a marker: null writes only 1, otherwise 0 followed by the Date as
    // Serializable, which the reader casts back to Date.
    if (validFrom() == null) dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeSerializable(validFrom());
    }

    if (validTo() == null) dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeSerializable(validTo());
    }
  }
}
