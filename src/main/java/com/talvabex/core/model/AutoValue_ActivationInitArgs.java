/*
 * Parcelable implementation of ActivationInitArgs; writeToParcel and createFromParcel walk the
 * five values in the same order, and Java's left-to-right evaluation of constructor arguments
 * keeps the reads aligned.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ActivationInitArgs extends $AutoValue_ActivationInitArgs {
  public static final Parcelable.Creator<AutoValue_ActivationInitArgs> CREATOR
      = new Parcelable.Creator<AutoValue_ActivationInitArgs>() {
    @Override
    public AutoValue_ActivationInitArgs createFromParcel(Parcel parcel) {
      return new AutoValue_ActivationInitArgs(
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() == 1,
          parcel.readInt() == 0 ? parcel.readString() : null,
          parcel.readArrayList(ActivationInitArgs.class.getClassLoader())
          );
    }

    @Override
    public AutoValue_ActivationInitArgs[] newArray(int size) {
      return new AutoValue_ActivationInitArgs[size];
    }
  };

  AutoValue_ActivationInitArgs(
      String msisdn,
      String operatorId,
      boolean skipSendingSms,
      String locale,
      List<TemplateRequest> consents) {
    super(msisdn, operatorId, skipSendingSms, locale, consents);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(msisdn());
    dest.writeString(operatorId());
    // The boolean travels as an int, and the reader treats only 1 as true.
    dest.writeInt(skipSendingSms() ? 1 : 0);
    // A leading int marks whether a locale follows: 1 means null and nothing more is written, 0
    // means a string follows, and the reader checks for 0 before calling readString.
    if (locale() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(locale());
    }
    dest.writeList(consents());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
