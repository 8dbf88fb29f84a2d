/*
 * Converts LicensePlateRequest values, made of value and alias strings plus a boolean flag, to and
 * from JSON through the nested Gson TypeAdapter. The flag uses the JSON name "default" and the
 * accessor isDefault. write emits value, alias and default in that order, and read fills the same
 * three fields from per-adapter defaults, replacing each only with a non-null JSON value. The
 * String and Boolean adapters are fetched from the Gson instance on first use and cached for later
 * calls.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LicensePlateRequest extends $$AutoValue_LicensePlateRequest {

  $AutoValue_LicensePlateRequest(
      String value,
      String alias,
      boolean isDefault) {
    super(value, alias, isDefault);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LicensePlateRequest> {

    private final Gson gson;
    /**
     * Cached on first use and read into a local before each null check, so each call uses a
     * non-null adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private String defaultValue = null;
    private String defaultAlias = null;
    /**
     * Used when "default" is missing or null; it stays false unless setDefaultIsDefault changes
     * it.
     */
    private boolean defaultIsDefault = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LicensePlateRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("value");
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.name("alias");
      if (object.alias() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.alias());
      }
      // The primitive flag cannot be null, so this member is always written with a true or false
      // value.
      jsonWriter.name("default");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isDefault());
      jsonWriter.endObject();
    }

    @Override
    public LicensePlateRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Reading {"alias":"work"} with no defaults set gives a null value, alias "work" and a false
      // flag.
      String value = defaultValue;
      String alias = defaultAlias;
      boolean isDefault = defaultIsDefault;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null tokens are consumed and ignored, so an explicit null cannot clear a default, and
        // the Boolean read below never sees a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "value":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            value = stringAdapter.read(jsonReader);
            break;
          case "alias":
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
            }
            alias = stringAdapter3.read(jsonReader);
            break;
          case "default":
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Unboxes the Boolean from the adapter into the primitive flag; a later duplicate
            // "default" member overwrites it.
            isDefault = booleanAdapter.read(jsonReader);
            break;
          // Other members, nested ones included, are skipped so the reader stays aligned on the
          // next name.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_LicensePlateRequest(value, alias, isDefault);
    }

    public GsonTypeAdapter setDefaultValue(String object) {
      this.defaultValue = object;
      return this;
    }

    public GsonTypeAdapter setDefaultAlias(String object) {
      this.defaultAlias = object;
      return this;
    }

    /**
     * Changes the fallback flag for every later read on this adapter instance and returns this for
     * chaining.
     */
    public GsonTypeAdapter setDefaultIsDefault(boolean object) {
      this.defaultIsDefault = object;
      return this;
    }
  }
}
