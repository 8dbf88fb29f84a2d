/*
 * Carries a single required email for a password-reset request under the JSON name "email"; a null
 * email is rejected at construction.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ResetPasswordArgs extends ResetPasswordArgs {

  private final String email;

  $$AutoValue_ResetPasswordArgs(
      String email) {
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  @SerializedName("email")
  @Override
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "ResetPasswordArgs{"
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResetPasswordArgs) {
      ResetPasswordArgs that = (ResetPasswordArgs) o;
      return (this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The hash is 1000003 XOR email.hashCode(), so equal emails give equal hashes.
    h$ ^= this.email.hashCode();
    return h$;
  }

}
