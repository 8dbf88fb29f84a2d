/*
 * Writes PredictionLocation as a two-key JSON object, vendor_id then location_id, and parses such
 * objects back into AutoValue_PredictionLocation. Both fields are strings and share one String
 * adapter from the supplied Gson, cached on first use. read starts from settable defaults, which
 * stay in place for keys that are missing or null.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PredictionLocation extends $$AutoValue_PredictionLocation {

  $AutoValue_PredictionLocation(
      String vendorId,
      String locationId) {
    super(vendorId, locationId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PredictionLocation> {
    private final Gson gson;
    /**
     * A single cache serves both fields, since both are strings. It is set by whichever method
     * needs it first.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Null unless changed through the chained setters. These values reach the result of read when
     * the JSON leaves out the key or gives it as null.
     */
    private String defaultVendorId = null;
    private String defaultLocationId = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultVendorId(String defaultVendorId) {
      this.defaultVendorId = defaultVendorId;
      return this;
    }

    public GsonTypeAdapter setDefaultLocationId(String defaultLocationId) {
      this.defaultLocationId = defaultLocationId;
      return this;
    }

    /**
     * Writes vendor_id before location_id. A null component is written as a null value, which the
     * writer keeps or drops according to its serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, PredictionLocation object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("vendor_id");
      if (object.vendorId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.vendorId());
      }
      jsonWriter.name("location_id");
      if (object.locationId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.locationId());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise it walks every member and skips unknown ones, so
     * {"location_id":"L1","extra":{}} gives locationId "L1" and the default vendorId.
     */
    @Override
    public PredictionLocation read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String vendorId = this.defaultVendorId;
      String locationId = this.defaultLocationId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed here, so the matching field keeps its default rather than being
        // set to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "vendor_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            vendorId = stringAdapter.read(jsonReader);
            break;
          }
          case "location_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            locationId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor takes vendorId first and locationId second, the same order as the outer
      // constructor.
      return new AutoValue_PredictionLocation(vendorId, locationId);
    }
  }
}
