/*
 * Holds an Activation's four string fields and converts it to and from a JSON object through a
 * Gson TypeAdapter. The secret value is written and read under the key secretKey, while the other
 * three keys match their accessor names.
 */
package com.talvabex.shared.activation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Activation extends $AutoValue_Activation {
  AutoValue_Activation(
      String userID,
      String secret,
      String msisdn,
      String simId) {
    super(userID, secret, msisdn, simId);
  }

  /**
   * All four field adapters are the same String adapter taken from the given Gson instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Activation> {
    private final TypeAdapter<String> userIDAdapter;
    private final TypeAdapter<String> secretAdapter;
    private final TypeAdapter<String> msisdnAdapter;
    private final TypeAdapter<String> simIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.userIDAdapter = gson.getAdapter(String.class);
      this.secretAdapter = gson.getAdapter(String.class);
      this.msisdnAdapter = gson.getAdapter(String.class);
      this.simIdAdapter = gson.getAdapter(String.class);
    }

    @Override public void write(JsonWriter jsonWriter, Activation object) throws IOException {
      // A null Activation is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("userID");
      userIDAdapter.write(jsonWriter, object.userID());
      jsonWriter.name("secretKey");
      secretAdapter.write(jsonWriter, object.secret());
      jsonWriter.name("msisdn");
      msisdnAdapter.write(jsonWriter, object.msisdn());
      jsonWriter.name("simId");
      simIdAdapter.write(jsonWriter, object.simId());
      jsonWriter.endObject();
    }

    @Override public Activation read(JsonReader jsonReader) throws IOException {
      // JSON null yields a null Activation, matching write().
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String userID = null;
      String secret = null;
      String msisdn = null;
      String simId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and skipped, so {"msisdn":null} leaves msisdn null,
        // the same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "userID": {
            userID = userIDAdapter.read(jsonReader);
            break;
          }
          case "secretKey": {
            secret = secretAdapter.read(jsonReader);
            break;
          }
          case "msisdn": {
            msisdn = msisdnAdapter.read(jsonReader);
            break;
          }
          case "simId": {
            simId = simIdAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the JSON do not break reading.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Missing and null keys reach the constructor as null; a repeated key keeps its last value.
      return new AutoValue_Activation(userID, secret, msisdn, simId);
    }
  }
}
