/*
 * Converts GarageTransaction values to and from JSON with Gson. The nested adapter's write emits
 * all twelve properties as one object, and its read rebuilds an instance from an object's members.
 * The adapter holds a fallback value for each property, set through chained setters before use.
 * read starts from these fallbacks and keeps one wherever its key is absent, null or never
 * matched. String, Integer, Date and Price delegate adapters are fetched from the supplied Gson on
 * first need and cached in fields that both directions share, so nested formats such as dates
 * follow that Gson's configuration.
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
 * Passes the twelve transaction properties to its superclass and hosts the JSON adapter; being
 * abstract, it is only instantiated through a subclass.
 */
abstract class $AutoValue_GarageTransaction extends $$AutoValue_GarageTransaction {

  /**
   * Eight of these parameters are Strings and two are Dates, so a reordering would still compile
   * but silently swap values between same-typed properties.
   */
  $AutoValue_GarageTransaction(
      final String id,
      final String pin,
      final String status,
      final String statusDescription,
      final String statusMessage,
      final String ticketCode,
      final int duration,
      final Date startTime,
      final Date endTime,
      final Price price,
      final String parkingObjectId,
      final String poiId) {
    // Forwards the arguments in the same order they were received; the superclass owns storage of
    // the values.
    super(id, pin, status, statusDescription, statusMessage, ticketCode, duration, startTime, endTime, price, parkingObjectId, poiId);
  }

  /**
   * Gson adapter for GarageTransaction; one instance can serve many reads and writes, and each
   * read copies the current defaults at its start, so a setter call affects only reads that begin
   * after it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GarageTransaction> {
    /**
     * Delegate adapters start as null and are filled on first use; volatile makes a cached adapter
     * visible to other threads, and a race only repeats the getAdapter lookup and overwrites the
     * field.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<Date> dateAdapter;
    private volatile TypeAdapter<Price> priceAdapter;
    private final Gson gson;
    /**
     * Fallbacks used by read for a key that is missing, null in the JSON or never seen; they stay
     * null (duration 0) until a setter replaces them.
     */
    private String defaultId;
    private String defaultPin;
    private String defaultStatus;
    private String defaultStatusDescription;
    private String defaultStatusMessage;
    private String defaultTicketCode;
    private int defaultDuration;
    private Date defaultStartTime;
    private Date defaultEndTime;
    private Price defaultPrice;
    private String defaultParkingObjectId;
    private String defaultPoiId;

