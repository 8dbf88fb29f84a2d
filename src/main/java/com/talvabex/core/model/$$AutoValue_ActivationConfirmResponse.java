/*
 * Immutable pair of a nullable msisdnConfirmResponse and a nullable tokenResponse, each accessor
 * marked with its JSON name. toString, equals and hashCode cover both fields in declaration order.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ActivationConfirmResponse extends ActivationConfirmResponse {

  private final MsisdnConfirmResponse msisdnConfirmResponse;
  private final TokenResponse tokenResponse;

  $$AutoValue_ActivationConfirmResponse(
      @Nullable MsisdnConfirmResponse msisdnConfirmResponse,
      @Nullable TokenResponse tokenResponse) {
    this.msisdnConfirmResponse = msisdnConfirmResponse;
    this.tokenResponse = tokenResponse;
  }

  @SerializedName("msisdnConfirmResponse")
  @Nullable
  @Override
  public MsisdnConfirmResponse msisdnConfirmResponse() {
    return msisdnConfirmResponse;
  }

  @SerializedName("tokenResponse")
  @Nullable
  @Override
  public TokenResponse tokenResponse() {
    return tokenResponse;
  }

  @Override
  public String toString() {
    return "ActivationConfirmResponse{"
        + "msisdnConfirmResponse=" + msisdnConfirmResponse + ", "
        + "tokenResponse=" + tokenResponse
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActivationConfirmResponse) {
      ActivationConfirmResponse that = (ActivationConfirmResponse) o;
      // Both parts must match; a null part matches only a null part, and non-null parts use their
      // own equals.
      return ((this.msisdnConfirmResponse == null) ? (that.msisdnConfirmResponse() == null) : this.msisdnConfirmResponse.equals(that.msisdnConfirmResponse()))
          && ((this.tokenResponse == null) ? (that.tokenResponse() == null) : this.tokenResponse.equals(that.tokenResponse()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in turn: multiply by 1000003, then XOR in its hash, with a null field
    // adding 0. With both null the result is 1000003 * 1000003 wrapped to int, since int
    // multiplication overflows silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (msisdnConfirmResponse == null) ? 0 : msisdnConfirmResponse.hashCode();
    h$ *= 1000003;
    h$ ^= (tokenResponse == null) ? 0 : tokenResponse.hashCode();
    return h$;
  }

}
