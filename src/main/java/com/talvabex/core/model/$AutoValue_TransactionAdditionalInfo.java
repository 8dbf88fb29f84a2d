/*
 * Converts transaction additional-info entries to and from JSON objects with five string keys,
 * through the nested Gson type adapter. The displayName property travels under the key "name"; the
 * other four keys match their properties. write always emits all five keys, using explicit null
 * where a value is missing. read starts from per-adapter defaults, overwrites them with non-null
 * values in any order, and skips unknown keys. A single String sub-adapter is fetched lazily from
 * the given Gson and shared by every field and both directions.
 */
package com.talvabex.core.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TransactionAdditionalInfo extends $$AutoValue_TransactionAdditionalInfo {

  /**
   * Passes the five values unchanged, in this order, to $$AutoValue_TransactionAdditionalInfo.
   */
  $AutoValue_TransactionAdditionalInfo(String displayName, String value, String type, String key, String provider) {
    super(displayName, value, type, key, provider);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TransactionAdditionalInfo> {

    private final com.google.gson.Gson gson;
    /**
     * This one adapter serves all five fields. It is null until the first non-null field is
     * written or any field value is read. Each use copies it locally and fetches it only if still
     * null.
     */
    private volatile TypeAdapter<java.lang.String> stringAdapter;
    /**
     * Each default seeds its local at the start of read. It survives when the key is missing or
     * holds JSON null, so with every default left null, {} yields an object whose five values are
     * all null.
     */
    private String defaultDisplayName = null;
    private String defaultValue = null;
    private String defaultType = null;
    private String defaultKey = null;
    private String defaultProvider = null;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, TransactionAdditionalInfo object) throws IOException {
      // A null entry becomes the JSON literal null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is "name", not displayName; read maps "name" back to displayName, so round trips
      // stay symmetric.
      jsonWriter.name("name");
      // A null value is written as explicit null rather than omitted, so the output always has
      // five keys.
      if (object.displayName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.displayName());
      }
      jsonWriter.name("value");
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("key");
      if (object.key() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.key());
      }
      jsonWriter.name("provider");
      if (object.provider() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.provider());
      }
      jsonWriter.endObject();
    }

    @Override
    public TransactionAdditionalInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null yields null. Otherwise the next token must open an object, or beginObject
      // throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.lang.String displayName = this.defaultDisplayName;
      java.lang.String value = this.defaultValue;
      java.lang.String type = this.defaultType;
      java.lang.String key = this.defaultKey;
      java.lang.String provider = this.defaultProvider;
      while (jsonReader.hasNext()) {
        java.lang.String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so {"type": null} keeps defaultType rather than
        // forcing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys match exactly and case-sensitively. If a key appears twice, the later value
        // overwrites the earlier one.
        switch (_name) {
          case "name": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            displayName = stringAdapter.read(jsonReader);
            continue;
          }
          case "value": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            value = stringAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            type = stringAdapter.read(jsonReader);
            continue;
          }
          case "key": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            key = stringAdapter.read(jsonReader);
            continue;
          }
          case "provider": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            provider = stringAdapter.read(jsonReader);
            continue;
          }
          // For a key outside the five, its value is skipped whole, so extra fields do not stop
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, so the reader sits past this object before the result is
      // built.
      jsonReader.endObject();
      return new AutoValue_TransactionAdditionalInfo(displayName, value, type, key, provider);
    }

    /**
     * Each setter returns this for chaining. The change affects only reads that begin afterward
     * and has no effect on write.
     */
    public GsonTypeAdapter setDefaultDisplayName(String defaultDisplayName) {
      this.defaultDisplayName = defaultDisplayName;
      return this;
    }

    public GsonTypeAdapter setDefaultValue(String defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultKey(String defaultKey) {
      this.defaultKey = defaultKey;
      return this;
    }

    public GsonTypeAdapter setDefaultProvider(String defaultProvider) {
      this.defaultProvider = defaultProvider;
      return this;
    }
  }
}
