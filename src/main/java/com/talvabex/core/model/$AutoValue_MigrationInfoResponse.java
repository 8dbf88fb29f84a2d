/*
 * Converts MigrationInfoResponse values to and from JSON objects using Gson's streaming JsonWriter
 * and JsonReader. The nested GsonTypeAdapter writes all twelve properties under keys that match
 * their names. It reads them back by starting from per-adapter default values and overwriting each
 * one whose key appears with a non-null value. String, Long and MigrationInfoTranslatedString
 * adapters are fetched lazily from the injected Gson and cached in volatile fields that write and
 * read share. Each read copies the defaults set by the setDefault methods, so changing a default
 * affects only later reads.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state of its own; the twelve constructor arguments go straight to the superclass, and
 * the JSON mapping lives in the nested adapter.
 */
abstract class $AutoValue_MigrationInfoResponse extends $$AutoValue_MigrationInfoResponse {

  /**
   * Arguments are forwarded by position, so their order must stay aligned with the superclass
   * constructor and with the constructor call at the end of read.
   */
  $AutoValue_MigrationInfoResponse(
      final String app,
      final long endDate,
      final long startDate,
      final String migrationStage,
      final String country,
      final String googlePlayStoreUrl,
      final MigrationInfoTranslatedString helpDeskUrl,
      final MigrationInfoTranslatedString title,
      final MigrationInfoTranslatedString content,
      final MigrationInfoTranslatedString footer,
      final MigrationInfoTranslatedString button1,
      final MigrationInfoTranslatedString button2) {
    super(app, endDate, startDate, migrationStage, country, googlePlayStoreUrl, helpDeskUrl, title, content, footer, button1, button2);
  }

  /**
   * Streams one MigrationInfoResponse as a flat JSON object. The six translated-string properties
   * are handed to whatever adapter Gson supplies for MigrationInfoTranslatedString, so their
   * nested shape is decided there, not here.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MigrationInfoResponse> {

    /**
     * Lazily filled cache. It is volatile so an adapter stored by one thread is visible to others.
     * If two threads race, both look up the same type and the later store replaces the earlier one
     * with an equivalent adapter.
     */
    private volatile TypeAdapter<String> string_adapter;
    /**
     * One Long adapter serves both endDate and startDate. Values are boxed when passed to write
     * and unboxed when read returns them.
     */
    private volatile TypeAdapter<Long> long__adapter;
    /**
     * Shared by helpDeskUrl, title, content, footer, button1 and button2, so the first of them to
     * be written or read fills it for the rest.
     */
    private volatile TypeAdapter<MigrationInfoTranslatedString> migrationInfoTranslatedString_adapter;
    
    /**
     * Supplies every delegate adapter. It is only consulted on first use of each property type,
     * not in the constructor.
     */
    private final Gson gson;

    /**
     * Starting values for read: a property that is absent, or present as JSON null, keeps its
     * default. With no setter called, reference properties come out null and both dates come out
     * 0.
     */
    private String defaultApp = null;
    private long defaultEndDate = 0L;
    private long defaultStartDate = 0L;
    private String defaultMigrationStage = null;
    private String defaultCountry = null;
    private String defaultGooglePlayStoreUrl = null;
    private MigrationInfoTranslatedString defaultHelpDeskUrl = null;
    private MigrationInfoTranslatedString defaultTitle = null;
    private MigrationInfoTranslatedString defaultContent = null;
    private MigrationInfoTranslatedString defaultFooter = null;
    private MigrationInfoTranslatedString defaultButton1 = null;
    private MigrationInfoTranslatedString defaultButton2 = null;

