/*
 * Converts LicensePlate values, which carry id, value, alias and a boolean flag, to and from JSON
 * through the nested Gson TypeAdapter. The flag travels under the JSON name "default" while its
 * accessor is isDefault, so read and write must keep that name in step for round trips to work.
 * The strings share one lazily cached String adapter and the flag uses a separate cached Boolean
 * adapter, both fetched from the Gson instance given to the constructor. Reads begin from
 * per-adapter defaults that the chained setters change, so those defaults must be set before the
 * adapter reads.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LicensePlate extends $$AutoValue_LicensePlate {

  $AutoValue_LicensePlate(
      String id,
      String value,
      String alias,
      boolean isDefault) {
    super(id, value, alias, isDefault);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LicensePlate> {

    private final Gson gson;
    /**
     * Each cached adapter is fetched from gson on first use. Callers copy the field into a local
     * before the null check, so each call works with a non-null adapter even if another thread
     * fills the field at the same time.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private String defaultId = null;
    private String defaultValue = null;
    private String defaultAlias = null;
    /**
     * This fallback is false unless setDefaultIsDefault changes it, and a missing or null
     * "default" member yields it.
     */
    private boolean defaultIsDefault = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LicensePlate object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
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
      // The primitive flag has no null branch, so "default" is written for every plate as true or
      // false.
      jsonWriter.name("default");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isDefault());
      jsonWriter.endObject();
    }

    @Override
    public LicensePlate read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = defaultId;
      String value = defaultValue;
      String alias = defaultAlias;
      boolean isDefault = defaultIsDefault;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens here also means a JSON null for "default" never reaches the Boolean
        // unboxing below, and the flag keeps defaultIsDefault.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          case "value":
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
            }
            value = stringAdapter3.read(jsonReader);
            break;
          case "alias":
            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
            if (stringAdapter5 == null) {
              this.stringAdapter = stringAdapter5 = gson.getAdapter(String.class);
            }
            alias = stringAdapter5.read(jsonReader);
            break;
          case "default":
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Unboxes the Boolean returned by the adapter. For {"id":"7","default":true},
            // isDefault becomes true while value and alias stay at their defaults.
            isDefault = booleanAdapter.read(jsonReader);
            break;
          // Unknown members are consumed so the loop can go on to the next name. A duplicated
          // member keeps its last value.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_LicensePlate(id, value, alias, isDefault);
    }

    public GsonTypeAdapter setDefaultId(String object) {
      this.defaultId = object;
      return this;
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
     * Like the other setters, this changes state shared by all later reads on this instance and
     * returns this for chaining.
     */
    public GsonTypeAdapter setDefaultIsDefault(boolean object) {
      this.defaultIsDefault = object;
      return this;
    }
  }
}
