/*
 * Converts PaymentProviderDetails values with three String properties, "provider", "authToken" and
 * "customerEmail", to and from JSON through a nested Gson TypeAdapter. Writing emits all three
 * keys in a fixed order. Reading starts from configurable defaults, keeps a default whenever its
 * key is missing or null, and skips unknown keys. One String adapter fetched from Gson on first
 * use is cached and shared by every property.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds only the forwarding constructor and the JSON adapter to $$AutoValue_PaymentProviderDetails.
 */
abstract class $AutoValue_PaymentProviderDetails extends $$AutoValue_PaymentProviderDetails {

  $AutoValue_PaymentProviderDetails(
      String provider,
      String authToken,
      String customerEmail) {
    super(provider, authToken, customerEmail);
  }

  /**
   * Needs only one cached delegate, because all three properties are Strings and share it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PaymentProviderDetails> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Read starts from these defaults; each setter returns this so calls can be chained, and the
     * values are used by read only.
     */
    private String defaultProvider = null;
    private String defaultAuthToken = null;
    private String defaultCustomerEmail = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultProvider(String defaultProvider) {
      this.defaultProvider = defaultProvider;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthToken(String defaultAuthToken) {
      this.defaultAuthToken = defaultAuthToken;
      return this;
    }

    public GsonTypeAdapter setDefaultCustomerEmail(String defaultCustomerEmail) {
      this.defaultCustomerEmail = defaultCustomerEmail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentProviderDetails object) throws IOException {
      // A null object is written as JSON null, which matches the null check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("provider");
      // A null property goes through nullValue, so the writer's serializeNulls setting decides
      // whether the key is kept with null or dropped.
      if (object.provider() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.provider());
      }
      jsonWriter.name("authToken");
      if (object.authToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.authToken());
      }
      jsonWriter.name("customerEmail");
      if (object.customerEmail() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.customerEmail());
      }
      jsonWriter.endObject();
    }

    @Override
    public PaymentProviderDetails read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String provider = this.defaultProvider;
      String authToken = this.defaultAuthToken;
      String customerEmail = this.defaultCustomerEmail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values leave the default in place: {"provider":null} with defaultProvider "p"
        // yields provider "p".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "provider": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            provider = stringAdapter.read(jsonReader);
            break;
          }
          case "authToken": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            authToken = stringAdapter.read(jsonReader);
            break;
          }
          case "customerEmail": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            customerEmail = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with their whole value, so extra fields in the input
            // are ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Passes the three Strings in the constructor's order, which the compiler cannot check
      // because all three share a type.
      return new AutoValue_PaymentProviderDetails(provider, authToken, customerEmail);
    }
  }
}
