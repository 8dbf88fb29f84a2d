/*
 * Converts MigrationInfoTranslatedString values, three strings under the keys en, de and it, to
 * and from JSON objects using Gson's streaming API. One lazily cached String adapter serves all
 * three keys in both directions. read starts from configurable defaults and overwrites only the
 * keys that are present with a non-null value.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Forwards the three strings to the superclass in the same order that read passes them to the
 * constructor.
 */
abstract class $AutoValue_MigrationInfoTranslatedString extends $$AutoValue_MigrationInfoTranslatedString {

  $AutoValue_MigrationInfoTranslatedString(
      final String en,
      final String de,
      final String it) {
    super(en, de, it);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MigrationInfoTranslatedString> {

    /**
     * Fetched from Gson on the first non-null use and then reused for every key. It is volatile so
     * the stored adapter is visible across threads.
     */
    private volatile TypeAdapter<String> string_adapter;
    
    private final Gson gson;

    /**
     * Fallbacks that read uses when a key is missing or null. All three start as null, so {} reads
     * as three null strings.
     */
    private String defaultEn = null;
    private String defaultDe = null;
    private String defaultIt = null;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Sets a default value for en, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultEn(final String en) {
      this.defaultEn = en;
      return this;
    }

    /**
     * Sets a default value for de, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultDe(final String de) {
      this.defaultDe = de;
      return this;
    }

    /**
     * Sets a default value for it, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultIt(final String it) {
      this.defaultIt = it;
      return this;
    }


    @Override
    public void write(final JsonWriter jsonWriter, final MigrationInfoTranslatedString object) throws IOException {
      // A null value is written as the JSON literal null rather than as an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Always emits en, de and it in that order. A null string is written as JSON null, which
      // appears only when the writer serializes nulls.
      jsonWriter.beginObject();
      jsonWriter.name("en");
      if (object.en() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.en());
      }
      jsonWriter.name("de");
      if (object.de() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter2 = this.string_adapter;
        if (string_adapter2 == null) {
          this.string_adapter = string_adapter2 = gson.getAdapter(String.class);
        }
        string_adapter2.write(jsonWriter, object.de());
      }
      jsonWriter.name("it");
      if (object.it() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter3 = this.string_adapter;
        if (string_adapter3 == null) {
          this.string_adapter = string_adapter3 = gson.getAdapter(String.class);
        }
        string_adapter3.write(jsonWriter, object.it());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MigrationInfoTranslatedString read(final JsonReader jsonReader) throws IOException {
      // A JSON null where the object is expected yields null rather than an all-default value.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied at the start of each read, so setters called later do not affect a
      // read already in progress.
      String en = this.defaultEn;
      String de = this.defaultDe;
      String it = this.defaultIt;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Explicit nulls are skipped, so {"de":null} leaves de at defaultDe.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
        case "en": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          en = string_adapter.read(jsonReader);
          break;
        }
        case "de": {
          TypeAdapter<String> string_adapter2 = this.string_adapter;
          if (string_adapter2 == null) {
            this.string_adapter = string_adapter2 = gson.getAdapter(String.class);
          }
          de = string_adapter2.read(jsonReader);
          break;
        }
        case "it": {
          TypeAdapter<String> string_adapter3 = this.string_adapter;
          if (string_adapter3 == null) {
            this.string_adapter = string_adapter3 = gson.getAdapter(String.class);
          }
          it = string_adapter3.read(jsonReader);
          break;
        }
        // Other keys are skipped with their values; for example, a "fr" entry is dropped and never
        // reaches the result.
        default:
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Argument order en, de, it must match the constructor, since all three are Strings and a
      // swap would still compile.
      return new AutoValue_MigrationInfoTranslatedString(en, de, it);
    }
  }

}
