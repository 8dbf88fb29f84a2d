/*
 * Converts BillableTime start and end dates to and from JSON objects whose keys are from and to,
 * not the accessor names. GsonTypeAdapter hands each date to the Date adapter of the Gson instance
 * it was built with, so the dates' JSON form is whatever that instance produces. Reads start from
 * defaults set through chainable setters, and keys that are missing or null keep those defaults.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_BillableTime extends $$AutoValue_BillableTime {

  $AutoValue_BillableTime(
      Date start,
      Date end) {
    super(start, end);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BillableTime> {
    private final Gson gson;
    /**
     * Both keys share this adapter. It is fetched lazily and kept in a volatile field so that
     * later calls reuse it.
     */
    private volatile TypeAdapter<Date> dateAdapter;
    private Date defaultStart = null;
    private Date defaultEnd = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultStart(Date defaultStart) {
      this.defaultStart = defaultStart;
      return this;
    }

    public GsonTypeAdapter setDefaultEnd(Date defaultEnd) {
      this.defaultEnd = defaultEnd;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BillableTime object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The start value is written under the key from and the end value under to, so these names
      // must match the keys that read looks for.
      jsonWriter.name("from");
      if (object.start() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.start());
      }
      jsonWriter.name("to");
      if (object.end() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.end());
      }
      jsonWriter.endObject();
    }

    @Override
    public BillableTime read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Read works on copies so a parse never changes the defaults. For example, with
      // setDefaultEnd(d), the input {"from":x} yields a start parsed from x and an end of d.
      Date defaultStart = this.defaultStart;
      Date defaultEnd = this.defaultEnd;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "from": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            defaultStart = dateAdapter.read(jsonReader);
            break;
          }
          case "to": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            defaultEnd = dateAdapter.read(jsonReader);
            break;
          }
          // Any other key, including start or end spelled out, is skipped and leaves its default.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BillableTime(defaultStart, defaultEnd);
    }
  }

}
