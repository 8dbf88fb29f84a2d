/*
 * Immutable request body for starting activation, holding msisdn, operatorId, the skipSendingSms
 * flag, locale and a consents list, with a JSON name on each accessor. Instances come from
 * Builder, either fresh or from toBuilder on an existing value. build() checks that skipSendingSms
 * was set and hands all five values to AutoValue_ActivationInitArgs.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_ActivationInitArgs extends ActivationInitArgs {

  private final String msisdn;
  private final String operatorId;
  private final boolean skipSendingSms;
  private final String locale;
  /**
   * Kept as the reference passed in, so later changes to the caller's list show through
   * consents(), equals and hashCode.
   */
  private final List<TemplateRequest> consents;

  $$AutoValue_ActivationInitArgs(
      @Nullable String msisdn,
      @Nullable String operatorId,
      boolean skipSendingSms,
      @Nullable String locale,
      @Nullable List<TemplateRequest> consents) {
    this.msisdn = msisdn;
    this.operatorId = operatorId;
    this.skipSendingSms = skipSendingSms;
    this.locale = locale;
    this.consents = consents;
  }

  @SerializedName("msisdn")
  @Nullable
  @Override
  public String msisdn() {
    return msisdn;
  }

  @SerializedName("operatorId")
  @Nullable
  @Override
  public String operatorId() {
    return operatorId;
  }

  @SerializedName("skipSendingSms")
  @Override
  public boolean skipSendingSms() {
    return skipSendingSms;
  }

  @SerializedName("locale")
  @Nullable
  @Override
  public String locale() {
    return locale;
  }

  @SerializedName("consents")
  @Nullable
  @Override
  public List<TemplateRequest> consents() {
    return consents;
  }

  @Override
  public String toString() {
    return "ActivationInitArgs{"
        + "msisdn=" + msisdn + ", "
        + "operatorId=" + operatorId + ", "
        + "skipSendingSms=" + skipSendingSms + ", "
        + "locale=" + locale + ", "
        + "consents=" + consents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActivationInitArgs) {
      ActivationInitArgs that = (ActivationInitArgs) o;
      // All five fields must match; nullable fields treat two nulls as equal, and consents uses
      // List.equals, so the same elements in the same order.
      return ((this.msisdn == null) ? (that.msisdn() == null) : this.msisdn.equals(that.msisdn()))
          && ((this.operatorId == null) ? (that.operatorId() == null) : this.operatorId.equals(that.operatorId()))
          && (this.skipSendingSms == that.skipSendingSms())
          && ((this.locale == null) ? (that.locale() == null) : this.locale.equals(that.locale()))
          && ((this.consents == null) ? (that.consents() == null) : this.consents.equals(that.consents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (msisdn == null) ? 0 : msisdn.hashCode();
    h$ *= 1000003;
    h$ ^= (operatorId == null) ? 0 : operatorId.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= skipSendingSms ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    h$ ^= (consents == null) ? 0 : consents.hashCode();
    return h$;
  }

  @Override
  public ActivationInitArgs.Builder toBuilder() {
    // Copies all five values into a Builder, so a caller can change a few of them and build a new
    // value.
    return new Builder(this);
  }

  static final class Builder extends ActivationInitArgs.Builder {
    private String msisdn;
    private String operatorId;
    /**
     * Boxed so an unset flag stays null and build() can tell it apart from false.
     */
    private Boolean skipSendingSms;
    private String locale;
    private List<TemplateRequest> consents;

    Builder() {
    }

    /**
     * Copies every field, so a toBuilder result can be built at once without setting the flag
     * again.
     */
    private Builder(ActivationInitArgs source) {
      this.msisdn = source.msisdn();
      this.operatorId = source.operatorId();
      this.skipSendingSms = source.skipSendingSms();
      this.locale = source.locale();
      this.consents = source.consents();
    }

    @Override
    public ActivationInitArgs.Builder setMsisdn(String msisdn) {
      this.msisdn = msisdn;
      return this;
    }

    @Override
    public ActivationInitArgs.Builder setOperatorId(String operatorId) {
      this.operatorId = operatorId;
      return this;
    }

    @Override
    public ActivationInitArgs.Builder setSkipSendingSms(boolean skipSendingSms) {
      this.skipSendingSms = skipSendingSms;
      return this;
    }

    @Override
    public ActivationInitArgs.Builder setLocale(String locale) {
      this.locale = locale;
      return this;
    }

    @Override
    public ActivationInitArgs.Builder setConsents(List<TemplateRequest> consents) {
      this.consents = consents;
      return this;
    }

    @Override
    public ActivationInitArgs build() {
      // Only skipSendingSms is required; the reference fields may stay null. A Builder with no
      // setter calls throws "Missing required properties: skipSendingSms".
      String missing = "";
      if (this.skipSendingSms == null) {
        missing += " skipSendingSms";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean unboxes here, after the check above has ruled out null.
      return new AutoValue_ActivationInitArgs(
          this.msisdn,
          this.operatorId,
          this.skipSendingSms,
          this.locale,
          this.consents);
    }
  }

}
