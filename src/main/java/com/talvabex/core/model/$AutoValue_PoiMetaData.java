/*
 * Converts the four boolean flags of PoiMetaData to and from a JSON object with Gson, and passes
 * the flags up to the parent constructor. write always emits all four keys. read starts each flag
 * from a default, false unless a setter changed it, and replaces it only when its key holds a
 * non-null value. One Boolean adapter is fetched lazily from the shared Gson and cached for both
 * directions. Two JSON keys differ from the property names: residentParking maps to
 * isResidentParking, and onSatSunUseParkingMachine maps to isWeekendDisabledSupported.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
abstract class $AutoValue_PoiMetaData extends $$AutoValue_PoiMetaData {
  /**
   * Parameter order must match the parent constructor and the call in read; all four are booleans,
   * so a swap would compile silently.
   */
  $AutoValue_PoiMetaData(
      boolean isResidentParking,
      boolean parkingDisc,
      boolean predictionSupported,
      boolean isWeekendDisabledSupported) {
    super(
        isResidentParking,
        parkingDisc,
        predictionSupported,
        isWeekendDisabledSupported);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PoiMetaData> {
    private final Gson gson;

    /**
     * Starts null and is filled on first use from gson; it is volatile so other threads see the
     * stored adapter, and racing first uses may each fetch one.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    /**
     * Read fallbacks, all false initially, changed through the chained setters, which return this.
     */
    private boolean defaultIsResidentParking = false;

    private boolean defaultParkingDisc = false;

    private boolean defaultPredictionSupported = false;

    private boolean defaultIsWeekendDisabledSupported = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultIsResidentParking(boolean defaultIsResidentParking) {
      this.defaultIsResidentParking = defaultIsResidentParking;
      return this;
    }

    public GsonTypeAdapter setDefaultParkingDisc(boolean defaultParkingDisc) {
      this.defaultParkingDisc = defaultParkingDisc;
      return this;
    }

    public GsonTypeAdapter setDefaultPredictionSupported(boolean defaultPredictionSupported) {
      this.defaultPredictionSupported = defaultPredictionSupported;
      return this;
    }

    public GsonTypeAdapter setDefaultIsWeekendDisabledSupported(
        boolean defaultIsWeekendDisabledSupported) {
      this.defaultIsWeekendDisabledSupported = defaultIsWeekendDisabledSupported;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PoiMetaData object) throws IOException {
      // A null PoiMetaData is written as a JSON null literal, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("residentParking");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isResidentParking());
      jsonWriter.name("parkingDisc");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.parkingDisc());
      jsonWriter.name("predictionSupported");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.predictionSupported());
      // isWeekendDisabledSupported is written under this key, which read matches in its own case.
      jsonWriter.name("onSatSunUseParkingMachine");
      booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.isWeekendDisabledSupported());
      jsonWriter.endObject();
    }

    @Override
    public PoiMetaData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean isResidentParking = this.defaultIsResidentParking;
      boolean parkingDisc = this.defaultParkingDisc;
      boolean predictionSupported = this.defaultPredictionSupported;
      boolean isWeekendDisabledSupported = this.defaultIsWeekendDisabledSupported;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null values are consumed and ignored so the default stays; e.g.
        // {"parkingDisc":true,"residentParking":null,"extra":1} gives parkingDisc true,
        // isResidentParking from its default, and skips extra.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "residentParking": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Reached only for non-null tokens. Gson's Boolean adapter also accepts a quoted
            // string and parses it, so "yes" becomes false, while a number makes it throw.
            isResidentParking = booleanAdapter.read(jsonReader);
            break;
          }
          case "parkingDisc": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            parkingDisc = booleanAdapter.read(jsonReader);
            break;
          }
          case "predictionSupported": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            predictionSupported = booleanAdapter.read(jsonReader);
            break;
          }
          case "onSatSunUseParkingMachine": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = this.booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isWeekendDisabledSupported = booleanAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped so extra fields do not break parsing; a
          // repeated known key keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PoiMetaData(
          isResidentParking,
          parkingDisc,
          predictionSupported,
          isWeekendDisabledSupported);
    }
  }
}
