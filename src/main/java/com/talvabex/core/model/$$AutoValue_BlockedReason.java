/*
 * Carries three nullable strings, reason, code and description, each annotated with a JSON name of
 * the same spelling, as a read-only value with equality and hashing over all three in declaration
 * order.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_BlockedReason extends BlockedReason {

  private final String reason;
  private final String code;
  private final String description;

  /**
   * No argument is checked, so any mix of nulls builds an instance.
   */
  $$AutoValue_BlockedReason(
      @Nullable String reason,
      @Nullable String code,
      @Nullable String description) {
    this.reason = reason;
    this.code = code;
    this.description = description;
  }

  @SerializedName("reason")
  @Nullable
  @Override
  public String reason() {
    return reason;
  }

  @SerializedName("code")
  @Nullable
  @Override
  public String code() {
    return code;
  }

  @SerializedName("description")
  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "BlockedReason{"
        + "reason=" + reason + ", "
        + "code=" + code + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BlockedReason) {
      BlockedReason that = (BlockedReason) o;
      // A field null here requires the other side's value to be null too; otherwise String.equals
      // decides, and the && chain stops at the first field that differs.
      return ((this.reason == null) ? (that.reason() == null) : this.reason.equals(that.reason()))
          && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, with null counting
    // as 0, so moving the same text from reason into code generally changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (reason == null) ? 0 : reason.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    return h$;
  }

}
