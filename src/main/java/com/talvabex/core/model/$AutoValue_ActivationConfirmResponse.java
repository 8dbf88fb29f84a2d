/*
 * Gson serialization for ActivationConfirmResponse, which nests a MsisdnConfirmResponse and a
 * TokenResponse under the keys "msisdnConfirmResponse" and "tokenResponse". read walks the object
 * once, filling two locals that start from optional defaults, and passes them to the
 * AutoValue_ActivationConfirmResponse constructor. write emits both keys in a fixed order. The
 * adapters for the two nested types come from the shared Gson instance lazily, each on its first
 * use by read or write, and are kept in volatile fields.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ActivationConfirmResponse extends $$AutoValue_ActivationConfirmResponse {

  $AutoValue_ActivationConfirmResponse(
      MsisdnConfirmResponse msisdnConfirmResponse,
      TokenResponse tokenResponse) {
    super(msisdnConfirmResponse, tokenResponse);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ActivationConfirmResponse> {

    private final Gson gson;
    /**
     * Cached on first use. volatile makes the stored adapter visible to other threads. If two
     * threads race, each fetches the adapter from Gson and either result is kept.
     */
    private volatile TypeAdapter<MsisdnConfirmResponse> msisdnConfirmResponseAdapter;
    private volatile TypeAdapter<TokenResponse> tokenResponseAdapter;
    /**
     * Defaults used for a nested object when its key is absent or null. Both stay null unless
     * their setters are called.
     */
    private MsisdnConfirmResponse defaultMsisdnConfirmResponse = null;
    private TokenResponse defaultTokenResponse = null;
    

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this so that both defaults can be set in one chained expression.
     */
    public GsonTypeAdapter setDefaultMsisdnConfirmResponse(MsisdnConfirmResponse defaultMsisdnConfirmResponse) {
      this.defaultMsisdnConfirmResponse = defaultMsisdnConfirmResponse;
      return this;
    }

    public GsonTypeAdapter setDefaultTokenResponse(TokenResponse defaultTokenResponse) {
      this.defaultTokenResponse = defaultTokenResponse;
      return this;
    }

    @Override
    public ActivationConfirmResponse read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // The defaults are copied into locals so that parsing never changes the adapter's fields,
        // and every read starts from the same values.
        MsisdnConfirmResponse defaultMsisdnConfirmResponse = this.defaultMsisdnConfirmResponse;
        TokenResponse defaultTokenResponse = this.defaultTokenResponse;
        
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // Null values are consumed and skipped, which leaves the default in place for that
            // key.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "msisdnConfirmResponse": {
                    TypeAdapter<MsisdnConfirmResponse> msisdnConfirmResponseAdapter = this.msisdnConfirmResponseAdapter;
                    if (msisdnConfirmResponseAdapter == null) {
                        this.msisdnConfirmResponseAdapter = msisdnConfirmResponseAdapter = gson.getAdapter(MsisdnConfirmResponse.class);
                    }
                    // Hands the whole nested object to the MsisdnConfirmResponse adapter, which
                    // leaves the reader at the next key.
                    defaultMsisdnConfirmResponse = msisdnConfirmResponseAdapter.read(jsonReader);
                    break;
                }
                case "tokenResponse": {
                    TypeAdapter<TokenResponse> tokenResponseAdapter = this.tokenResponseAdapter;
                    if (tokenResponseAdapter == null) {
                        this.tokenResponseAdapter = tokenResponseAdapter = gson.getAdapter(TokenResponse.class);
                    }
                    defaultTokenResponse = tokenResponseAdapter.read(jsonReader);
                    break;
                }
                // Any other key is skipped together with its value, including nested objects or
                // arrays.
                default: {
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        // Keys may arrive in any order, so the instance is built only after endObject, once both
        // values are known. If a key was missing and no default was set, null is passed for it.
        return new AutoValue_ActivationConfirmResponse(
            defaultMsisdnConfirmResponse,
            defaultTokenResponse);
    }

    @Override
    public void write(JsonWriter jsonWriter, ActivationConfirmResponse object) throws IOException {
      if (object == null) {
          jsonWriter.nullValue();
          return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("msisdnConfirmResponse");
      // Both keys are always written, each as an explicit null when its object is missing, so the
      // output always has two entries.
      if (object.msisdnConfirmResponse() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MsisdnConfirmResponse> msisdnConfirmResponseAdapter = this.msisdnConfirmResponseAdapter;
        if (msisdnConfirmResponseAdapter == null) {
          this.msisdnConfirmResponseAdapter = msisdnConfirmResponseAdapter = gson.getAdapter(MsisdnConfirmResponse.class);
        }
        msisdnConfirmResponseAdapter.write(jsonWriter, object.msisdnConfirmResponse());
      }
      jsonWriter.name("tokenResponse");
      if (object.tokenResponse() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TokenResponse> tokenResponseAdapter = this.tokenResponseAdapter;
        if (tokenResponseAdapter == null) {
          this.tokenResponseAdapter = tokenResponseAdapter = gson.getAdapter(TokenResponse.class);
        }
        tokenResponseAdapter.write(jsonWriter, object.tokenResponse());
      }
      jsonWriter.endObject();
    }
  }
}
