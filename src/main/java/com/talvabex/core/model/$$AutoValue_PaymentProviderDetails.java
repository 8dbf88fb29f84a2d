/*
 * Holds a provider name, auth token and customer email as an immutable value with null-aware
 * equality, hashing and a text form. All three properties may be null, and the constructor stores
 * exactly what it receives without validation.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PaymentProviderDetails extends PaymentProviderDetails {

  private final String provider;

  private final String authToken;

  private final String customerEmail;

  $$AutoValue_PaymentProviderDetails(
      String provider,
      String authToken,
      String customerEmail) {
    this.provider = provider;
    this.authToken = authToken;
    this.customerEmail = customerEmail;
  }

  @SerializedName("provider")
  @Override
  public String provider() {
    return provider;
  }

  @SerializedName("authToken")
  @Override
  public String authToken() {
    return authToken;
  }

  @SerializedName("customerEmail")
  @Override
  public String customerEmail() {
    return customerEmail;
  }

  @Override
  public String toString() {
    return "PaymentProviderDetails{"
        + "provider=" + provider + ", "
        + "authToken=" + authToken + ", "
        + "customerEmail=" + customerEmail
        + "}";
  }

  /**
   * Compares against any PaymentProviderDetails through its accessors. A null property equals only
   * a null counterpart, so two instances with all three properties null are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PaymentProviderDetails) {
      PaymentProviderDetails that = (PaymentProviderDetails) o;
      return (this.provider == null ? that.provider() == null : this.provider.equals(that.provider()))
          && (this.authToken == null ? that.authToken() == null : this.authToken.equals(that.authToken()))
          && (this.customerEmail == null ? that.customerEmail() == null : this.customerEmail.equals(that.customerEmail()));
    }
    return false;
  }

  /**
   * A null property XORs in 0 after its multiply, so an all-null value hashes to 1000003 cubed,
   * wrapped to int.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (provider == null) ? 0 : provider.hashCode();
    h$ *= 1000003;
    h$ ^= (authToken == null) ? 0 : authToken.hashCode();
    h$ *= 1000003;
    h$ ^= (customerEmail == null) ? 0 : customerEmail.hashCode();
    return h$;
  }

}
