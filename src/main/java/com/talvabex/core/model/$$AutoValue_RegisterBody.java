/*
 * Immutable registration payload of an email, a password, an optional locale and a list of
 * TemplateRequest consents, each accessor carrying its JSON name. Email, password and consents
 * must be non-null; only the locale may be null. equals and hashCode cover all four values,
 * treating a null locale as equal only to another null and hashing it as 0.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_RegisterBody extends RegisterBody {

  private final String email;

  private final String password;

  private final String locale;

  /**
   * Kept as passed and compared with List.equals, so consents in another order make two bodies
   * unequal; an empty list is accepted.
   */
  private final List<TemplateRequest> consents;

  $$AutoValue_RegisterBody(
      String email,
      String password,
      String locale,
      List<TemplateRequest> consents) {
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
    // Locale gets no null check, unlike its neighbours, which is why equals and hashCode guard it
    // separately.
    this.locale = locale;
    if (consents == null) {
      throw new NullPointerException("Null consents");
    }
    this.consents = consents;
  }

  @SerializedName("email")
  @Override
  public String email() {
    return email;
  }

  @SerializedName("password")
  @Override
  public String password() {
    return password;
  }

  @SerializedName("locale")
  @Override
  public String locale() {
    return locale;
  }

  @SerializedName("consents")
  @Override
  public List<TemplateRequest> consents() {
    return consents;
  }

  @Override
  public String toString() {
    return "RegisterBody{"
        + "email=" + email + ", "
        + "password=" + password + ", "
        + "locale=" + locale + ", "
        + "consents=" + consents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterBody) {
      RegisterBody that = (RegisterBody) o;
      return (this.email.equals(that.email()))
          && (this.password.equals(that.password()))
          && (this.locale == null ? that.locale() == null : this.locale.equals(that.locale()))
          && (this.consents.equals(that.consents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.email.hashCode();
    h$ *= 1000003;
    h$ ^= this.password.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : this.locale.hashCode();
    h$ *= 1000003;
    h$ ^= this.consents.hashCode();
    return h$;
  }

}
