/*
 * Immutable body for a feedback request, holding app version, email address, email content, email
 * subject and os string. All five fields are required: the constructor checks them in declaration
 * order and throws a NullPointerException naming the first null one. That check lets equals and
 * hashCode call methods on each field without null guards. Accessors use JSON keys identical to
 * their names.
 */
package com.talvabex.core.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_FeedbackRequestBody extends FeedbackRequestBody {

  private final String appVersion;

  private final String emailAddress;

  private final String emailContent;

  private final String emailSubject;

  private final String os;

  $$AutoValue_FeedbackRequestBody(
      String appVersion,
      String emailAddress,
      String emailContent,
      String emailSubject,
      String os) {
    // Only null is rejected; an empty string passes each of these checks.
    if (appVersion == null) {
      throw new NullPointerException("Null appVersion");
    }
    this.appVersion = appVersion;
    if (emailAddress == null) {
      throw new NullPointerException("Null emailAddress");
    }
    this.emailAddress = emailAddress;
    if (emailContent == null) {
      throw new NullPointerException("Null emailContent");
    }
    this.emailContent = emailContent;
    if (emailSubject == null) {
      throw new NullPointerException("Null emailSubject");
    }
    this.emailSubject = emailSubject;
    if (os == null) {
      throw new NullPointerException("Null os");
    }
    this.os = os;
  }

  @SerializedName("appVersion")
  @Override
  public String appVersion() {
    return appVersion;
  }

  @SerializedName("emailAddress")
  @Override
  public String emailAddress() {
    return emailAddress;
  }

  @SerializedName("emailContent")
  @Override
  public String emailContent() {
    return emailContent;
  }

  @SerializedName("emailSubject")
  @Override
  public String emailSubject() {
    return emailSubject;
  }

  @SerializedName("os")
  @Override
  public String os() {
    return os;
  }

  @Override
  public String toString() {
    // Every field is printed in full, including emailAddress and emailContent.
    return "FeedbackRequestBody{"
        + "appVersion=" + appVersion + ", "
        + "emailAddress=" + emailAddress + ", "
        + "emailContent=" + emailContent + ", "
        + "emailSubject=" + emailSubject + ", "
        + "os=" + os
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedbackRequestBody) {
      FeedbackRequestBody that = (FeedbackRequestBody) o;
      // Fields are compared in declaration order, and && stops at the first mismatch without
      // reading the remaining accessors.
      return (this.appVersion.equals(that.appVersion()))
           && (this.emailAddress.equals(that.emailAddress()))
           && (this.emailContent.equals(that.emailContent()))
           && (this.emailSubject.equals(that.emailSubject()))
           && (this.os.equals(that.os()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five multiply-then-XOR rounds, one per field in declaration order; the running int value
    // wraps on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= appVersion.hashCode();
    h$ *= 1000003;
    h$ ^= emailAddress.hashCode();
    h$ *= 1000003;
    h$ ^= emailContent.hashCode();
    h$ *= 1000003;
    h$ ^= emailSubject.hashCode();
    h$ *= 1000003;
    h$ ^= os.hashCode();
    return h$;
  }

}
