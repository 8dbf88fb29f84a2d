/*
 * Gson adapter for a response carrying credit card mandate content and id, both optional strings.
 * write emits both keys, using nullValue where a field is null. read starts each field from a
 * configurable default, overwrites it from matching keys and skips the rest. Both methods share
 * one String adapter that is fetched lazily.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CompletePaymentOptionResponse extends $AutoValue_CompletePaymentOptionResponse {

  AutoValue_CompletePaymentOptionResponse(
      String creditCardMandateContent,
      String creditCardMandateId) {
    super(creditCardMandateContent, creditCardMandateId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CompletePaymentOptionResponse> {
    private final Gson gson;
    /**
     * Fetched from Gson on first use and then cached. It is volatile so a value set by one thread
     * is visible to others, and a race only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Value read returns for creditCardMandateContent when the key is absent or null. It stays
     * null unless it is set.
     */
    private String defaultCreditCardMandateContent = null;
    private String defaultCreditCardMandateId = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this so the setters can chain. read copies the current defaults at the start of each
     * call, so a change affects only later reads.
     */
    public GsonTypeAdapter setDefaultCreditCardMandateContent(String defaultCreditCardMandateContent) {
      this.defaultCreditCardMandateContent = defaultCreditCardMandateContent;
      return this;
    }

    public GsonTypeAdapter setDefaultCreditCardMandateId(String defaultCreditCardMandateId) {
      this.defaultCreditCardMandateId = defaultCreditCardMandateId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CompletePaymentOptionResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("creditCardMandateContent");
      // A null field goes to nullValue instead of the String adapter. Whether the key then appears
      // depends on the writer's serializeNulls setting.
      if (object.creditCardMandateContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.creditCardMandateContent());
      }
      jsonWriter.name("creditCardMandateId");
      if (object.creditCardMandateId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.creditCardMandateId());
      }
      jsonWriter.endObject();
    }

    @Override
    public CompletePaymentOptionResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String creditCardMandateContent = this.defaultCreditCardMandateContent;
      String creditCardMandateId = this.defaultCreditCardMandateId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the field at its default. For example, {"creditCardMandateId":null}
        // with a default of "x" still yields "x", not null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "creditCardMandateContent": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            creditCardMandateContent = stringAdapter.read(jsonReader);
            break;
          }
          case "creditCardMandateId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            creditCardMandateId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, including nested objects or arrays, so extra fields do not
            // break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CompletePaymentOptionResponse(creditCardMandateContent, creditCardMandateId);
    }
  }
}
