/*
 * Maps PredictionTime to a JSON object with integer keys hours and minutes, and back. The nested
 * adapter hands each number to the supplied Gson's Integer adapter, cached lazily. Both fields are
 * primitive ints, so write never emits null for them, and read falls back to defaults of 0 or
 * whatever the setters stored.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PredictionTime extends $$AutoValue_PredictionTime {

  $AutoValue_PredictionTime(
      int hours,
      int minutes) {
    super(hours, minutes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PredictionTime> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Primitive defaults, so a missing key gives 0 rather than null: {"hours":7} reads as hours 7,
     * minutes 0.
     */
    private int defaultHours = 0;
    private int defaultMinutes = 0;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultHours(int defaultHours) {
      this.defaultHours = defaultHours;
      return this;
    }

    public GsonTypeAdapter setDefaultMinutes(int defaultMinutes) {
      this.defaultMinutes = defaultMinutes;
      return this;
    }

    /**
     * Neither field has a null check, because the int values are boxed and always written. Every
     * non-null PredictionTime therefore produces both keys.
     */
    @Override
    public void write(JsonWriter jsonWriter, PredictionTime object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("hours");
      {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.hours());
      }
      jsonWriter.name("minutes");
      {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.minutes());
      }
      jsonWriter.endObject();
    }

    @Override
    public PredictionTime read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int hours = this.defaultHours;
      int minutes = this.defaultMinutes;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // This check also makes the unboxing below safe, since the Integer adapter is reached only
        // for a non-null token. {"minutes":null} leaves minutes at its default instead of failing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "hours": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // The result is unboxed into an int. A value the Integer adapter rejects makes read
            // throw, and no object is built. This adapter applies no range check, so hours 25 or
            // minutes -3 pass through unchanged.
            hours = integerAdapter.read(jsonReader);
            break;
          }
          case "minutes": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            minutes = integerAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PredictionTime(hours, minutes);
    }
  }
}
