/*
 * Converts InitPaymentOptionResponse values to and from a JSON object with "authorizationToken"
 * and "sepaMandateId" string members, through the nested Gson TypeAdapter. write always names both
 * members in that order and hands a null accessor result to nullValue. read starts from
 * per-adapter defaults and overwrites each one only when a non-null value for its member is seen.
 * Both members share one String adapter, fetched lazily from the Gson instance passed to the
 * constructor.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_InitPaymentOptionResponse extends $$AutoValue_InitPaymentOptionResponse {

  $AutoValue_InitPaymentOptionResponse(
      String authorizationToken,
      String sepaMandateId) {
    super(authorizationToken, sepaMandateId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InitPaymentOptionResponse> {

    private final Gson gson;
    /**
     * One cached String adapter serves both members. It is looked up from gson on first need and
     * reused across calls; a local copy guards against another thread filling it at the same
     * moment.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultAuthorizationToken = null;
    private String defaultSepaMandateId = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, InitPaymentOptionResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // A null field is still passed to nullValue. Whether the name then appears in the output
      // follows the JsonWriter's null-serialization setting.
      jsonWriter.name("authorizationToken");
      if (object.authorizationToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.authorizationToken());
      }
      jsonWriter.name("sepaMandateId");
      if (object.sepaMandateId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sepaMandateId());
      }
      jsonWriter.endObject();
    }

    @Override
    public InitPaymentOptionResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With no defaults set, {"authorizationToken":"t1"} reads as token "t1" with a null
      // sepaMandateId. A missing member keeps its default.
      String authorizationToken = defaultAuthorizationToken;
      String sepaMandateId = defaultSepaMandateId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped here, before the switch, so an explicit JSON null
        // can never replace a non-null default set through the setters.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "authorizationToken":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            authorizationToken = stringAdapter.read(jsonReader);
            break;
          case "sepaMandateId":
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
            }
            sepaMandateId = stringAdapter3.read(jsonReader);
            break;
          // Unrecognised members are skipped whole, nested objects included. A repeated member
          // overwrites the earlier value.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_InitPaymentOptionResponse(authorizationToken, sepaMandateId);
    }

    /**
     * Defaults live on this adapter instance and apply to every later read it performs. Returning
     * this allows chaining with setDefaultSepaMandateId.
     */
    public GsonTypeAdapter setDefaultAuthorizationToken(String object) {
      this.defaultAuthorizationToken = object;
      return this;
    }

    public GsonTypeAdapter setDefaultSepaMandateId(String object) {
      this.defaultSepaMandateId = object;
      return this;
    }
  }
}
