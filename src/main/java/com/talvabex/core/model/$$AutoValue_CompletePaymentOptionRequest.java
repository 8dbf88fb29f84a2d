/*
 * Immutable value holding a request to complete a payment option: the option, an authorization
 * token, an optional sepaMandateId and two flags. The constructor rejects a null option or token
 * with a NullPointerException but lets sepaMandateId be null. equals and hashCode therefore treat
 * that one field null-safely, so equal objects always produce the same hash. Each accessor carries
 * a Gson SerializedName key identical to its own name.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CompletePaymentOptionRequest extends CompletePaymentOptionRequest {

  private final String paymentOption;

  private final String authorizationToken;

  private final String sepaMandateId;

  private final boolean setAsDefaultPaymentOption;

  private final boolean issueCreditCardMandate;

  $$AutoValue_CompletePaymentOptionRequest(
      String paymentOption,
      String authorizationToken,
      String sepaMandateId,
      boolean setAsDefaultPaymentOption,
      boolean issueCreditCardMandate) {
    // Checks run in parameter order, so when both strings are null the exception message names
    // paymentOption; a failed check means no object is ever returned.
    if (paymentOption == null) {
      throw new NullPointerException("Null paymentOption");
    }
    this.paymentOption = paymentOption;
    if (authorizationToken == null) {
      throw new NullPointerException("Null authorizationToken");
    }
    this.authorizationToken = authorizationToken;
    // sepaMandateId is the only reference field allowed to be null, which is why equals and
    // hashCode branch on it and on nothing else.
    this.sepaMandateId = sepaMandateId;
    this.setAsDefaultPaymentOption = setAsDefaultPaymentOption;
    this.issueCreditCardMandate = issueCreditCardMandate;
  }

  @SerializedName("paymentOption")
  @Override
  public String paymentOption() {
    return paymentOption;
  }

  @SerializedName("authorizationToken")
  @Override
  public String authorizationToken() {
    return authorizationToken;
  }

  @SerializedName("sepaMandateId")
  @Override
  public String sepaMandateId() {
    return sepaMandateId;
  }

  @SerializedName("setAsDefaultPaymentOption")
  @Override
  public boolean setAsDefaultPaymentOption() {
    return setAsDefaultPaymentOption;
  }

  @SerializedName("issueCreditCardMandate")
  @Override
  public boolean issueCreditCardMandate() {
    return issueCreditCardMandate;
  }

  @Override
  public String toString() {
    return "CompletePaymentOptionRequest{"
        + "paymentOption=" + paymentOption + ", "
        + "authorizationToken=" + authorizationToken + ", "
        + "sepaMandateId=" + sepaMandateId + ", "
        + "setAsDefaultPaymentOption=" + setAsDefaultPaymentOption + ", "
        + "issueCreditCardMandate=" + issueCreditCardMandate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CompletePaymentOptionRequest matches, not only this class, and the other side is read
    // through its accessors, so a different subclass holding the same values compares equal.
    if (o instanceof CompletePaymentOptionRequest) {
      CompletePaymentOptionRequest that = (CompletePaymentOptionRequest) o;
      return (this.paymentOption.equals(that.paymentOption()))
           && (this.authorizationToken.equals(that.authorizationToken()))
           && ((this.sepaMandateId == null) ? (that.sepaMandateId() == null) : this.sepaMandateId.equals(that.sepaMandateId()))
           && (this.setAsDefaultPaymentOption == that.setAsDefaultPaymentOption())
           && (this.issueCreditCardMandate == that.issueCreditCardMandate());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each round multiplies by 1000003 and XORs in one field's hash, in field order. A null
    // sepaMandateId adds 0, and each boolean adds 1231 for true or 1237 for false, the same values
    // Boolean.hashCode uses. int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= paymentOption.hashCode();
    h$ *= 1000003;
    h$ ^= authorizationToken.hashCode();
    h$ *= 1000003;
    h$ ^= (sepaMandateId == null) ? 0 : sepaMandateId.hashCode();
    h$ *= 1000003;
    h$ ^= setAsDefaultPaymentOption ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= issueCreditCardMandate ? 1231 : 1237;
    return h$;
  }

}
