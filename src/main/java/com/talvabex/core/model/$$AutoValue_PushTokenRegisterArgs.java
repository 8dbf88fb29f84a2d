/*
 * Immutable bundle of five required strings, a push token, an OS, a version, an installation id
 * and a locale, each tagged with its JSON name. The constructor rejects the first null it finds,
 * so equals and hashCode can dereference every field. Two instances are equal only when all five
 * strings match, compared in declaration order, and the hash folds them in the same order.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PushTokenRegisterArgs extends PushTokenRegisterArgs {

  private final String token;

  private final String os;

  private final String version;

  private final String appInstallationId;

  private final String locale;

  $$AutoValue_PushTokenRegisterArgs(
      String token,
      String os,
      String version,
      String appInstallationId,
      String locale) {
    // Checks run in parameter order, so with both token and os null the exception message reads
    // "Null token".
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    if (os == null) {
      throw new NullPointerException("Null os");
    }
    this.os = os;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (appInstallationId == null) {
      throw new NullPointerException("Null appInstallationId");
    }
    this.appInstallationId = appInstallationId;
    if (locale == null) {
      throw new NullPointerException("Null locale");
    }
    this.locale = locale;
  }

  @SerializedName("token")
  @Override
  public String token() {
    return token;
  }

  @SerializedName("os")
  @Override
  public String os() {
    return os;
  }

  @SerializedName("version")
  @Override
  public String version() {
    return version;
  }

  @SerializedName("appInstallationId")
  @Override
  public String appInstallationId() {
    return appInstallationId;
  }

  @SerializedName("locale")
  @Override
  public String locale() {
    return locale;
  }

  @Override
  public String toString() {
    return "PushTokenRegisterArgs{"
        + "token=" + token + ", "
        + "os=" + os + ", "
        + "version=" + version + ", "
        + "appInstallationId=" + appInstallationId + ", "
        + "locale=" + locale
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PushTokenRegisterArgs) {
      PushTokenRegisterArgs that = (PushTokenRegisterArgs) o;
      // Any PushTokenRegisterArgs implementation is accepted, so equality depends on the accessor
      // values, not on the concrete class.
      return (this.token.equals(that.token()))
          && (this.os.equals(that.os()))
          && (this.version.equals(that.version()))
          && (this.appInstallationId.equals(that.appInstallationId()))
          && (this.locale.equals(that.locale()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // After this XOR the token's contribution is multiplied four more times, while the locale's,
    // added last, is not multiplied at all.
    h$ ^= this.token.hashCode();
    h$ *= 1000003;
    h$ ^= this.os.hashCode();
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    h$ *= 1000003;
    h$ ^= this.appInstallationId.hashCode();
    h$ *= 1000003;
    h$ ^= this.locale.hashCode();
    return h$;
  }

}
