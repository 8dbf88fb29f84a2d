/*
 * Converts TimeStep to and from a JSON object with the keys "timeInMinutes", "price" and "code",
 * where "timeInMinutes" carries time(). write() always emits the int and float values through
 * boxed Integer and Float adapters, and writes JSON null when code is null. read() starts from
 * per-field defaults (0, 0.0 and null unless a chainable setter changes them), fills in the keys
 * it finds in any order, skips unknown keys and null values, and builds an AutoValue_TimeStep.
 * Each adapter is fetched from the supplied Gson on first use and cached in its own field.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class  $AutoValue_TimeStep extends $$AutoValue_TimeStep {

   $AutoValue_TimeStep(
      int time,
      float price,
      String code) {
    super(time, price, code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TimeStep> {

    private final Gson gson;
    /**
     * One cached adapter per value type; each use copies the field to a local, and a null value is
     * filled by a gson.getAdapter lookup.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<Float> floatAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Starting values for read(), kept when the key is absent or holds JSON null.
     */
    private int defaultTime = 0;
    private float defaultPrice = 0.0F;
    private String defaultCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }


    @Override
    public void write(JsonWriter jsonWriter, TimeStep object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is "timeInMinutes", not "time", so input that uses "time" is skipped as
      // unknown and leaves defaultTime.
      jsonWriter.name("timeInMinutes");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      // time() is autoboxed to Integer; a primitive is never null, so unlike code it needs no null
      // branch.
      intAdapter.write(jsonWriter, object.time());
      jsonWriter.name("price");
      TypeAdapter<Float> floatAdapter = this.floatAdapter;
      if (floatAdapter == null) {
        this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
      }
      floatAdapter.write(jsonWriter, object.price());
      jsonWriter.name("code");
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.code());
      }
      jsonWriter.endObject();
    }

    @Override
    public TimeStep read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: the input {"price":2.5} yields time 0, price 2.5f and code null when no setters
      // were called.
      int time = defaultTime;
      float price = defaultPrice;
      String code = defaultCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null for "timeInMinutes" or "price" is consumed here, before any adapter runs, so the
        // Integer and Float results below are unboxed into time and price without meeting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "timeInMinutes": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            time = intAdapter.read(jsonReader);
            break;
          }
          case "price": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            price = floatAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            code = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Values under unknown keys are consumed and discarded.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TimeStep(time, price, code);
    }

    /**
     * Changes only what later read() calls start from; returns this so setDefaultTime,
     * setDefaultPrice and setDefaultCode can be chained.
     */
    public GsonTypeAdapter setDefaultTime(int time) {
      this.defaultTime = time;
      return this;
    }

    public GsonTypeAdapter setDefaultPrice(float price) {
      this.defaultPrice = price;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String code) {
      this.defaultCode = code;
      return this;
    }

  }

}
