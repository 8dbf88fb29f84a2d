/*
 * Immutable record describing a migration notice. It holds app, stage, country and store-link
 * strings, start and end timestamps as long values, and six localized text blocks, each a
 * MigrationInfoTranslatedString. Equality works against any MigrationInfoResponse, the hash is
 * built from the same twelve fields in declaration order, and toString prints each nested object
 * through that object's own toString. The two long fields are primitives and so are never null;
 * every other field may be null.
 */
package com.talvabex.core.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_MigrationInfoResponse extends MigrationInfoResponse {

  private final String app;
  /**
   * Stored as primitive longs; this class does not fix their unit or require startDate to precede
   * endDate.
   */
  private final long endDate;
  private final long startDate;
  private final String migrationStage;
  private final String country;
  private final String googlePlayStoreUrl;
  /**
   * The six translated-text fields each hold an object with per-language strings, and any of them
   * may be null.
   */
  private final MigrationInfoTranslatedString helpDeskUrl;
  private final MigrationInfoTranslatedString title;
  private final MigrationInfoTranslatedString content;
  private final MigrationInfoTranslatedString footer;
  private final MigrationInfoTranslatedString button1;
  private final MigrationInfoTranslatedString button2;

  /**
   * Arguments are stored in the given order with no checks. The long pair comes endDate first,
   * then startDate, so swapping them at a call site would still compile and silently mix them up.
   */
  $$AutoValue_MigrationInfoResponse(
      @Nullable String app,
      long endDate,
      long startDate,
      @Nullable String migrationStage,
      @Nullable String country,
      @Nullable String googlePlayStoreUrl,
      @Nullable MigrationInfoTranslatedString helpDeskUrl,
      @Nullable MigrationInfoTranslatedString title,
      @Nullable MigrationInfoTranslatedString content,
      @Nullable MigrationInfoTranslatedString footer,
      @Nullable MigrationInfoTranslatedString button1,
      @Nullable MigrationInfoTranslatedString button2) {
    this.app = app;
    this.endDate = endDate;
    this.startDate = startDate;
    this.migrationStage = migrationStage;
    this.country = country;
    this.googlePlayStoreUrl = googlePlayStoreUrl;
    this.helpDeskUrl = helpDeskUrl;
    this.title = title;
    this.content = content;
    this.footer = footer;
    this.button1 = button1;
    this.button2 = button2;
  }

  @SerializedName("app")
  @Nullable
  @Override
  public String app() {
    return app;
  }

  @SerializedName("endDate")
  @Override
  public long endDate() {
    return endDate;
  }

  @SerializedName("startDate")
  @Override
  public long startDate() {
    return startDate;
  }

  @SerializedName("migrationStage")
  @Nullable
  @Override
  public String migrationStage() {
    return migrationStage;
  }

  @SerializedName("country")
  @Nullable
  @Override
  public String country() {
    return country;
  }

  @SerializedName("googlePlayStoreUrl")
  @Nullable
  @Override
  public String googlePlayStoreUrl() {
    return googlePlayStoreUrl;
  }

  @SerializedName("helpDeskUrl")
  @Nullable
  @Override
  public MigrationInfoTranslatedString helpDeskUrl() {
    return helpDeskUrl;
  }

  @SerializedName("title")
  @Nullable
  @Override
  public MigrationInfoTranslatedString title() {
    return title;
  }

  @SerializedName("content")
  @Nullable
  @Override
  public MigrationInfoTranslatedString content() {
    return content;
  }

  @SerializedName("footer")
  @Nullable
  @Override
  public MigrationInfoTranslatedString footer() {
    return footer;
  }

  @SerializedName("button1")
  @Nullable
  @Override
  public MigrationInfoTranslatedString button1() {
    return button1;
  }

  @SerializedName("button2")
  @Nullable
  @Override
  public MigrationInfoTranslatedString button2() {
    return button2;
  }

  /**
   * Lists all twelve fields, nested ones through their own toString; a null field appears as the
   * text null.
   */
  @Override
  public String toString() {
    return "MigrationInfoResponse{"
        + "app=" + app + ", "
        + "endDate=" + endDate + ", "
        + "startDate=" + startDate + ", "
        + "migrationStage=" + migrationStage + ", "
        + "country=" + country + ", "
        + "googlePlayStoreUrl=" + googlePlayStoreUrl + ", "
        + "helpDeskUrl=" + helpDeskUrl + ", "
        + "title=" + title + ", "
        + "content=" + content + ", "
        + "footer=" + footer + ", "
        + "button1=" + button1 + ", "
        + "button2=" + button2
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MigrationInfoResponse) {
      MigrationInfoResponse that = (MigrationInfoResponse) o;
      // Longs compare with == and other fields with equals, null matching only null. Nested
      // equality depends on MigrationInfoTranslatedString.equals, which in
      // $$AutoValue_MigrationInfoTranslatedString compares en, de and it.
      return ((this.app == null) ? (that.app() == null) : this.app.equals(that.app()))
          && (this.endDate == that.endDate())
          && (this.startDate == that.startDate())
          && ((this.migrationStage == null) ? (that.migrationStage() == null) : this.migrationStage.equals(that.migrationStage()))
          && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
          && ((this.googlePlayStoreUrl == null) ? (that.googlePlayStoreUrl() == null) : this.googlePlayStoreUrl.equals(that.googlePlayStoreUrl()))
          && ((this.helpDeskUrl == null) ? (that.helpDeskUrl() == null) : this.helpDeskUrl.equals(that.helpDeskUrl()))
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.content == null) ? (that.content() == null) : this.content.equals(that.content()))
          && ((this.footer == null) ? (that.footer() == null) : this.footer.equals(that.footer()))
          && ((this.button1 == null) ? (that.button1() == null) : this.button1.equals(that.button1()))
          && ((this.button2 == null) ? (that.button2() == null) : this.button2.equals(that.button2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying before every field keeps each field's position significant, so moving the same
    // value from app to country usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (app == null) ? 0 : app.hashCode();
    h$ *= 1000003;
    // The long is folded to int by XOR-ing its high 32 bits into its low 32 bits before the cast,
    // as Long.hashCode does; for an endDate of 5 the high half is 0, so 5 is mixed in.
    h$ ^= (int) ((endDate >>> 32) ^ endDate);
    h$ *= 1000003;
    h$ ^= (int) ((startDate >>> 32) ^ startDate);
    h$ *= 1000003;
    h$ ^= (migrationStage == null) ? 0 : migrationStage.hashCode();
    h$ *= 1000003;
    h$ ^= (country == null) ? 0 : country.hashCode();
    h$ *= 1000003;
    h$ ^= (googlePlayStoreUrl == null) ? 0 : googlePlayStoreUrl.hashCode();
    h$ *= 1000003;
    // Nested objects contribute their own hashCode, so two equal responses with equal translations
    // hash alike.
    h$ ^= (helpDeskUrl == null) ? 0 : helpDeskUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (content == null) ? 0 : content.hashCode();
    h$ *= 1000003;
    h$ ^= (footer == null) ? 0 : footer.hashCode();
    h$ *= 1000003;
    h$ ^= (button1 == null) ? 0 : button1.hashCode();
    h$ *= 1000003;
    h$ ^= (button2 == null) ? 0 : button2.hashCode();
    return h$;
  }

}
