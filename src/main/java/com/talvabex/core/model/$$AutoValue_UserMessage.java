/*
 * Immutable message for a user, made of an id, status, title and HTML body, plus two optional
 * dates bounding when it is valid. Gson binds each accessor to the JSON key of the same name.
 * Equality and hashing cover all six fields, and the dates are compared with Date.equals.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract class $$AutoValue_UserMessage extends UserMessage {

  private final String id;
  private final String status;
  private final String title;
  private final String htmlContent;
  private final Date validFrom;
  private final Date validTo;

  $$AutoValue_UserMessage(
      String id,
      String status,
      String title,
      String htmlContent,
      Date validFrom,
      Date validTo) {
    // The four string fields are checked in order. The first null one stops construction, and the
    // exception message names that field.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (htmlContent == null) {
      throw new NullPointerException("Null htmlContent");
    }
    this.htmlContent = htmlContent;
    // The dates are taken without a null check, so either may be null. The @Nullable accessors and
    // the null-safe branches in equals and hashCode allow for this.
    this.validFrom = validFrom;
    this.validTo = validTo;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("status")
  @Override
  public String status() {
    return status;
  }

  @SerializedName("title")
  @Override
  public String title() {
    return title;
  }

  @SerializedName("htmlContent")
  @Override
  public String htmlContent() {
    return htmlContent;
  }

  @SerializedName("validFrom")
  @Nullable
  @Override
  public Date validFrom() {
    return validFrom;
  }

  @SerializedName("validTo")
  @Nullable
  @Override
  public Date validTo() {
    return validTo;
  }

  @Override
  public String toString() {
    // The whole htmlContent is included, so this string grows with the size of the message body.
    return "UserMessage{"
         + "id=" + id + ", "
         + "status=" + status + ", "
         + "title=" + title + ", "
         + "htmlContent=" + htmlContent + ", "
         + "validFrom=" + validFrom + ", "
         + "validTo=" + validTo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserMessage) {
      UserMessage that = (UserMessage) o;
      // Dates match when both are null or when Date.equals holds, which means they hold the same
      // millisecond time.
      return (this.id.equals(that.id()))
           && (this.status.equals(that.status()))
           && (this.title.equals(that.title()))
           && (this.htmlContent.equals(that.htmlContent()))
           && ((this.validFrom == null) ? (that.validFrom() == null) : this.validFrom.equals(that.validFrom()))
           && ((this.validTo == null) ? (that.validTo() == null) : this.validTo.equals(that.validTo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same field order as equals: multiply by 1000003, then XOR in each hash, adding 0
    // for a missing date.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.status.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    h$ *= 1000003;
    h$ ^= this.htmlContent.hashCode();
    h$ *= 1000003;
    h$ ^= (validFrom == null) ? 0 : this.validFrom.hashCode();
    h$ *= 1000003;
    h$ ^= (validTo == null) ? 0 : this.validTo.hashCode();
    return h$;
  }

}
