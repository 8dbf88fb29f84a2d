/*
 * Immutable pair of a nullable email and a nullable password, each accessor marked with its JSON
 * name; equality and hash use both fields.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_AddEmailBody extends AddEmailBody {

  private final String email;
  private final String password;

  $$AutoValue_AddEmailBody(
      @Nullable String email,
      @Nullable String password) {
    this.email = email;
    this.password = password;
  }

  @SerializedName("email")
  @Nullable
  @Override
  public String email() {
    return email;
  }

  @SerializedName("password")
  @Nullable
  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    // Prints both fields as held, the password included, so logging this object writes out that
    // value.
    return "AddEmailBody{"
        + "email=" + email + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddEmailBody) {
      AddEmailBody that = (AddEmailBody) o;
      // Matches any AddEmailBody with equal email and password, read through its accessors; null
      // matches only null.
      return ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
          && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With only email set to "a", the hash is ((1000003 ^ "a".hashCode()) * 1000003) ^ 0, with int
    // overflow wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (password == null) ? 0 : password.hashCode();
    return h$;
  }

}
