/*
 * Wraps four nullable strings, id, status, cardNumber and expirationMonth, with expirationMonth
 * stored as text rather than as a number. The accessors return the stored values, and equals,
 * hashCode and toString each walk the four fields in the same order, which keeps them consistent
 * with each other.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Card extends Card {

  private final String id;
  private final String status;
  private final String cardNumber;
  private final String expirationMonth;

  /**
   * Nothing is validated here: nulls, empty strings or any card-number format are stored exactly
   * as passed.
   */
  $$AutoValue_Card(
      @Nullable String id,
      @Nullable String status,
      @Nullable String cardNumber,
      @Nullable String expirationMonth) {
    this.id = id;
    this.status = status;
    this.cardNumber = cardNumber;
    this.expirationMonth = expirationMonth;
  }

  @SerializedName("id")
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @SerializedName("status")
  @Nullable
  @Override
  public String status() {
    return status;
  }

  @SerializedName("cardNumber")
  @Nullable
  @Override
  public String cardNumber() {
    return cardNumber;
  }

  @SerializedName("expirationMonth")
  @Nullable
  @Override
  public String expirationMonth() {
    return expirationMonth;
  }

  @Override
  public String toString() {
    return "Card{"
        + "id=" + id + ", "
        + "status=" + status + ", "
        + "cardNumber=" + cardNumber + ", "
        + "expirationMonth=" + expirationMonth
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Card) {
      Card that = (Card) o;
      // Compares against the other object's accessors, so a Card from any implementation with the
      // same four values is equal; a null field here matches only a null there.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
          && ((this.cardNumber == null) ? (that.cardNumber() == null) : this.cardNumber.equals(that.cardNumber()))
          && ((this.expirationMonth == null) ? (that.expirationMonth() == null) : this.expirationMonth.equals(that.expirationMonth()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Null fields add 0 but still take part in the multiply by 1000003, so which slot a value sits
    // in affects the hash, not just the value itself.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (cardNumber == null) ? 0 : cardNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (expirationMonth == null) ? 0 : expirationMonth.hashCode();
    return h$;
  }

}
