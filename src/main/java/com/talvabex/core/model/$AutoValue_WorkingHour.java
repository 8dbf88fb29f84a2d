/*
 * Converts WorkingHour values to and from JSON objects keyed startTime, endTime, price, timeString
 * and priceString. write emits those keys in that order and hands dates, the nested Price and
 * strings to three delegate adapters. These adapters are obtained from the supplied Gson on first
 * use and cached in volatile fields that read shares. read begins with per-field defaults set
 * through chained setters, overwrites them with the non-null values it meets, skips unknown keys
 * and builds an AutoValue_WorkingHour. Defaults matter only when reading.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Carries no fields of its own; the constructor forwards its five arguments unchanged to
 * $$AutoValue_WorkingHour.
 */
abstract class $AutoValue_WorkingHour extends $$AutoValue_WorkingHour {

  $AutoValue_WorkingHour(
      Date startTime,
      Date endTime,
      Price price,
      String timeString,
      String priceString) {
    super(startTime, endTime, price, timeString, priceString);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WorkingHour> {
    private final Gson gson;
    /**
     * Each of the three caches starts null and is filled the first time a non-null field of its
     * type is written or read; until then gson is not asked for that adapter.
     */
    private volatile TypeAdapter<Date> date_adapter;
    private volatile TypeAdapter<Price> price_adapter;
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Defaults for read, all null until a setter runs; read copies them at the start of each call.
     */
    private Date defaultStartTime = null;
    private Date defaultEndTime = null;
    private Price defaultPrice = null;
    private String defaultTimeString = null;
    private String defaultPriceString = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultStartTime(Date defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    public GsonTypeAdapter setDefaultEndTime(Date defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    /**
     * Like the other setters it returns this, so calls chain; the given Price reference is stored
     * and passed to the constructor of every WorkingHour read without a usable price key.
     */
    public GsonTypeAdapter setDefaultPrice(Price defaultPrice) {
      this.defaultPrice = defaultPrice;
      return this;
    }

    public GsonTypeAdapter setDefaultTimeString(String defaultTimeString) {
      this.defaultTimeString = defaultTimeString;
      return this;
    }

    public GsonTypeAdapter setDefaultPriceString(String defaultPriceString) {
      this.defaultPriceString = defaultPriceString;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, WorkingHour object) throws IOException {
      // A null WorkingHour is written as a JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("startTime");
      if (object.startTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> date_adapter = this.date_adapter;
        if (date_adapter == null) {
          date_adapter = gson.getAdapter(Date.class);
          this.date_adapter = date_adapter;
        }
        date_adapter.write(jsonWriter, object.startTime());
      }
      jsonWriter.name("endTime");
      if (object.endTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> date_adapter = this.date_adapter;
        if (date_adapter == null) {
          date_adapter = gson.getAdapter(Date.class);
          this.date_adapter = date_adapter;
        }
        date_adapter.write(jsonWriter, object.endTime());
      }
      // price is written as a nested value by whatever adapter gson resolves for Price, so its
      // JSON shape is decided outside this class.
      jsonWriter.name("price");
      if (object.price() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Price> price_adapter = this.price_adapter;
        if (price_adapter == null) {
          price_adapter = gson.getAdapter(Price.class);
          this.price_adapter = price_adapter;
        }
        price_adapter.write(jsonWriter, object.price());
      }
      // timeString and priceString are written under their own keys; nothing here derives them
      // from startTime, endTime or price.
      jsonWriter.name("timeString");
      if (object.timeString() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.timeString());
      }
      jsonWriter.name("priceString");
      if (object.priceString() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.priceString());
      }
      jsonWriter.endObject();
    }

    @Override
    public WorkingHour read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and yields null instead of a WorkingHour.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent keys keep these defaults; for example, after setDefaultPriceString("-") the input
      // {"timeString":"9-17"} reads with timeString 9-17 and priceString -.
      Date startTime = this.defaultStartTime;
      Date endTime = this.defaultEndTime;
      Price price = this.defaultPrice;
      String timeString = this.defaultTimeString;
      String priceString = this.defaultPriceString;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, so it leaves the default in place
        // rather than forcing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "startTime": {
            TypeAdapter<Date> date_adapter = this.date_adapter;
            if (date_adapter == null) {
              date_adapter = gson.getAdapter(Date.class);
              this.date_adapter = date_adapter;
            }
            startTime = date_adapter.read(jsonReader);
            continue;
          }
          case "endTime": {
            TypeAdapter<Date> date_adapter = this.date_adapter;
            if (date_adapter == null) {
              date_adapter = gson.getAdapter(Date.class);
              this.date_adapter = date_adapter;
            }
            endTime = date_adapter.read(jsonReader);
            continue;
          }
          case "price": {
            TypeAdapter<Price> price_adapter = this.price_adapter;
            if (price_adapter == null) {
              price_adapter = gson.getAdapter(Price.class);
              this.price_adapter = price_adapter;
            }
            // The whole nested value is delegated to the Price adapter, which has to consume it
            // fully so the loop resumes at the next key.
            price = price_adapter.read(jsonReader);
            continue;
          }
          case "timeString": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            timeString = string_adapter.read(jsonReader);
            continue;
          }
          case "priceString": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            priceString = string_adapter.read(jsonReader);
            continue;
          }
          // Any other key has its value skipped, nested structures included, so extra keys are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // endObject consumes the closing brace; the five collected values then go to
      // AutoValue_WorkingHour in constructor order.
      return new AutoValue_WorkingHour(startTime, endTime, price, timeString, priceString);
    }
  }
}
