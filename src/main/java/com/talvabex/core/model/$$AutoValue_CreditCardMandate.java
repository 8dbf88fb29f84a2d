/*
 * Immutable pair of a mandate id and its content text. Both are required non-null, and equality
 * covers both fields.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CreditCardMandate extends CreditCardMandate {

  private final String mandateId;

  private final String content;

  $$AutoValue_CreditCardMandate(
      String mandateId,
      String content) {
    if (mandateId == null) {
      throw new NullPointerException("Null mandateId");
    }
    this.mandateId = mandateId;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  /**
   * The value is exposed as mandateId but keyed "id" in JSON.
   */
  @SerializedName("id")
  @Override
  public String mandateId() {
    return mandateId;
  }

  @SerializedName("content")
  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "CreditCardMandate{"
        + "mandateId=" + mandateId + ", "
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreditCardMandate) {
      CreditCardMandate that = (CreditCardMandate) o;
      return (this.mandateId.equals(that.mandateId()))
           && (this.content.equals(that.content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With mandateId "a" (hash 97), the first round gives 1 * 1000003 = 1000003, then 1000003 ^ 97
    // = 999970. That result is multiplied by 1000003 again, wrapping on overflow, before content's
    // hash is XORed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mandateId.hashCode();
    h$ *= 1000003;
    h$ ^= content.hashCode();
    return h$;
  }

}
