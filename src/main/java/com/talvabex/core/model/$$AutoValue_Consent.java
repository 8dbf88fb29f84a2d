/*
 * Immutable consent record made of an id, a template type, a template id and a latest flag. The
 * constructor requires all three strings to be non-null. The JSON keys differ from two accessor
 * names: templateType is keyed "type" and isLatest is keyed "latest".
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Consent extends Consent {

  private final String id;

  private final String templateType;

  private final String templateId;

  private final boolean isLatest;

  $$AutoValue_Consent(
      String id,
      String templateType,
      String templateId,
      boolean isLatest) {
    // Checks run in the order id, templateType, templateId, so the exception message names the
    // first null argument in that order.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (templateType == null) {
      throw new NullPointerException("Null templateType");
    }
    this.templateType = templateType;
    if (templateId == null) {
      throw new NullPointerException("Null templateId");
    }
    this.templateId = templateId;
    this.isLatest = isLatest;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * Serialized under the shorter key "type", not under the accessor name.
   */
  @SerializedName("type")
  @Override
  public String templateType() {
    return templateType;
  }

  @SerializedName("templateId")
  @Override
  public String templateId() {
    return templateId;
  }

  @SerializedName("latest")
  @Override
  public boolean isLatest() {
    return isLatest;
  }

  @Override
  public String toString() {
    return "Consent{"
        + "id=" + id + ", "
        + "templateType=" + templateType + ", "
        + "templateId=" + templateId + ", "
        + "isLatest=" + isLatest
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Consent) {
      Consent that = (Consent) o;
      // No null guards are needed because the constructor forbids null in every string field.
      // isLatest must also match, so the same consent with a different latest flag is unequal.
      return (this.id.equals(that.id()))
           && (this.templateType.equals(that.templateType()))
           && (this.templateId.equals(that.templateId()))
           && (this.isLatest == that.isLatest());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= templateType.hashCode();
    h$ *= 1000003;
    h$ ^= templateId.hashCode();
    h$ *= 1000003;
    h$ ^= isLatest ? 1231 : 1237;
    return h$;
  }

}
