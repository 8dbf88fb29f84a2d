/*
 * Makes the credit card mandate Parcelable by writing the mandate id and then the content as two
 * strings. CREATOR reads them back in that same order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CreditCardMandate extends $AutoValue_CreditCardMandate {

  public static final Parcelable.Creator<AutoValue_CreditCardMandate> CREATOR = new Parcelable.Creator<AutoValue_CreditCardMandate>() {
    @Override
    public AutoValue_CreditCardMandate createFromParcel(Parcel in) {
      // The first string read is the mandate id and the second is the content. This mirrors
      // writeToParcel, so the two orders must change together.
      return new AutoValue_CreditCardMandate(
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_CreditCardMandate[] newArray(int size) {
      return new AutoValue_CreditCardMandate[size];
    }
  };

  AutoValue_CreditCardMandate(
      String mandateId,
      String content) {
    super(mandateId, content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here defines the parcel layout that createFromParcel expects.
    dest.writeString(mandateId());
    dest.writeString(content());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
