/*
 * Immutable holder for the three stop-dialog arguments. The constructor rejects a null poiId or
 * transactionId with NullPointerException but accepts a null origin. Accessors return the stored
 * strings, and equals, hashCode and toString are all computed field by field. Equality accepts any
 * StopInfoProgressDialog.Args and compares through its accessors, so instances built from equal
 * strings compare equal.
 */
package com.talvabex.app.travipay.map.dialogs;

abstract class $AutoValue_StopInfoProgressDialog_Args extends StopInfoProgressDialog.Args {

  private final String poiId;

  private final String transactionId;

  private final String origin;

  $AutoValue_StopInfoProgressDialog_Args(
      String poiId,
      String transactionId,
      String origin) {
    if (poiId == null) {
      throw new NullPointerException("Null poiId");
    }
    this.poiId = poiId;
    if (transactionId == null) {
      throw new NullPointerException("Null transactionId");
    }
    this.transactionId = transactionId;
    this.origin = origin;
  }

  @Override
  public String poiId() {
    return poiId;
  }

  @Override
  public String transactionId() {
    return transactionId;
  }

  @Override
  public String origin() {
    return origin;
  }

  @Override
  public String toString() {
    return "Args{"
        + "poiId=" + poiId + ", "
        + "transactionId=" + transactionId + ", "
        + "origin=" + origin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only origin needs a null check here, because the constructor already guarantees poiId and
    // transactionId are non-null.
    if (o instanceof StopInfoProgressDialog.Args) {
      StopInfoProgressDialog.Args that = (StopInfoProgressDialog.Args) o;
      return (this.poiId.equals(that.poiId()))
           && (this.transactionId.equals(that.transactionId()))
           && (this.origin == null ? that.origin() == null : this.origin.equals(that.origin()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each step multiplies by 1000003 and then XORs in the next field's hash, so
    // field order affects the result. A null origin contributes 0, which keeps this consistent
    // with equals treating two null origins as equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= poiId.hashCode();
    h$ *= 1000003;
    h$ ^= transactionId.hashCode();
    h$ *= 1000003;
    h$ ^= (origin == null) ? 0 : origin.hashCode();
    return h$;
  }

}
