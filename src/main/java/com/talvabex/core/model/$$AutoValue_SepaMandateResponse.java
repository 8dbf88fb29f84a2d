/*
 * Immutable pair in which, unlike SepaMandateRequest, the mandate id may be null while the mandate
 * content is required. Both values are tagged with JSON names. equals and hashCode cover both,
 * using a null-safe comparison and a 0 hash for a missing id.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SepaMandateResponse extends SepaMandateResponse {

  private final String sepaMandateId;

  private final String sepaMandateContent;

  $$AutoValue_SepaMandateResponse(
      String sepaMandateId,
      String sepaMandateContent) {
    // Assigned before the content check, but a null content still throws from the constructor, so
    // no instance ever holds null content.
    this.sepaMandateId = sepaMandateId;
    if (sepaMandateContent == null) {
      throw new NullPointerException("Null sepaMandateContent");
    }
    this.sepaMandateContent = sepaMandateContent;
  }

  @SerializedName("sepaMandateId")
  @Override
  public String sepaMandateId() {
    return sepaMandateId;
  }

  @SerializedName("sepaMandateContent")
  @Override
  public String sepaMandateContent() {
    return sepaMandateContent;
  }

  @Override
  public String toString() {
    return "SepaMandateResponse{"
        + "sepaMandateId=" + sepaMandateId + ", "
        + "sepaMandateContent=" + sepaMandateContent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SepaMandateResponse) {
      SepaMandateResponse that = (SepaMandateResponse) o;
      // A null id on this side matches only a null id on the other; the content is compared
      // directly because the constructor guarantees it is non-null.
      return (this.sepaMandateId == null ? that.sepaMandateId() == null : this.sepaMandateId.equals(that.sepaMandateId()))
          && (this.sepaMandateContent.equals(that.sepaMandateContent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (sepaMandateId == null) ? 0 : this.sepaMandateId.hashCode();
    h$ *= 1000003;
    h$ ^= this.sepaMandateContent.hashCode();
    return h$;
  }

}
