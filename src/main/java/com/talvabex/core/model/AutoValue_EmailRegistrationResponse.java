/*
 * Converts the email registration response to and from JSON with Gson under the keys "id" and
 * "confirmationCode". write always emits both keys, using JSON null for a null field. read starts
 * each field from a settable default and overwrites it only with a non-null value from the JSON.
 * It skips unknown keys, so the order of keys in the input does not matter.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmailRegistrationResponse extends $AutoValue_EmailRegistrationResponse {

  AutoValue_EmailRegistrationResponse(
      String id,
      String confirmationCode) {
    super(id, confirmationCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmailRegistrationResponse> {
    private final Gson gson;
    /**
     * Shared by both string fields and looked up from Gson on first use. It is volatile and
     * unlocked, so concurrent first calls may each fetch it.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * The defaults apply to a key that is missing or null in the JSON. For example, with defaultId
     * "x", input {"confirmationCode":"c"} reads as id "x" and code "c".
     */
    private String defaultId = null;
    private String defaultConfirmationCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * The setters return this so defaults can be chained while building the adapter.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultConfirmationCode(String defaultConfirmationCode) {
      this.defaultConfirmationCode = defaultConfirmationCode;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EmailRegistrationResponse object) throws IOException {
      // A null response is written as a JSON null, not as an object with null fields.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is written even when the value is null, so the output always has both keys.
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("confirmationCode");
      if (object.confirmationCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.confirmationCode());
      }
      jsonWriter.endObject();
    }

    @Override
    public EmailRegistrationResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response and consumes the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults means any field absent from the JSON keeps its default.
      String id = this.defaultId;
      String confirmationCode = this.defaultConfirmationCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed without touching the field. {"id":null} therefore keeps
        // defaultId instead of clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "confirmationCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            confirmationCode = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping unknown values keeps the reader in step, so the next key can be read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Built after endObject, so a truncated object throws before any value is created.
      return new AutoValue_EmailRegistrationResponse(id, confirmationCode);
    }
  }
}
