/*
 * Converts ZoneColor values to and from three-key JSON objects, mapping the rgb property to key
 * rgb, zoneCode to key code and zoneName to key name. write and read share one String adapter that
 * is fetched from the supplied Gson on first use and cached in a volatile field. read starts from
 * defaults set through chained setters, replaces them with non-null values, skips other keys and
 * builds an AutoValue_ZoneColor.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds nothing extra; the constructor passes rgb, zoneCode and zoneName on to
 * $$AutoValue_ZoneColor in that order.
 */
abstract class $AutoValue_ZoneColor extends $$AutoValue_ZoneColor {

  $AutoValue_ZoneColor(
      String rgb,
      String zoneCode,
      String zoneName) {
    super(rgb, zoneCode, zoneName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ZoneColor> {
    private final Gson gson;
    /**
     * One cache serves all three fields because all are strings; the first non-null field written
     * or read fills it.
     */
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Used only by read, and only for keys that are absent or null in the input.
     */
    private String defaultRgb = null;
    private String defaultZoneCode = null;
    private String defaultZoneName = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultRgb(String defaultRgb) {
      this.defaultRgb = defaultRgb;
      return this;
    }

    public GsonTypeAdapter setDefaultZoneCode(String defaultZoneCode) {
      this.defaultZoneCode = defaultZoneCode;
      return this;
    }

    public GsonTypeAdapter setDefaultZoneName(String defaultZoneName) {
      this.defaultZoneName = defaultZoneName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ZoneColor object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rgb");
      if (object.rgb() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.rgb());
      }
      // The key is code, not zoneCode, and read matches the same key, so renaming either side
      // alone breaks round trips.
      jsonWriter.name("code");
      if (object.zoneCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.zoneCode());
      }
      // Likewise zoneName travels under the key name.
      jsonWriter.name("name");
      if (object.zoneName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.zoneName());
      }
      jsonWriter.endObject();
    }

    @Override
    public ZoneColor read(JsonReader jsonReader) throws IOException {
      // A JSON null stands for a null ZoneColor, so it is consumed and null is returned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String rgb = this.defaultRgb;
      String zoneCode = this.defaultZoneCode;
      String zoneName = this.defaultZoneName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the default in place: after setDefaultRgb("000000") the input
        // {"rgb":null} reads as rgb 000000.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rgb": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            rgb = string_adapter.read(jsonReader);
            continue;
          }
          // Input keys named zoneCode or zoneName are not matched here; they fall to the default
          // branch and leave those fields at their defaults.
          case "code": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            zoneCode = string_adapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            zoneName = string_adapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // endObject consumes the closing brace before the three values are passed to the
      // AutoValue_ZoneColor constructor.
      return new AutoValue_ZoneColor(rgb, zoneCode, zoneName);
    }
  }
}
