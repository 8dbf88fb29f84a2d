/*
 * Bundles an old and a new password string, both nullable and annotated with the JSON names
 * oldPassword and newPassword, and compares and hashes them by value.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ChangePasswordArgs extends ChangePasswordArgs {

  private final String oldPassword;
  private final String newPassword;

  /**
   * Values are stored as given, with no check that they are non-empty or that the two differ.
   */
  $$AutoValue_ChangePasswordArgs(
      @Nullable String oldPassword,
      @Nullable String newPassword) {
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
  }

  @SerializedName("oldPassword")
  @Nullable
  @Override
  public String oldPassword() {
    return oldPassword;
  }

  @SerializedName("newPassword")
  @Nullable
  @Override
  public String newPassword() {
    return newPassword;
  }

  @Override
  public String toString() {
    return "ChangePasswordArgs{"
        + "oldPassword=" + oldPassword + ", "
        + "newPassword=" + newPassword
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChangePasswordArgs) {
      ChangePasswordArgs that = (ChangePasswordArgs) o;
      // Equality requires each slot to match its counterpart, so old "a" with new "b" is not equal
      // to old "b" with new "a".
      return ((this.oldPassword == null) ? (that.oldPassword() == null) : this.oldPassword.equals(that.oldPassword()))
          && ((this.newPassword == null) ? (that.newPassword() == null) : this.newPassword.equals(that.newPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiply between the fields makes the hash order-sensitive in the same way, so swapped
    // values generally hash differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (oldPassword == null) ? 0 : oldPassword.hashCode();
    h$ *= 1000003;
    h$ ^= (newPassword == null) ? 0 : newPassword.hashCode();
    return h$;
  }

}
