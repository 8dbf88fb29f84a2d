/*
 * Converts user country records to and from JSON objects keyed "id", "name" and "iso3166a2",
 * through the nested Gson type adapter. The countryIso property is carried under "iso3166a2".
 * write always emits all three keys, with explicit null for missing values. read starts from
 * per-adapter defaults, takes non-null values in any key order, and skips unknown keys. One String
 * sub-adapter is fetched from the supplied Gson on first use and shared by all three fields.
 */
package com.talvabex.core.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UserCountry extends $$AutoValue_UserCountry {

  /**
   * Forwards id, name and countryIso in this order to $$AutoValue_UserCountry.
   */
  $AutoValue_UserCountry(String id, String name, String countryIso) {
    super(id, name, countryIso);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserCountry> {

    private final com.google.gson.Gson gson;
    /**
     * This adapter serves all three fields. Each use copies it locally and fetches it from gson
     * only while it is still null.
     */
    private volatile TypeAdapter<java.lang.String> stringAdapter;
    /**
     * Each default is copied into read's locals and survives a missing or null key. For example,
     * {"id":"7"} keeps defaultName and defaultCountryIso.
     */
    private String defaultId = null;
    private String defaultName = null;
    private String defaultCountryIso = null;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserCountry object) throws IOException {
      // A null record is written as the JSON literal null, and read returns null for that token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      // The key is "iso3166a2", not countryIso; read uses the same key, so the mapping holds both
      // ways.
      jsonWriter.name("iso3166a2");
      if (object.countryIso() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.countryIso());
      }
      jsonWriter.endObject();
    }

    @Override
    public UserCountry read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // A non-object token other than null makes beginObject throw.
      jsonReader.beginObject();
      java.lang.String id = this.defaultId;
      java.lang.String name = this.defaultName;
      java.lang.String countryIso = this.defaultCountryIso;
      while (jsonReader.hasNext()) {
        java.lang.String _name = jsonReader.nextName();
        // A JSON null value is consumed and ignored, leaving that field at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The cases appear in a different order from write's keys, which has no effect because
        // each key is matched by name. A repeated key keeps its last value.
        switch (_name) {
          case "iso3166a2": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            countryIso = stringAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            id = stringAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            name = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their values skipped so that parsing continues.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before the record is built from the collected values.
      jsonReader.endObject();
      return new AutoValue_UserCountry(id, name, countryIso);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    /**
     * Returns this for chaining; later reads use the new default when "iso3166a2" is missing or
     * null.
     */
    public GsonTypeAdapter setDefaultCountryIso(String defaultCountryIso) {
      this.defaultCountryIso = defaultCountryIso;
      return this;
    }
  }
}
