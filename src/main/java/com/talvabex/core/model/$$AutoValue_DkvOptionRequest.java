/*
 * Immutable request carrying a card number, a restriction code, an expiry as an ExpirationMonth
 * and a set-as-default flag. All three reference fields are required, so the constructor throws a
 * NullPointerException naming the first null one in the order cardNumber, restrictionCode,
 * expiryDate. Because of that check, equals and hashCode cover every field without null branches.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DkvOptionRequest extends DkvOptionRequest {

  private final String cardNumber;

  private final String restrictionCode;

  private final ExpirationMonth expiryDate;

  private final boolean setAsDefaultPaymentOption;

  $$AutoValue_DkvOptionRequest(
      String cardNumber,
      String restrictionCode,
      ExpirationMonth expiryDate,
      boolean setAsDefaultPaymentOption) {
    if (cardNumber == null) {
      throw new NullPointerException("Null cardNumber");
    }
    this.cardNumber = cardNumber;
    if (restrictionCode == null) {
      throw new NullPointerException("Null restrictionCode");
    }
    this.restrictionCode = restrictionCode;
    // expiryDate is later compared with ExpirationMonth.equals and hashed with its hashCode, so
    // that type's own equality decides whether two requests match.
    if (expiryDate == null) {
      throw new NullPointerException("Null expiryDate");
    }
    this.expiryDate = expiryDate;
    this.setAsDefaultPaymentOption = setAsDefaultPaymentOption;
  }

  @SerializedName("cardNumber")
  @Override
  public String cardNumber() {
    return cardNumber;
  }

  @SerializedName("restrictionCode")
  @Override
  public String restrictionCode() {
    return restrictionCode;
  }

  @SerializedName("expiryDate")
  @Override
  public ExpirationMonth expiryDate() {
    return expiryDate;
  }

  @SerializedName("setAsDefaultPaymentOption")
  @Override
  public boolean setAsDefaultPaymentOption() {
    return setAsDefaultPaymentOption;
  }

  @Override
  public String toString() {
    return "DkvOptionRequest{"
        + "cardNumber=" + cardNumber + ", "
        + "restrictionCode=" + restrictionCode + ", "
        + "expiryDate=" + expiryDate + ", "
        + "setAsDefaultPaymentOption=" + setAsDefaultPaymentOption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the accessors of any DkvOptionRequest, so another subclass with
    // equal values, including an equal ExpirationMonth, is equal to this one.
    if (o instanceof DkvOptionRequest) {
      DkvOptionRequest that = (DkvOptionRequest) o;
      return (this.cardNumber.equals(that.cardNumber()))
           && (this.restrictionCode.equals(that.restrictionCode()))
           && (this.expiryDate.equals(that.expiryDate()))
           && (this.setAsDefaultPaymentOption == that.setAsDefaultPaymentOption());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cardNumber.hashCode();
    h$ *= 1000003;
    h$ ^= restrictionCode.hashCode();
    h$ *= 1000003;
    h$ ^= expiryDate.hashCode();
    h$ *= 1000003;
    // The flag contributes 1231 for true and 1237 for false, so two requests that differ only in
    // the flag get different final hashes.
    h$ ^= setAsDefaultPaymentOption ? 1231 : 1237;
    return h$;
  }

}
