/*
 * Immutable pair of nullable strings, an authorization token and a sepaMandateId, with equality,
 * hashing and toString over both. The hash folds the fields in declaration order, so reordering
 * them changes hash values but not equality.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_InitPaymentOptionResponse extends InitPaymentOptionResponse {

  private final String authorizationToken;
  private final String sepaMandateId;

  $$AutoValue_InitPaymentOptionResponse(
      @Nullable String authorizationToken,
      @Nullable String sepaMandateId) {
    this.authorizationToken = authorizationToken;
    this.sepaMandateId = sepaMandateId;
  }

  @SerializedName("authorizationToken")
  @Nullable
  @Override
  public String authorizationToken() {
    return authorizationToken;
  }

  @SerializedName("sepaMandateId")
  @Nullable
  @Override
  public String sepaMandateId() {
    return sepaMandateId;
  }

  @Override
  public String toString() {
    return "InitPaymentOptionResponse{"
        + "authorizationToken=" + authorizationToken + ", "
        + "sepaMandateId=" + sepaMandateId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InitPaymentOptionResponse) {
      InitPaymentOptionResponse that = (InitPaymentOptionResponse) o;
      // Both fields must match, each under the rule that null equals only null; the && stops at
      // the first mismatch.
      return ((this.authorizationToken == null) ? (that.authorizationToken() == null) : this.authorizationToken.equals(that.authorizationToken()))
          && ((this.sepaMandateId == null) ? (that.sepaMandateId() == null) : this.sepaMandateId.equals(that.sepaMandateId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and XOR-ing the field's
    // hash, with null counting as 0; with both fields null the result is 1000003 * 1000003 wrapped
    // to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (authorizationToken == null) ? 0 : authorizationToken.hashCode();
    h$ *= 1000003;
    h$ ^= (sepaMandateId == null) ? 0 : sepaMandateId.hashCode();
    return h$;
  }

}
