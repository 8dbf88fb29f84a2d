/*
 * Immutable value holder for one error entry with three nullable strings, giving value-based
 * equality, hashing and a readable string. equals and hashCode use the same three properties, so
 * two items that are equal always hash alike.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ErrorResponseItem extends ErrorResponseItem {

  private final String field;
  private final String errorMessage;
  private final String errorCode;

  $AutoValue_ErrorResponseItem(
      @Nullable String field,
      @Nullable String errorMessage,
      @Nullable String errorCode) {
    this.field = field;
    this.errorMessage = errorMessage;
    this.errorCode = errorCode;
  }

  @SerializedName("field")
  @Nullable
  @Override
  public String field() {
    return field;
  }

  /**
   * The accessor is errorMessage but its annotation names the key message, and errorCode pairs
   * with code in the same way, so renaming only one side changes the mapping.
   */
  @SerializedName("message")
  @Nullable
  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @SerializedName("code")
  @Nullable
  @Override
  public String errorCode() {
    return errorCode;
  }

  @Override
  public String toString() {
    return "ErrorResponseItem{"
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
    // Accepts any ErrorResponseItem, not only this class, and compares through the other side's
    // accessors; two nulls count as equal.
    if (o instanceof ErrorResponseItem) {
      ErrorResponseItem that = (ErrorResponseItem) o;
      return ((this.field == null) ? (that.field() == null) : this.field.equals(that.field()))
          && ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
          && ((this.errorCode == null) ? (that.errorCode() == null) : this.errorCode.equals(that.errorCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each property multiplies by 1000003 and XORs in that property's hash,
    // with null giving 0; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (field == null) ? 0 : field.hashCode();
    h$ *= 1000003;
    h$ ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    h$ *= 1000003;
    h$ ^= (errorCode == null) ? 0 : errorCode.hashCode();
    return h$;
  }

}
