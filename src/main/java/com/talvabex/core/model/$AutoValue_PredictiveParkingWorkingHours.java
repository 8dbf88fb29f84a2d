/*
 * Converts PredictiveParkingWorkingHours to and from a JSON object holding startTime, endTime and
 * daysOfWeek. The two times go to whatever adapter the supplied Gson returns for PredictionTime,
 * and the day list to its adapter for List<String>. Both adapters are fetched on first use and
 * cached in volatile fields. read starts each field from a settable default and builds the result
 * through AutoValue_PredictiveParkingWorkingHours in constructor order.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_PredictiveParkingWorkingHours extends $$AutoValue_PredictiveParkingWorkingHours {

  $AutoValue_PredictiveParkingWorkingHours(
      PredictionTime startTime,
      PredictionTime endTime,
      List<String> daysOfWeek) {
    super(startTime, endTime, daysOfWeek);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PredictiveParkingWorkingHours> {
    private final Gson gson;
    /**
     * One cached adapter serves both startTime and endTime.
     */
    private volatile TypeAdapter<PredictionTime> predictionTimeAdapter;
    /**
     * Typed as List<String> through the parameterized TypeToken, so list elements are read and
     * written as strings rather than as untyped objects.
     */
    private volatile TypeAdapter<List<String>> listStringAdapter;
    private PredictionTime defaultStartTime = null;
    private PredictionTime defaultEndTime = null;
    /**
     * When daysOfWeek is absent or null, read passes this default reference as it is to the
     * constructor.
     */
    private List<String> defaultDaysOfWeek = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultStartTime(PredictionTime defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEndTime(PredictionTime defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    public GsonTypeAdapter setDefaultDaysOfWeek(List<String> defaultDaysOfWeek) {
      this.defaultDaysOfWeek = defaultDaysOfWeek;
      return this;
    }

    /**
     * JSON keys here are the camelCase accessor names, unlike the snake_case keys used for
     * PredictionItem. Each null component is written as a null value.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PredictiveParkingWorkingHours object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("startTime");
      if (object.startTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PredictionTime> predictionTimeAdapter = this.predictionTimeAdapter;
        if (predictionTimeAdapter == null) {
          this.predictionTimeAdapter = predictionTimeAdapter = gson.getAdapter(PredictionTime.class);
        }
        predictionTimeAdapter.write(jsonWriter, object.startTime());
      }
      jsonWriter.name("endTime");
      if (object.endTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PredictionTime> predictionTimeAdapter = this.predictionTimeAdapter;
        if (predictionTimeAdapter == null) {
          this.predictionTimeAdapter = predictionTimeAdapter = gson.getAdapter(PredictionTime.class);
        }
        predictionTimeAdapter.write(jsonWriter, object.endTime());
      }
      jsonWriter.name("daysOfWeek");
      if (object.daysOfWeek() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
        if (listStringAdapter == null) {
          // getParameterized returns a wildcard-typed token, so the adapter needs the unchecked
          // cast that the method's SuppressWarnings covers. Generic types are erased at run time,
          // so the cast itself checks nothing.
          this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        listStringAdapter.write(jsonWriter, object.daysOfWeek());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns null for a JSON null. Otherwise, for example, {"daysOfWeek":["MON","TUE"]} gives a
     * two-element list and the defaults for both times.
     */
    @Override
    @SuppressWarnings("unchecked")
    public PredictiveParkingWorkingHours read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PredictionTime startTime = this.defaultStartTime;
      PredictionTime endTime = this.defaultEndTime;
      List<String> daysOfWeek = this.defaultDaysOfWeek;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null time or list is consumed and skipped, so the default stays.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive, so "starttime" falls to the default branch and
        // is skipped.
        switch (_name) {
          case "startTime": {
            TypeAdapter<PredictionTime> predictionTimeAdapter = this.predictionTimeAdapter;
            if (predictionTimeAdapter == null) {
              this.predictionTimeAdapter = predictionTimeAdapter = gson.getAdapter(PredictionTime.class);
            }
            startTime = predictionTimeAdapter.read(jsonReader);
            break;
          }
          case "endTime": {
            TypeAdapter<PredictionTime> predictionTimeAdapter = this.predictionTimeAdapter;
            if (predictionTimeAdapter == null) {
              this.predictionTimeAdapter = predictionTimeAdapter = gson.getAdapter(PredictionTime.class);
            }
            endTime = predictionTimeAdapter.read(jsonReader);
            break;
          }
          case "daysOfWeek": {
            TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
            if (listStringAdapter == null) {
              this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            daysOfWeek = listStringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PredictiveParkingWorkingHours(startTime, endTime, daysOfWeek);
    }
  }
}
