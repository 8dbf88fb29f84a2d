/*
 * Immutable mandate record of four nullable strings: id, type, text and a language code. It
 * provides field-wise equality, a hash in the same field order, and a toString listing all four.
 * The language code is tagged with the JSON key "locale", so its wire name and Java name differ.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Mandate extends Mandate {

  private final String id;
  private final String type;
  private final String text;
  private final String languageCode;

  /**
   * All four arguments may be null and are stored unchanged, with no validation.
   */
  $$AutoValue_Mandate(
      @Nullable String id,
      @Nullable String type,
      @Nullable String text,
      @Nullable String languageCode) {
    this.id = id;
    this.type = type;
    this.text = text;
    this.languageCode = languageCode;
  }

  @SerializedName("id")
  @Nullable
  @Override
  public String id() {
    return id;
  }

  @SerializedName("type")
  @Nullable
  @Override
  public String type() {
    return type;
  }

  @SerializedName("text")
  @Nullable
  @Override
  public String text() {
    return text;
  }

  /**
   * Callers use languageCode() while the annotation names the key "locale"; changing the
   * annotation changes the JSON key, not the accessor.
   */
  @SerializedName("locale")
  @Nullable
  @Override
  public String languageCode() {
    return languageCode;
  }

  @Override
  public String toString() {
    return "Mandate{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "text=" + text + ", "
        + "languageCode=" + languageCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Mandate) {
      Mandate that = (Mandate) o;
      // All four fields must match, with a null matching only null.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
          && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
          && ((this.languageCode == null) ? (that.languageCode() == null) : this.languageCode.equals(that.languageCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (text == null) ? 0 : text.hashCode();
    h$ *= 1000003;
    h$ ^= (languageCode == null) ? 0 : languageCode.hashCode();
    return h$;
  }

}