    /**
     * Creates an adapter with all defaults unset. Call the setters before the adapter is used for
     * reading, since read snapshots the defaults at its start.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Sets a default value for app, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultApp(final String app) {
      this.defaultApp = app;
      // Returning this lets the setters be chained, for example new
      // GsonTypeAdapter(gson).setDefaultApp("a").setDefaultEndDate(5L).
      return this;
    }

    /**
     * Sets a default value for endDate, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultEndDate(final long endDate) {
      // The field is a primitive long, so an omitted endDate reads as this number and never as
      // null.
      this.defaultEndDate = endDate;
      return this;
    }

    /**
     * Sets a default value for startDate, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultStartDate(final long startDate) {
      this.defaultStartDate = startDate;
      return this;
    }

    /**
     * Sets a default value for migrationStage, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultMigrationStage(final String migrationStage) {
      this.defaultMigrationStage = migrationStage;
      return this;
    }

    /**
     * Sets a default value for country, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultCountry(final String country) {
      this.defaultCountry = country;
      return this;
    }

    /**
     * Sets a default value for googlePlayStoreUrl, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultGooglePlayStoreUrl(final String googlePlayStoreUrl) {
      this.defaultGooglePlayStoreUrl = googlePlayStoreUrl;
      return this;
    }

    /**
     * Sets a default value for helpDeskUrl, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultHelpDeskUrl(final MigrationInfoTranslatedString helpDeskUrl) {
      this.defaultHelpDeskUrl = helpDeskUrl;
      return this;
    }

    /**
     * Sets a default value for title, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultTitle(final MigrationInfoTranslatedString title) {
      this.defaultTitle = title;
      return this;
    }

    /**
     * Sets a default value for content, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultContent(final MigrationInfoTranslatedString content) {
      this.defaultContent = content;
      return this;
    }

    /**
     * Sets a default value for footer, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultFooter(final MigrationInfoTranslatedString footer) {
      this.defaultFooter = footer;
      return this;
    }

    /**
     * Sets a default value for button1, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultButton1(final MigrationInfoTranslatedString button1) {
      this.defaultButton1 = button1;
      return this;
    }

    /**
     * Sets a default value for button2, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultButton2(final MigrationInfoTranslatedString button2) {
      this.defaultButton2 = button2;
      return this;
    }


    @Override
    public void write(final JsonWriter jsonWriter, final MigrationInfoResponse object) throws IOException {
      // A null response becomes the JSON literal null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always emitted in this fixed order. A null property is written as its name plus
      // null, which JsonWriter drops from the output unless its serializeNulls setting is on.
      jsonWriter.beginObject();
      jsonWriter.name("app");
      if (object.app() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write call use
        // the same adapter instance.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.app());
      }
      jsonWriter.name("endDate");
      // The date properties have no null branch because they are primitives. A value of 0 is
      // written as the number 0, not as null.
      TypeAdapter<Long> long__adapter = this.long__adapter;
      if (long__adapter == null) {
        this.long__adapter = long__adapter = gson.getAdapter(Long.class);
      }
      long__adapter.write(jsonWriter, object.endDate());
      jsonWriter.name("startDate");
      // Reuses the cache that the endDate step has just filled, so this lookup branch is never
      // taken on this path.
      TypeAdapter<Long> long__adapter2 = this.long__adapter;
      if (long__adapter2 == null) {
        this.long__adapter = long__adapter2 = gson.getAdapter(Long.class);
      }
      long__adapter2.write(jsonWriter, object.startDate());
      jsonWriter.name("migrationStage");
      if (object.migrationStage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter2 = this.string_adapter;
        if (string_adapter2 == null) {
          this.string_adapter = string_adapter2 = gson.getAdapter(String.class);
        }
        string_adapter2.write(jsonWriter, object.migrationStage());
      }
      jsonWriter.name("country");
      if (object.country() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter3 = this.string_adapter;
        if (string_adapter3 == null) {
          this.string_adapter = string_adapter3 = gson.getAdapter(String.class);
        }
        string_adapter3.write(jsonWriter, object.country());
      }
      jsonWriter.name("googlePlayStoreUrl");
      if (object.googlePlayStoreUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter4 = this.string_adapter;
        if (string_adapter4 == null) {
          this.string_adapter = string_adapter4 = gson.getAdapter(String.class);
        }
        string_adapter4.write(jsonWriter, object.googlePlayStoreUrl());
      }
      jsonWriter.name("helpDeskUrl");
      if (object.helpDeskUrl() == null) {
        jsonWriter.nullValue();
      } else {
        // helpDeskUrl is a translated-string value rather than a plain string, so it goes through
        // the MigrationInfoTranslatedString adapter like title and the rest.
        TypeAdapter<MigrationInfoTranslatedString> helpDeskUrl_adapter = this.migrationInfoTranslatedString_adapter;
        if (helpDeskUrl_adapter == null) {
          this.migrationInfoTranslatedString_adapter = helpDeskUrl_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
        }
        helpDeskUrl_adapter.write(jsonWriter, object.helpDeskUrl());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MigrationInfoTranslatedString> title_adapter = this.migrationInfoTranslatedString_adapter;
        if (title_adapter == null) {
          this.migrationInfoTranslatedString_adapter = title_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
        }
        title_adapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("content");
      if (object.content() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MigrationInfoTranslatedString> content_adapter = this.migrationInfoTranslatedString_adapter;
        if (content_adapter == null) {
          this.migrationInfoTranslatedString_adapter = content_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
        }
        content_adapter.write(jsonWriter, object.content());
      }
      jsonWriter.name("footer");
      if (object.footer() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MigrationInfoTranslatedString> footer_adapter = this.migrationInfoTranslatedString_adapter;
        if (footer_adapter == null) {
          this.migrationInfoTranslatedString_adapter = footer_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
        }
        footer_adapter.write(jsonWriter, object.footer());
      }
      jsonWriter.name("button1");
      if (object.button1() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MigrationInfoTranslatedString> button1_adapter = this.migrationInfoTranslatedString_adapter;
        if (button1_adapter == null) {
          this.migrationInfoTranslatedString_adapter = button1_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
        }
        button1_adapter.write(jsonWriter, object.button1());
      }
      jsonWriter.name("button2");
      if (object.button2() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MigrationInfoTranslatedString> button2_adapter = this.migrationInfoTranslatedString_adapter;
        if (button2_adapter == null) {
          this.migrationInfoTranslatedString_adapter = button2_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
        }
        button2_adapter.write(jsonWriter, object.button2());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MigrationInfoResponse read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response, not an object filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any token other than the start of an object makes beginObject throw IllegalStateException,
      // so a bare string or array is rejected here.
      jsonReader.beginObject();
      // Locals start from the configured defaults so omitted keys fall back to them. For example,
      // with setDefaultCountry("XX") and the payload {"app":"a"}, the result has app "a", country
      // "XX" and endDate 0.
      String app = this.defaultApp;
      long endDate = this.defaultEndDate;
      long startDate = this.defaultStartDate;
      String migrationStage = this.defaultMigrationStage;
      String country = this.defaultCountry;
      String googlePlayStoreUrl = this.defaultGooglePlayStoreUrl;
      MigrationInfoTranslatedString helpDeskUrl = this.defaultHelpDeskUrl;
      MigrationInfoTranslatedString title = this.defaultTitle;
      MigrationInfoTranslatedString content = this.defaultContent;
      MigrationInfoTranslatedString footer = this.defaultFooter;
      MigrationInfoTranslatedString button1 = this.defaultButton1;
      MigrationInfoTranslatedString button2 = this.defaultButton2;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Explicit nulls are consumed and ignored, so {"title":null} leaves title at its default
        // instead of forcing null. This is also why the Long results below are never null when
        // they are unboxed into the primitive locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive. A key repeated in the payload is read each
        // time, and its last occurrence wins.
        switch (jsonName) {
        case "app": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          app = string_adapter.read(jsonReader);
          break;
        }
        case "endDate": {
          TypeAdapter<Long> long__adapter = this.long__adapter;
          if (long__adapter == null) {
            this.long__adapter = long__adapter = gson.getAdapter(Long.class);
          }
          // The boxed Long returned by the adapter is unboxed into the primitive local; the null
          // check above guarantees a value is present.
          endDate = long__adapter.read(jsonReader);
          break;
        }
        case "startDate": {
          TypeAdapter<Long> long__adapter2 = this.long__adapter;
          if (long__adapter2 == null) {
            this.long__adapter = long__adapter2 = gson.getAdapter(Long.class);
          }
          startDate = long__adapter2.read(jsonReader);
          break;
        }
        case "migrationStage": {
          TypeAdapter<String> string_adapter2 = this.string_adapter;
          if (string_adapter2 == null) {
            this.string_adapter = string_adapter2 = gson.getAdapter(String.class);
          }
          migrationStage = string_adapter2.read(jsonReader);
          break;
        }
        case "country": {
          TypeAdapter<String> string_adapter3 = this.string_adapter;
          if (string_adapter3 == null) {
            this.string_adapter = string_adapter3 = gson.getAdapter(String.class);
          }
          country = string_adapter3.read(jsonReader);
          break;
        }
        case "googlePlayStoreUrl": {
          TypeAdapter<String> string_adapter4 = this.string_adapter;
          if (string_adapter4 == null) {
            this.string_adapter = string_adapter4 = gson.getAdapter(String.class);
          }
          googlePlayStoreUrl = string_adapter4.read(jsonReader);
          break;
        }
        case "helpDeskUrl": {
          TypeAdapter<MigrationInfoTranslatedString> helpDeskUrl_adapter = this.migrationInfoTranslatedString_adapter;
          if (helpDeskUrl_adapter == null) {
            this.migrationInfoTranslatedString_adapter = helpDeskUrl_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
          }
          helpDeskUrl = helpDeskUrl_adapter.read(jsonReader);
          break;
        }
        case "title": {
          TypeAdapter<MigrationInfoTranslatedString> title_adapter = this.migrationInfoTranslatedString_adapter;
          if (title_adapter == null) {
            this.migrationInfoTranslatedString_adapter = title_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
          }
          title = title_adapter.read(jsonReader);
          break;
        }
        case "content": {
          TypeAdapter<MigrationInfoTranslatedString> content_adapter = this.migrationInfoTranslatedString_adapter;
          if (content_adapter == null) {
            this.migrationInfoTranslatedString_adapter = content_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
          }
          content = content_adapter.read(jsonReader);
          break;
        }
        case "footer": {
          TypeAdapter<MigrationInfoTranslatedString> footer_adapter = this.migrationInfoTranslatedString_adapter;
          if (footer_adapter == null) {
            this.migrationInfoTranslatedString_adapter = footer_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
          }
          footer = footer_adapter.read(jsonReader);
          break;
        }
        case "button1": {
          TypeAdapter<MigrationInfoTranslatedString> button1_adapter = this.migrationInfoTranslatedString_adapter;
          if (button1_adapter == null) {
            this.migrationInfoTranslatedString_adapter = button1_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
          }
          button1 = button1_adapter.read(jsonReader);
          break;
        }
        case "button2": {
          TypeAdapter<MigrationInfoTranslatedString> button2_adapter = this.migrationInfoTranslatedString_adapter;
          if (button2_adapter == null) {
            this.migrationInfoTranslatedString_adapter = button2_adapter = gson.getAdapter(MigrationInfoTranslatedString.class);
          }
          button2 = button2_adapter.read(jsonReader);
          break;
        }
        // Unrecognised keys have their whole value skipped, including nested objects or arrays, so
        // extra fields do not disturb parsing of the known ones.
        default:
          jsonReader.skipValue();
        }
      }
      // Consumes the closing brace, leaving the reader positioned after this object for whatever
      // encloses it.
      jsonReader.endObject();
      // Both dates are longs, so swapping endDate and startDate here would still compile. The
      // argument order must be checked against the constructor by eye.
      return new AutoValue_MigrationInfoResponse(app, endDate, startDate, migrationStage, country, googlePlayStoreUrl, helpDeskUrl, title, content, footer, button1, button2);
    }
  }

}