    /**
     * Only stores the Gson used later to resolve delegates; no adapter lookup happens here, so
     * construction is cheap even if no value is ever converted.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
      defaultId = null;
      defaultPin = null;
      defaultStatus = null;
      defaultStatusDescription = null;
      defaultStatusMessage = null;
      defaultTicketCode = null;
      defaultDuration = 0;
      defaultStartTime = null;
      defaultEndTime = null;
      defaultPrice = null;
      defaultParkingObjectId = null;
      defaultPoiId = null;
    }

    /**
     * Sets the default value for id when one is not explicitly specified in the JSON.
     *
     * @param defaultId The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultId(final String defaultId) {
      // Each setter returns this so defaults can be chained, e.g. new
      // GsonTypeAdapter(gson).setDefaultStatus(s).setDefaultDuration(30).
      this.defaultId = defaultId;
      return this;
    }

    /**
     * Sets the default value for pin when one is not explicitly specified in the JSON.
     *
     * @param defaultPin The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultPin(final String defaultPin) {
      this.defaultPin = defaultPin;
      return this;
    }

    /**
     * Sets the default value for status when one is not explicitly specified in the JSON.
     *
     * @param defaultStatus The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultStatus(final String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    /**
     * Sets the default value for statusDescription when one is not explicitly specified in the JSON.
     *
     * @param defaultStatusDescription The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultStatusDescription(final String defaultStatusDescription) {
      this.defaultStatusDescription = defaultStatusDescription;
      return this;
    }

    /**
     * Sets the default value for statusMessage when one is not explicitly specified in the JSON.
     *
     * @param defaultStatusMessage The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultStatusMessage(final String defaultStatusMessage) {
      this.defaultStatusMessage = defaultStatusMessage;
      return this;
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
     * Sets the default value for duration when one is not explicitly specified in the JSON.
     *
     * @param defaultDuration The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultDuration(final int defaultDuration) {
      // The duration fallback is a primitive int, so it can be 0 but never null.
      this.defaultDuration = defaultDuration;
      return this;
    }

    /**
     * Sets the default value for startTime when one is not explicitly specified in the JSON.
     *
     * @param defaultStartTime The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultStartTime(final Date defaultStartTime) {
      this.defaultStartTime = defaultStartTime;
      return this;
    }

    /**
     * Sets the default value for endTime when one is not explicitly specified in the JSON.
     *
     * @param defaultEndTime The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultEndTime(final Date defaultEndTime) {
      this.defaultEndTime = defaultEndTime;
      return this;
    }

    /**
     * Sets the default value for price when one is not explicitly specified in the JSON.
     *
     * @param defaultPrice The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultPrice(final Price defaultPrice) {
      this.defaultPrice = defaultPrice;
      return this;
    }

    /**
     * Sets the default value for parkingObjectId when one is not explicitly specified in the JSON.
     *
     * @param defaultParkingObjectId The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultParkingObjectId(final String defaultParkingObjectId) {
      this.defaultParkingObjectId = defaultParkingObjectId;
      return this;
    }

    /**
     * Sets the default value for poiId when one is not explicitly specified in the JSON.
     *
     * @param defaultPoiId The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultPoiId(final String defaultPoiId) {
      this.defaultPoiId = defaultPoiId;
      return this;
    }

    /**
     * Writes one JSON object with keys in the fixed order id, pin, status, statusDescription,
     * statusMessage, ticketCode, duration, startTime, endTime, price, parkingObjectId, poiId; a
     * null object becomes a bare JSON null instead.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final GarageTransaction object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Each reference property is null-checked before the delegate runs; the name is already
      // written, so a null property becomes "id": null, unless the JsonWriter is set to drop null
      // members.
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // Read the volatile cache once into a local, fetch and store the adapter on first use,
        // then write through the local.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("pin");
      if (object.pin() == null) {
        jsonWriter.nullValue();
      } else {
        // All eight string properties share the single stringAdapter cache, so only the first
        // non-null string in the adapter's lifetime triggers getAdapter.
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(jsonWriter, object.pin());
      }
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_1 = this.stringAdapter;
        if (stringAdapter_1 == null) {
          this.stringAdapter = stringAdapter_1 = gson.getAdapter(String.class);
        }
        stringAdapter_1.write(jsonWriter, object.status());
      }
      jsonWriter.name("statusDescription");
      if (object.statusDescription() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_2 = this.stringAdapter;
        if (stringAdapter_2 == null) {
          this.stringAdapter = stringAdapter_2 = gson.getAdapter(String.class);
        }
        stringAdapter_2.write(jsonWriter, object.statusDescription());
      }
      jsonWriter.name("statusMessage");
      if (object.statusMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_3 = this.stringAdapter;
        if (stringAdapter_3 == null) {
          this.stringAdapter = stringAdapter_3 = gson.getAdapter(String.class);
        }
        stringAdapter_3.write(jsonWriter, object.statusMessage());
      }
      jsonWriter.name("ticketCode");
      if (object.ticketCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_4 = this.stringAdapter;
        if (stringAdapter_4 == null) {
          this.stringAdapter = stringAdapter_4 = gson.getAdapter(String.class);
        }
        stringAdapter_4.write(jsonWriter, object.ticketCode());
      }
      jsonWriter.name("duration");
      // duration is a primitive int and has no null branch: it is boxed to Integer and written on
      // every call, so a 0 appears as "duration": 0 rather than being left out.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      // The int is autoboxed here because the delegate is a TypeAdapter<Integer>.
      intAdapter.write(jsonWriter, object.duration());
      jsonWriter.name("startTime");
      if (object.startTime() == null) {
        jsonWriter.nullValue();
      } else {
        // Dates go through the Date adapter of the supplied Gson, so their JSON form depends on
        // how that Gson instance was configured.
        TypeAdapter<Date> dateAdapter = this.dateAdapter;
        if (dateAdapter == null) {
          this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
        }
        dateAdapter.write(jsonWriter, object.startTime());
      }
      jsonWriter.name("endTime");
      if (object.endTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> dateAdapter_ = this.dateAdapter;
        if (dateAdapter_ == null) {
          this.dateAdapter = dateAdapter_ = gson.getAdapter(Date.class);
        }
        dateAdapter_.write(jsonWriter, object.endTime());
      }
      jsonWriter.name("price");
      if (object.price() == null) {
        jsonWriter.nullValue();
      } else {
        // Price is written by whatever adapter gson resolves for Price.class, and its output is
        // nested under the "price" name.
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(jsonWriter, object.price());
      }
      jsonWriter.name("parkingObjectId");
      if (object.parkingObjectId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_5 = this.stringAdapter;
        if (stringAdapter_5 == null) {
          this.stringAdapter = stringAdapter_5 = gson.getAdapter(String.class);
        }
        stringAdapter_5.write(jsonWriter, object.parkingObjectId());
      }
      jsonWriter.name("poiId");
      if (object.poiId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_6 = this.stringAdapter;
        if (stringAdapter_6 == null) {
          this.stringAdapter = stringAdapter_6 = gson.getAdapter(String.class);
        }
        stringAdapter_6.write(jsonWriter, object.poiId());
      }
      // Closes the object opened above; JsonWriter fails here if a name was written without a
      // following value.
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON value: a JSON null yields null, otherwise an object whose member names are
     * matched exactly and case-sensitively.
     */
    @Override
    public GarageTransaction read(final JsonReader jsonReader) throws IOException {
      // Peeking first lets a top-level null be consumed and returned as null instead of failing in
      // beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Working copies start at the configured defaults; parsed values overwrite these locals, not
      // the fields, so the defaults survive for the next read. Example: after
      // setDefaultDuration(30), input {"id":"a"} yields id "a", duration 30 and the other
      // fallbacks (null unless set).
      String defaultId = this.defaultId;
      String defaultPin = this.defaultPin;
      String defaultStatus = this.defaultStatus;
      String defaultStatusDescription = this.defaultStatusDescription;
      String defaultStatusMessage = this.defaultStatusMessage;
      String defaultTicketCode = this.defaultTicketCode;
      int defaultDuration = this.defaultDuration;
      Date defaultStartTime = this.defaultStartTime;
      Date defaultEndTime = this.defaultEndTime;
      Price defaultPrice = this.defaultPrice;
      String defaultParkingObjectId = this.defaultParkingObjectId;
      String defaultPoiId = this.defaultPoiId;
      // Members are processed in input order; if a key repeats, its later value replaces the
      // earlier one.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null under any key is consumed and ignored, so the default stays: {"status":
        // null} with defaultStatus "x" yields status "x", not null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case reads through its cached delegate and then continues to the next member; a
        // value the delegate cannot parse makes it throw, and the whole read ends without an
        // instance.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            // Uses the same shared string cache as write, so a read can fill the cache for a later
            // write and the reverse.
            defaultId = stringAdapter.read(jsonReader);
            continue;
          }
          case "pin": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPin = stringAdapter.read(jsonReader);
            continue;
          }
          case "status": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultStatus = stringAdapter.read(jsonReader);
            continue;
          }
          case "statusDescription": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultStatusDescription = stringAdapter.read(jsonReader);
            continue;
          }
          case "statusMessage": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultStatusMessage = stringAdapter.read(jsonReader);
            continue;
          }
          case "ticketCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTicketCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "duration": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            // The Integer result is unboxed into the int local; JSON nulls were filtered out
            // above, so only parsed numbers reach this assignment.
            defaultDuration = intAdapter.read(jsonReader);
            continue;
          }
          case "startTime": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            // startTime and endTime share dateAdapter, so both are parsed with the same Gson date
            // handling.
            defaultStartTime = dateAdapter.read(jsonReader);
            continue;
          }
          case "endTime": {
            TypeAdapter<Date> dateAdapter = this.dateAdapter;
            if (dateAdapter == null) {
              this.dateAdapter = dateAdapter = gson.getAdapter(Date.class);
            }
            defaultEndTime = dateAdapter.read(jsonReader);
            continue;
          }
          case "price": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            defaultPrice = priceAdapter.read(jsonReader);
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
          case "poiId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPoiId = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields in
          // the input do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject needs every member consumed; the loop reads, skips or nulls each value, so it
      // leaves none behind.
      jsonReader.endObject();
      // Builds the result from the locals in constructor order; swapping two same-typed arguments
      // here would compile but attach values to the wrong properties.
      return new AutoValue_GarageTransaction(defaultId, defaultPin, defaultStatus, defaultStatusDescription, defaultStatusMessage, defaultTicketCode, defaultDuration, defaultStartTime, defaultEndTime, defaultPrice, defaultParkingObjectId, defaultPoiId);
    }
  }
}
