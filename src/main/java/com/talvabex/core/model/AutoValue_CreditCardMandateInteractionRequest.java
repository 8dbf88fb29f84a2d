/*
 * Converts the mandate interaction request to and from JSON with Gson, storing its single mandate
 * id under the key "creditCardMandateId". read starts from a settable default, skips keys that are
 * null or unknown, and builds the value once the object ends. write always emits the key, with a
 * JSON null when the id is null.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreditCardMandateInteractionRequest extends $AutoValue_CreditCardMandateInteractionRequest {

  AutoValue_CreditCardMandateInteractionRequest(
      String mandateId) {
    super(mandateId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreditCardMandateInteractionRequest> {
    private final Gson gson;
    /**
     * The string adapter is looked up lazily and cached. Because nothing locks it, two threads can
     * both look it up at first, which only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Used when the JSON has no "creditCardMandateId" key or has it set to null.
     */
    private String defaultMandateId = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this, so it can be chained right after the constructor.
     */
    public GsonTypeAdapter setDefaultMandateId(String defaultMandateId) {
      this.defaultMandateId = defaultMandateId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CreditCardMandateInteractionRequest object) throws IOException {
      // A null request becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("creditCardMandateId");
      if (object.mandateId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.mandateId());
      }
      jsonWriter.endObject();
    }

    @Override
    public CreditCardMandateInteractionRequest read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null, so no object is started on a non-object
      // token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String mandateId = this.defaultMandateId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored. For example, {"creditCardMandateId":null} leaves
        // the id at defaultMandateId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "creditCardMandateId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            mandateId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields from the server do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CreditCardMandateInteractionRequest(mandateId);
    }
  }
}
