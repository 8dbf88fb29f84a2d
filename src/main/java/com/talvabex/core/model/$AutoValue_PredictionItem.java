/*
 * Converts PredictionItem values to and from JSON objects through Gson's streaming API. The nested
 * GsonTypeAdapter writes five fields under fixed snake_case keys. It reads them back into a new
 * AutoValue_PredictionItem, and each field starts from a per-adapter default that the chained
 * setters can replace. String, Date and Double values go to adapters that are fetched lazily from
 * the supplied Gson instance and cached in volatile fields, so that Gson's configuration decides
 * how dates and numbers look. The outer abstract class only forwards its five constructor
 * arguments, in order, to its superclass.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_PredictionItem extends $$AutoValue_PredictionItem {

  $AutoValue_PredictionItem(
      String locationPoiId,
      String modelVersion,
      Date timestamp,
      Double averageAvailability,
      String vendorId) {
    super(locationPoiId, modelVersion, timestamp, averageAvailability, vendorId);
  }

  /**
   * One instance can serve many write and read calls. Its only mutable state is the three cached
   * delegate adapters and the five defaults used when a key is missing.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PredictionItem> {
    private final Gson gson;
    /**
     * Filled on first use by whichever of write or read needs it. The field is volatile, so other
     * threads see the stored adapter; a race only repeats the same getAdapter lookup for the same
     * type.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Date> dateAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    /**
     * Defaults start as null, so without setter calls a missing key gives a null component in the
     * built item.
     */
    private String defaultLocationPoiId = null;
    private String defaultModelVersion = null;
    private Date defaultTimestamp = null;
    private Double defaultAverageAvailability = null;
    private String defaultVendorId = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Setters return this so they can be chained after the constructor. Each one affects only read
     * calls made afterwards and never affects write.
     */
    public GsonTypeAdapter setDefaultLocationPoiId(String defaultLocationPoiId) {
      this.defaultLocationPoiId = defaultLocationPoiId;
      return this;
    }

    public GsonTypeAdapter setDefaultModelVersion(String defaultModelVersion) {
      this.defaultModelVersion = defaultModelVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultTimestamp(Date defaultTimestamp) {
      this.defaultTimestamp = defaultTimestamp;
      return this;
    }

    public GsonTypeAdapter setDefaultAverageAvailability(Double defaultAverageAvailability) {
      this.defaultAverageAvailability = defaultAverageAvailability;
      return this;
    }

    public GsonTypeAdapter setDefaultVendorId(String defaultVendorId) {
      this.defaultVendorId = defaultVendorId;
      return this;
    }

    /**
     * Emits the keys in a fixed order: location_id, model_version, round_pred_tms, round_avail,
     * vendor_id. Three JSON keys differ from the accessor names (locationPoiId, timestamp,
     * averageAvailability), so renaming a key here also needs the matching case in read.
     */
    @Override
    public void write(JsonWriter jsonWriter, PredictionItem object) throws IOException {
      // A null item becomes a bare JSON null rather than an object, and read turns that back into
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("location_id");
      // A null component is written as a null value. Whether the key then shows in the output
      // depends on the JsonWriter's serializeNulls setting, because Gson's writer drops a pending
      // name followed by null when that setting is off.
      if (object.locationPoiId() == null) {
        jsonWriter.nullValue();
      } else {
        // Copies the volatile field into a local so it is read once, then looks the adapter up
        // only if no earlier call has cached it. The same pattern repeats for every field below.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.locationPoiId());
      }
      jsonWriter.name("model_version");
      if (object.modelVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.modelVersion());
      }
      jsonWriter.name("round_pred_tms");
      if (object.timestamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        // The form of the date comes from the Date adapter registered with this Gson, so output
        // and later parsing match only when both sides use the same configuration.
        dateAdapter.write(jsonWriter, object.timestamp());
      }
      jsonWriter.name("round_avail");
      if (object.averageAvailability() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
        }
        doubleAdapter.write(jsonWriter, object.averageAvailability());
      }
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
      jsonWriter.endObject();
    }

    /**
     * Builds an item from a JSON object, or returns null for a JSON null. Keys may come in any
     * order, unknown keys are skipped, and for a repeated key the last value wins. For example,
     * {"round_avail":0.5,"x":[1]} gives averageAvailability 0.5 and defaults for the other four.
     */
    @Override
    public PredictionItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String locationPoiId = this.defaultLocationPoiId;
      String modelVersion = this.defaultModelVersion;
      Date timestamp = this.defaultTimestamp;
      Double averageAvailability = this.defaultAverageAvailability;
      String vendorId = this.defaultVendorId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, so the field keeps its default
        // instead of becoming null. With setDefaultVendorId("v"), the input {"vendor_id":null}
        // still gives vendorId "v".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "location_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            locationPoiId = stringAdapter.read(jsonReader);
            break;
          }
          case "model_version": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            modelVersion = stringAdapter.read(jsonReader);
            break;
          }
          case "round_pred_tms": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            timestamp = dateAdapter.read(jsonReader);
            break;
          }
          case "round_avail": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            averageAvailability = doubleAdapter.read(jsonReader);
            break;
          }
          case "vendor_id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            vendorId = stringAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value, nested objects and arrays included, so the reader
          // stays positioned at the next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, which the loop reaches once hasNext reports no more
      // members.
      jsonReader.endObject();
      // Arguments follow the outer constructor's parameter order, so any reordering of components
      // must keep this call and that parameter list in step.
      return new AutoValue_PredictionItem(locationPoiId, modelVersion, timestamp, averageAvailability, vendorId);
    }
  }
}
