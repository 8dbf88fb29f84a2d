/*
 * Records an id, a template type and whether consent was accepted, as a read-only value plus a
 * package-private Builder. toBuilder copies all three values into a new Builder; the set methods
 * change them, and build returns a fresh AutoValue_GdprResult. Build refuses to return a value
 * while consentAccepted has never been set. id and templateType may remain null.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_GdprResult extends GdprResult {

  private final String id;
  private final String templateType;
  /**
   * This is a primitive, so a built GdprResult always has a definite true or false, never an
   * unknown state.
   */
  private final boolean consentAccepted;

  $$AutoValue_GdprResult(
      @Nullable String id,
      @Nullable String templateType,
      boolean consentAccepted) {
    this.id = id;
    this.templateType = templateType;
    this.consentAccepted = consentAccepted;
  }

  @SerializedName("id")
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @SerializedName("templateType")
  @Nullable
  @Override
  public String templateType() {
    return templateType;
  }

  @SerializedName("consentAccepted")
  @Override
  public boolean consentAccepted() {
    return consentAccepted;
  }

  @Override
  public String toString() {
    return "GdprResult{"
        + "id=" + id + ", "
        + "templateType=" + templateType + ", "
        + "consentAccepted=" + consentAccepted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GdprResult) {
      GdprResult that = (GdprResult) o;
      // consentAccepted is compared with ==, after the two null-safe string comparisons.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.templateType == null) ? (that.templateType() == null) : this.templateType.equals(that.templateType()))
          && (this.consentAccepted == that.consentAccepted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (templateType == null) ? 0 : templateType.hashCode();
    h$ *= 1000003;
    // 1231 for true and 1237 for false are the same constants Boolean.hashCode uses, so the flag
    // always changes the hash.
    h$ ^= consentAccepted ? 1231 : 1237;
    return h$;
  }

  /**
   * This is package-private, so only code in this package can obtain a Builder from an existing
   * value.
   */
  @Override
  GdprResult.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends GdprResult.Builder {
    private String id;
    private String templateType;
    /**
     * The field is boxed so that null can mean "never set", which build checks before
     * constructing.
     */
    private Boolean consentAccepted;

    /**
     * A fresh Builder has consentAccepted null, so setConsentAccepted must be called before build.
     */
    Builder() {
    }

    private Builder(GdprResult source) {
      this.id = source.id();
      this.templateType = source.templateType();
      // The boolean from source autoboxes to a non-null Boolean, so a copied Builder can always be
      // built.
      this.consentAccepted = source.consentAccepted();
    }

    @Override
    GdprResult.Builder setId(String id) {
      this.id = id;
      return this;
    }

    @Override
    GdprResult.Builder setTemplateType(String templateType) {
      this.templateType = templateType;
      return this;
    }

    /**
     * Either true or false marks the flag as set; only the absence of this call fails build.
     */
    @Override
    GdprResult.Builder setConsentAccepted(boolean consentAccepted) {
      this.consentAccepted = consentAccepted;
      return this;
    }

    @Override
    GdprResult build() {
      // The missing names are collected with a leading space, so an unset flag produces "Missing
      // required properties: consentAccepted".
      String missing = "";
      if (this.consentAccepted == null) {
        missing += " consentAccepted";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GdprResult(
          this.id,
          this.templateType,
          this.consentAccepted);
    }
  }

}
