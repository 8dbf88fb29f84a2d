/*
 * Immutable error record of a field, a message and a code, compared and hashed by all three.
 */
package com.talvabex.shared.entity;


abstract class $AutoValue_Error extends Error {
  private final String field;
  private final String errorMessage;
  private final String errorCode;

  $AutoValue_Error(
      String field,
      String errorMessage,
      String errorCode) {
    // field may be null, but errorMessage and errorCode may not. A null for either throws
    // NullPointerException naming it, and errorMessage is checked first.
    this.field = field;
    if (errorMessage == null) {
      throw new NullPointerException("Null errorMessage");
    }
    this.errorMessage = errorMessage;
    if (errorCode == null) {
      throw new NullPointerException("Null errorCode");
    }
    this.errorCode = errorCode;
  }

  @Override
  public String field() {
    return field;
  }

  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Override
  public String errorCode() {
    return errorCode;
  }

  @Override
  public String toString() {
    return "Error{"
         + "field=" + field + ", "
         + "errorMessage=" + errorMessage + ", "
         + "errorCode=" + errorCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Error resolves to this package's Error type, which shadows java.lang.Error, so the check
    // matches only those records.
    if (o instanceof Error) {
      Error that = (Error) o;
      return ((this.field == null) ? (that.field() == null) : this.field.equals(that.field()))
           && ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
           && ((this.errorCode == null) ? (that.errorCode() == null) : this.errorCode.equals(that.errorCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XORing in each field's hash, with null as 0, in declaration
    // order. Equal records give equal values, but unequal ones may collide.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (field == null) ? 0 : this.field.hashCode();
    h$ *= 1000003;
    h$ ^= (errorMessage == null) ? 0 : this.errorMessage.hashCode();
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : this.errorCode.hashCode();
    return h$;
  }
}
