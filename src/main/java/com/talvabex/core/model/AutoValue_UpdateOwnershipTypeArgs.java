/*
 * Moves a single ownership type string through a Parcel: writeToParcel writes it with writeString,
 * and createFromParcel hands the readString result to the constructor.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateOwnershipTypeArgs extends $AutoValue_UpdateOwnershipTypeArgs {

  AutoValue_UpdateOwnershipTypeArgs(
      String ownershipType) {
    super(ownershipType);
  }

  public static final Parcelable.Creator<AutoValue_UpdateOwnershipTypeArgs> CREATOR
      = new Parcelable.Creator<AutoValue_UpdateOwnershipTypeArgs>() {
    @Override
    public AutoValue_UpdateOwnershipTypeArgs createFromParcel(Parcel in) {
      return new AutoValue_UpdateOwnershipTypeArgs(
          in.readString()
      );
    }

    @Override
    public AutoValue_UpdateOwnershipTypeArgs[] newArray(int size) {
      return new AutoValue_UpdateOwnershipTypeArgs[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // No null marker is written, so this one string forms the entire parcel content for the
    // object.
    dest.writeString(ownershipType());
  }
}
