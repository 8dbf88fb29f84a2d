/*
 * Turns a PayFineInitRequest into a JSON object with the keys fineProvider, scaEnabled,
 * licensePlate and annulationCode, and back again, through a nested Gson TypeAdapter. Three
 * properties are strings and scaEnabled is a boxed Boolean, so any of the four may be null, and a
 * null one is written as an explicit JSON null. Two adapters, one for String and one for Boolean,
 * are fetched lazily from the Gson instance and reused. read seeds each property from its
 * adapter-level default, overlays the known non-null keys and builds the result with the
 * AutoValue_PayFineInitRequest constructor.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PayFineInitRequest extends $$AutoValue_PayFineInitRequest {

  $AutoValue_PayFineInitRequest(
      String fineProvider,
      Boolean scaEnabled,
      String licensePlate,
      String annulationCode) {
    // Arguments pass to the superclass in declaration order; the three String parameters could be
    // swapped without a compile error.
    super(fineProvider, scaEnabled, licensePlate, annulationCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PayFineInitRequest> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Fetched only when scaEnabled is non-null on write, or present with a non-null value on read,
     * so it can stay null for the whole life of the adapter.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private String defaultFineProvider = null;
    /**
     * Boxed, so unlike a primitive default it can stay null, and a request read from {} carries a
     * null scaEnabled.
     */
    private Boolean defaultScaEnabled = null;
    private String defaultLicensePlate = null;
    private String defaultAnnulationCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultFineProvider(String defaultFineProvider) {
      this.defaultFineProvider = defaultFineProvider;
      return this;
    }

    public GsonTypeAdapter setDefaultScaEnabled(Boolean defaultScaEnabled) {
      this.defaultScaEnabled = defaultScaEnabled;
      return this;
    }

    public GsonTypeAdapter setDefaultLicensePlate(String defaultLicensePlate) {
      this.defaultLicensePlate = defaultLicensePlate;
      return this;
    }

    public GsonTypeAdapter setDefaultAnnulationCode(String defaultAnnulationCode) {
      this.defaultAnnulationCode = defaultAnnulationCode;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PayFineInitRequest object) throws IOException {
      // A null request becomes a JSON null and no object is opened.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("fineProvider");
      if (object.fineProvider() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.fineProvider());
      }
      jsonWriter.name("scaEnabled");
      // scaEnabled is a Boolean object, so it gets the same null check as the strings; true or
      // false goes through the Boolean adapter.
      if (object.scaEnabled() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.scaEnabled());
      }
      jsonWriter.name("licensePlate");
      if (object.licensePlate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.licensePlate());
      }
      jsonWriter.name("annulationCode");
      if (object.annulationCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.annulationCode());
      }
      jsonWriter.endObject();
    }

    @Override
    public PayFineInitRequest read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole request is consumed and read returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String fineProvider = this.defaultFineProvider;
      Boolean scaEnabled = this.defaultScaEnabled;
      String licensePlate = this.defaultLicensePlate;
      String annulationCode = this.defaultAnnulationCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value keeps the default instead of replacing it with null, so the input
        // cannot clear a default set on the adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "fineProvider": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            fineProvider = stringAdapter.read(jsonReader);
            break;
          }
          case "scaEnabled": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Null was already handled above, so the Boolean adapter only ever sees a non-null
            // token here.
            scaEnabled = booleanAdapter.read(jsonReader);
            break;
          }
          case "licensePlate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            licensePlate = stringAdapter.read(jsonReader);
            break;
          }
          case "annulationCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            annulationCode = stringAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped along with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace here leaves the reader positioned after this object for the
      // enclosing parse.
      jsonReader.endObject();
      return new AutoValue_PayFineInitRequest(fineProvider, scaEnabled, licensePlate, annulationCode);
    }
  }
}
