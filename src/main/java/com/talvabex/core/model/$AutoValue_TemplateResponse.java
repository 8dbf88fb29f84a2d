/*
 * Holds an immutable id, templateType and content for TemplateResponse, rejects null for any of
 * them, and provides value-based toString, equals and hashCode. The SerializedName annotations map
 * the accessors to the JSON keys "id", "type" and "content", so templateType is stored under
 * "type".
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

 abstract class  $AutoValue_TemplateResponse extends TemplateResponse {

  private final String id;

  private final String templateType;

  private final String content;

  $AutoValue_TemplateResponse(
      String id,
      String templateType,
      String content) {
    // Arguments are checked in order, so a null id fails with "Null id" before templateType is
    // looked at.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (templateType == null) {
      throw new NullPointerException("Null templateType");
    }
    this.templateType = templateType;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("type")
  @Override
  public String templateType() {
    return templateType;
  }

  @SerializedName("content")
  @Override
  public String content() {
    return content;
  }

  @Override
  public String toString() {
    return "TemplateResponse{"
         + "id=" + id + ", "
         + "templateType=" + templateType + ", "
         + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TemplateResponse is compared through its accessors, not just instances of this class;
    // the fields here are never null, so calling equals on them cannot throw on this side.
    if (o instanceof TemplateResponse) {
      TemplateResponse that = (TemplateResponse) o;
      return (this.id.equals(that.id()))
           && (this.templateType.equals(that.templateType()))
           && (this.content.equals(that.content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is ((1*1000003 ^ id.hashCode())*1000003 ^ templateType.hashCode())*1000003 ^
    // content.hashCode(), with int overflow wrapping, so equal objects give equal hashes.
    int h1 = 1;
    h1 *= 1000003;
    h1 ^= id.hashCode();
    h1 *= 1000003;
    h1 ^= templateType.hashCode();
    h1 *= 1000003;
    h1 ^= content.hashCode();
    return h1;
  }

}
