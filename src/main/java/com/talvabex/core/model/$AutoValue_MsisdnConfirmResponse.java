/*
 * Converts MsisdnConfirmResponse values, a username and password pair, to and from JSON objects
 * using Gson's streaming API. The JSON keys differ from the property names: username travels as
 * "keycloakUserName" and password as "keycloakPassword". write and read must use identical key
 * strings, or a written value would not read back. Missing or null keys fall back to defaults set
 * through the two setters.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes username then password to the superclass; both are Strings, so swapping them would still
 * compile.
 */
abstract class $AutoValue_MsisdnConfirmResponse extends $$AutoValue_MsisdnConfirmResponse {

  $AutoValue_MsisdnConfirmResponse(
      final String username,
      final String password) {
    super(username, password);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MsisdnConfirmResponse> {

    /**
     * Single String adapter shared by both keys, looked up from Gson on first use and cached.
     */
    private volatile TypeAdapter<String> string_adapter;
    
    private final Gson gson;

    /**
     * Used by read when a key is absent or null; both start as null.
     */
    private String defaultUsername = null;
    private String defaultPassword = null;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Sets a default value for username, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultUsername(final String username) {
      this.defaultUsername = username;
      return this;
    }

    /**
     * Sets a default value for password, used if the JSON payload 
     * omits this field.
     */
    public GsonTypeAdapter setDefaultPassword(final String password) {
      this.defaultPassword = password;
      return this;
    }


    @Override
    public void write(final JsonWriter jsonWriter, final MsisdnConfirmResponse object) throws IOException {
      // A null response is written as the JSON literal null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key written here is not the accessor name, so renaming username() does not change the
      // JSON, and this string must stay equal to the case label in read.
      jsonWriter.name("keycloakUserName");
      if (object.username() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.username());
      }
      jsonWriter.name("keycloakPassword");
      if (object.password() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter2 = this.string_adapter;
        if (string_adapter2 == null) {
          this.string_adapter = string_adapter2 = gson.getAdapter(String.class);
        }
        string_adapter2.write(jsonWriter, object.password());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MsisdnConfirmResponse read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null rather than a response holding the defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String username = this.defaultUsername;
      String password = this.defaultPassword;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Explicit nulls are ignored, so {"keycloakPassword":null} keeps defaultPassword.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
        // Only the prefixed key names match. A payload using plain "username" or "password" falls
        // through to the default branch and is skipped.
        case "keycloakUserName": {
          TypeAdapter<String> string_adapter = this.string_adapter;
          if (string_adapter == null) {
            this.string_adapter = string_adapter = gson.getAdapter(String.class);
          }
          username = string_adapter.read(jsonReader);
          break;
        }
        case "keycloakPassword": {
          TypeAdapter<String> string_adapter2 = this.string_adapter;
          if (string_adapter2 == null) {
            this.string_adapter = string_adapter2 = gson.getAdapter(String.class);
          }
          password = string_adapter2.read(jsonReader);
          break;
        }
        default:
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Username comes first and password second, matching the constructor's parameter order.
      return new AutoValue_MsisdnConfirmResponse(username, password);
    }
  }

}
