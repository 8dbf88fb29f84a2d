/*
 * Converts PredictionArgs, made of a time, an int horizon and a list of PredictionLocation, to and
 * from JSON through a nested Gson TypeAdapter. The JSON keys are "tms", "pred_horizon" and
 * "locations", not the accessor names. Reading begins with configurable defaults, replaces only
 * keys present with non-null values, and skips unknown ones. The Date, Integer and
 * List<PredictionLocation> adapters are fetched from Gson on first use and cached in volatile
 * fields.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Adds only the forwarding constructor and the JSON adapter to $$AutoValue_PredictionArgs.
 */
abstract class $AutoValue_PredictionArgs extends $$AutoValue_PredictionArgs {

  $AutoValue_PredictionArgs(
      Date currentTime,
      int predictionHorizon,
      List<PredictionLocation> locations) {
    super(currentTime, predictionHorizon, locations);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PredictionArgs> {
    private final Gson gson;
    /**
     * Each delegate starts null and is filled on first use; methods read the field into a local,
     * so a race between threads can only repeat the lookup.
     */
    private volatile TypeAdapter<Date> dateAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<List<PredictionLocation>> listPredictionLocationAdapter;
    private Date defaultCurrentTime = null;
    /**
     * When "pred_horizon" is missing or null in the input, the horizon comes out as 0 unless
     * setDefaultPredictionHorizon changed it.
     */
    private int defaultPredictionHorizon = 0;
    private List<PredictionLocation> defaultLocations = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultCurrentTime(Date defaultCurrentTime) {
      this.defaultCurrentTime = defaultCurrentTime;
      return this;
    }

    public GsonTypeAdapter setDefaultPredictionHorizon(int defaultPredictionHorizon) {
      this.defaultPredictionHorizon = defaultPredictionHorizon;
      return this;
    }

    public GsonTypeAdapter setDefaultLocations(List<PredictionLocation> defaultLocations) {
      this.defaultLocations = defaultLocations;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PredictionArgs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The Date is written by Gson's Date adapter, so its text format follows the Gson
      // configuration.
      jsonWriter.name("tms");
      if (object.currentTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.currentTime());
      }
      // The int horizon has no null case and is always written, boxed to pass through the Integer
      // adapter.
      jsonWriter.name("pred_horizon");
      {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.predictionHorizon());
      }
      jsonWriter.name("locations");
      if (object.locations() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PredictionLocation>> listPredictionLocationAdapter = this.listPredictionLocationAdapter;
        if (listPredictionLocationAdapter == null) {
          // getParameterized keeps the element type, so each PredictionLocation is written by its
          // own adapter; the cast only restores the generic type.
          this.listPredictionLocationAdapter = listPredictionLocationAdapter = (TypeAdapter<List<PredictionLocation>>) gson.getAdapter(TypeToken.getParameterized(List.class, PredictionLocation.class));
        }
        listPredictionLocationAdapter.write(jsonWriter, object.locations());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PredictionArgs read(JsonReader jsonReader) throws IOException {
      // JSON null is consumed and returns null, not an object built from the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Date currentTime = this.defaultCurrentTime;
      int predictionHorizon = this.defaultPredictionHorizon;
      List<PredictionLocation> locations = this.defaultLocations;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the default in place: {"pred_horizon":null} keeps
        // defaultPredictionHorizon and avoids unboxing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "tms": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            currentTime = dateAdapter.read(jsonReader);
            break;
          }
          case "pred_horizon": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer adapter rejects values that do not parse as an int, such as 2.5, and
            // throws instead of truncating them.
            predictionHorizon = integerAdapter.read(jsonReader);
            break;
          }
          case "locations": {
            TypeAdapter<List<PredictionLocation>> listPredictionLocationAdapter = this.listPredictionLocationAdapter;
            if (listPredictionLocationAdapter == null) {
              this.listPredictionLocationAdapter = listPredictionLocationAdapter = (TypeAdapter<List<PredictionLocation>>) gson.getAdapter(TypeToken.getParameterized(List.class, PredictionLocation.class));
            }
            locations = listPredictionLocationAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped along with their whole value, so input may carry extra
            // fields.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments are in the constructor's order: time, horizon, locations.
      return new AutoValue_PredictionArgs(currentTime, predictionHorizon, locations);
    }
  }
}
