/*
 * Immutable pair of nullable strings, a user name and a password, with field-wise equality, a
 * hash, and a toString that prints both values. The accessor names differ from the JSON keys
 * tagged on them.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_MsisdnConfirmResponse extends MsisdnConfirmResponse {

  private final String username;
  private final String password;

  $$AutoValue_MsisdnConfirmResponse(
      @Nullable String username,
      @Nullable String password) {
    this.username = username;
    this.password = password;
  }

  /**
   * The JSON key on this accessor differs from "username": callers use username(), while the wire
   * name is the annotated one; the same holds for password below.
   */
  @SerializedName("keycloakUserName")
  @Nullable
  @Override
  public String username() {
    return username;
  }

  @SerializedName("keycloakPassword")
  @Nullable
  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "MsisdnConfirmResponse{"
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MsisdnConfirmResponse) {
      MsisdnConfirmResponse that = (MsisdnConfirmResponse) o;
      // User name and password must both match for equality, with null matching only null.
      return ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
          && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : username.hashCode();
    h$ *= 1000003;
    h$ ^= (password == null) ? 0 : password.hashCode();
    return h$;
  }

}
