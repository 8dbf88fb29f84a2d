/*
 * Converts GarageTransactionInitArgs, which has three string properties, to and from JSON through
 * a nested Gson TypeAdapter. write emits ticketCode, poiId and parkingObjectId in that order. read
 * starts from per-property defaults and replaces them with any non-null values it finds in the
 * object. All three properties share one String delegate, fetched lazily from the supplied Gson
 * and then cached.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes ticketCode, poiId and parkingObjectId to its superclass in that order; being abstract, it
 * is only instantiated through a subclass.
 */
abstract class $AutoValue_GarageTransactionInitArgs extends $$AutoValue_GarageTransactionInitArgs {

  $AutoValue_GarageTransactionInitArgs(
      final String ticketCode,
      final String poiId,
      final String parkingObjectId) {
    super(ticketCode, poiId, parkingObjectId);
  }

  /**
   * Adapter whose defaults can be configured by chained setters before use; each read copies them
   * at its start.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GarageTransactionInitArgs> {
    /**
     * Single cached String delegate shared by write and read; it stays null until the first
     * non-null value is written or read.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private final Gson gson;
    private String defaultTicketCode;
    private String defaultPoiId;
    private String defaultParkingObjectId;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
      defaultTicketCode = null;
      defaultPoiId = null;
      defaultParkingObjectId = null;
    }

    /**
     * Sets the default value for ticketCode when one is not explicitly specified in the JSON.
     *
     * @param defaultTicketCode The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultTicketCode(final String defaultTicketCode) {
      this.defaultTicketCode = defaultTicketCode;
      return this;
    }

    /**
     * Sets the poiId that read falls back on when the key is absent or null, and returns this for
     * chaining.
     */
    public GsonTypeAdapter setDefaultPoiId(final String defaultPoiId) {
      this.defaultPoiId = defaultPoiId;
      return this;
    }

    /**
     * Same pattern for parkingObjectId: stores the fallback and returns this.
     */
    public GsonTypeAdapter setDefaultParkingObjectId(final String defaultParkingObjectId) {
      this.defaultParkingObjectId = defaultParkingObjectId;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final GarageTransactionInitArgs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ticketCode");
      if (object.ticketCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ticketCode());
      }
      jsonWriter.name("poiId");
      if (object.poiId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(jsonWriter, object.poiId());
      }
      jsonWriter.name("parkingObjectId");
      if (object.parkingObjectId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_1 = this.stringAdapter;
        if (stringAdapter_1 == null) {
          this.stringAdapter = stringAdapter_1 = gson.getAdapter(String.class);
        }
        stringAdapter_1.write(jsonWriter, object.parkingObjectId());
      }
      jsonWriter.endObject();
    }

    @Override
    public GarageTransactionInitArgs read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the defaults so parsed values never overwrite the fields. Example: with
      // setDefaultPoiId("p"), {"ticketCode":"t","poiId":null} yields ticketCode "t", poiId "p" and
      // parkingObjectId null.
      String defaultTicketCode = this.defaultTicketCode;
      String defaultPoiId = this.defaultPoiId;
      String defaultParkingObjectId = this.defaultParkingObjectId;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null leaves the default in place rather than clearing the property.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ticketCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTicketCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "poiId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPoiId = stringAdapter.read(jsonReader);
            continue;
          }
          case "parkingObjectId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultParkingObjectId = stringAdapter.read(jsonReader);
            continue;
          }
          // Any key other than the three known ones is skipped along with its whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order matches the write order; all three are Strings, so a swap would compile but
      // mislabel values.
      return new AutoValue_GarageTransactionInitArgs(defaultTicketCode, defaultPoiId, defaultParkingObjectId);
    }
  }
}
