/*
 * Immutable request body carrying one required ownershipType string, serialized under the JSON key
 * of the same name.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateOwnershipTypeArgs extends UpdateOwnershipTypeArgs {

  private final String ownershipType;

  $$AutoValue_UpdateOwnershipTypeArgs(
      String ownershipType) {
    // A null ownershipType is rejected here with a NullPointerException that names the field.
    if (ownershipType == null) {
      throw new NullPointerException("Null ownershipType");
    }
    this.ownershipType = ownershipType;
  }

  @SerializedName("ownershipType")
  @Override
  public String ownershipType() {
    return ownershipType;
  }

  @Override
  public String toString() {
    return "UpdateOwnershipTypeArgs{"
         + "ownershipType=" + ownershipType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateOwnershipTypeArgs) {
      UpdateOwnershipTypeArgs that = (UpdateOwnershipTypeArgs) o;
      return (this.ownershipType.equals(that.ownershipType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a single field the hash is 1000003 XOR the string's hash. For "A", whose hash is 65,
    // the result is 999938.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.ownershipType.hashCode();
    return h$;
  }

}
