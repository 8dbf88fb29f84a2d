/*
 * Maps a PayFineRequest, two string properties, to a JSON object with the keys licensePlate and
 * annulationCode, and back, through a nested Gson TypeAdapter. The outer class forwards both
 * strings to its superclass, and read builds the result with the AutoValue_PayFineRequest
 * constructor. One String adapter, fetched from the Gson instance on first need, serves both keys
 * in both directions.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PayFineRequest extends $$AutoValue_PayFineRequest {

  $AutoValue_PayFineRequest(
      String licensePlate,
      String annulationCode) {
    // licensePlate comes first and annulationCode second; both are String, so swapping them here
    // would still compile.
    super(licensePlate, annulationCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PayFineRequest> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Defaults are null until a setter is called, and they apply only to reads that start
     * afterwards.
     */
    private String defaultLicensePlate = null;
    private String defaultAnnulationCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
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
    public void write(JsonWriter jsonWriter, PayFineRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("licensePlate");
      // Both keys are always written, licensePlate first, with an explicit null for a null value.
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
    public PayFineRequest read(JsonReader jsonReader) throws IOException {
      // A JSON null instead of an object is consumed and yields null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, with a default licensePlate set and input {"annulationCode":"x"}, the result
      // keeps the default plate and takes x as the code.
      String licensePlate = this.defaultLicensePlate;
      String annulationCode = this.defaultAnnulationCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is skipped, so {"licensePlate":null} keeps the default plate.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
          // Any other key is skipped along with its value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PayFineRequest(licensePlate, annulationCode);
    }
  }
}
