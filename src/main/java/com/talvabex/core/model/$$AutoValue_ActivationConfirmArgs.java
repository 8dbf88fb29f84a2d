/*
 * Immutable value holding one nullable confirmation code, whose accessor is marked with the JSON
 * name "code"; equality and hash depend only on that code.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ActivationConfirmArgs extends ActivationConfirmArgs {

  private final String confirmationCode;

  $$AutoValue_ActivationConfirmArgs(
      @Nullable String confirmationCode) {
    this.confirmationCode = confirmationCode;
  }

  @SerializedName("code")
  @Nullable
  @Override
  public String confirmationCode() {
    return confirmationCode;
  }

  @Override
  public String toString() {
    return "ActivationConfirmArgs{"
        + "confirmationCode=" + confirmationCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActivationConfirmArgs) {
      ActivationConfirmArgs that = (ActivationConfirmArgs) o;
      // Compares against any ActivationConfirmArgs through its accessor, not its field; two null
      // codes count as equal.
      return ((this.confirmationCode == null) ? (that.confirmationCode() == null) : this.confirmationCode.equals(that.confirmationCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null code gives 1 * 1000003 ^ 0 = 1000003; otherwise 1000003 is XORed with the code's own
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (confirmationCode == null) ? 0 : confirmationCode.hashCode();
    return h$;
  }

}
