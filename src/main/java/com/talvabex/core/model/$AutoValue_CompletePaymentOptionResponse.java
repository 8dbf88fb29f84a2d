/*
 * Stores two nullable strings for a payment-option completion response and provides accessors,
 * toString, equals and hashCode over them. The SerializedName annotations give the JSON key Gson
 * uses for each accessor.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_CompletePaymentOptionResponse extends CompletePaymentOptionResponse {

  private final String creditCardMandateContent;
  private final String creditCardMandateId;

  $AutoValue_CompletePaymentOptionResponse(
      @Nullable String creditCardMandateContent,
      @Nullable String creditCardMandateId) {
    this.creditCardMandateContent = creditCardMandateContent;
    this.creditCardMandateId = creditCardMandateId;
  }

  @SerializedName("creditCardMandateContent")
  @Nullable
  @Override
  String creditCardMandateContent() {
    return creditCardMandateContent;
  }

  @SerializedName("creditCardMandateId")
  @Nullable
  @Override
  String creditCardMandateId() {
    return creditCardMandateId;
  }

  @Override
  public String toString() {
    return "CompletePaymentOptionResponse{"
        + "creditCardMandateContent=" + creditCardMandateContent + ", "
        + "creditCardMandateId=" + creditCardMandateId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any CompletePaymentOptionResponse through its accessors, and two null
    // fields count as equal.
    if (o instanceof CompletePaymentOptionResponse) {
      CompletePaymentOptionResponse that = (CompletePaymentOptionResponse) o;
      return ((this.creditCardMandateContent == null) ? (that.creditCardMandateContent() == null) : this.creditCardMandateContent.equals(that.creditCardMandateContent()))
          && ((this.creditCardMandateId == null) ? (that.creditCardMandateId() == null) : this.creditCardMandateId.equals(that.creditCardMandateId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null counting
    // as 0. With both fields null the result is 1000003 * 1000003, which overflows int to
    // -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (creditCardMandateContent == null) ? 0 : creditCardMandateContent.hashCode();
    h$ *= 1000003;
    h$ ^= (creditCardMandateId == null) ? 0 : creditCardMandateId.hashCode();
    return h$;
  }

}
