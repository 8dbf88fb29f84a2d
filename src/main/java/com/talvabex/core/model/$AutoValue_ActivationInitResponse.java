/*
 * Holds a confirmation code and an activeForDifferentUser flag as an immutable value, with
 * equality, hashing and a readable string based on those two fields.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ActivationInitResponse extends ActivationInitResponse {

  private final String confirmationCode;

  private final boolean activeForDifferentUser;

  $AutoValue_ActivationInitResponse(
      String confirmationCode,
      boolean activeForDifferentUser) {
    this.confirmationCode = confirmationCode;
    this.activeForDifferentUser = activeForDifferentUser;
  }

  @Override
  @SerializedName("confirmationCode")
  public String confirmationCode() {
    return confirmationCode;
  }

  @Override
  @SerializedName("activeForDifferentUser")
  public boolean activeForDifferentUser() {
    return activeForDifferentUser;
  }

  @Override
  public String toString() {
    return "ActivationInitResponse{"
        + "confirmationCode=" + confirmationCode + ", "
        + "activeForDifferentUser=" + activeForDifferentUser
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any ActivationInitResponse, so an instance of another
    // subclass with the same code and flag counts as equal. A null code matches only a null code.
    if (o instanceof ActivationInitResponse) {
      ActivationInitResponse that = (ActivationInitResponse) o;
      return ((this.confirmationCode == null) ? (that.confirmationCode() == null) : this.confirmationCode.equals(that.confirmationCode()))
          && (this.activeForDifferentUser == that.activeForDifferentUser());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields by multiplying by 1000003 and XORing, in the same order that equals checks
    // them. A null code contributes 0, and 1231 and 1237 are the values Boolean.hashCode gives for
    // true and false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (confirmationCode == null) ? 0 : confirmationCode.hashCode();
    h$ *= 1000003;
    h$ ^= activeForDifferentUser ? 1231 : 1237;
    return h$;
  }

}
