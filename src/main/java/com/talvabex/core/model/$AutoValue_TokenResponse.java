/*
 * Converts token responses to and from JSON objects keyed access_token, expires_in, refresh_token
 * and refresh_expires_in, through the nested Gson type adapter. write emits all four keys in a
 * fixed order. read accepts them in any order, skips unknown keys, and fills absent or null keys
 * from per-adapter defaults. String and Long sub-adapters are fetched from the supplied Gson on
 * first use and cached in volatile fields that both directions share.
 */
package com.talvabex.core.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TokenResponse extends $$AutoValue_TokenResponse {

  /**
   * Adds no state; the four values go unchanged to $$AutoValue_TokenResponse.
   */
  $AutoValue_TokenResponse(String accessToken, long expiresIn, String refreshToken,
    long refreshExpiresIn) {
    super(accessToken, expiresIn, refreshToken, refreshExpiresIn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TokenResponse> {

    private final com.google.gson.Gson gson;
    /**
     * Each use copies this field into a local and calls gson.getAdapter only while it is still
     * null, then stores the result. Concurrent first uses may each fetch one, and the last store
     * remains.
     */
    private volatile TypeAdapter<java.lang.String> stringAdapter;
    private volatile TypeAdapter<java.lang.Long> longAdapter;
    /**
     * These defaults are the starting values for read. A key that is absent, or present with JSON
     * null, keeps its default; for example {"access_token": null} yields null unless
     * setDefaultAccessToken changed it.
     */
    private String defaultAccessToken = null;
    private long defaultExpiresIn = 0L;
    private String defaultRefreshToken = null;
    private long defaultRefreshExpiresIn = 0L;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, TokenResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("access_token");
      // A null token is written as explicit JSON null, so every key appears in the output.
      if (object.accessToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.accessToken());
      }
      jsonWriter.name("expires_in");
      TypeAdapter<java.lang.Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = gson.getAdapter(java.lang.Long.class);
        this.longAdapter = longAdapter;
      }
      // expiresIn is a primitive long, so it is boxed and written as a number with no null branch.
      longAdapter.write(jsonWriter, object.expiresIn());
      jsonWriter.name("refresh_token");
      if (object.refreshToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.refreshToken());
      }
      jsonWriter.name("refresh_expires_in");
      TypeAdapter<java.lang.Long> longAdapter0 = this.longAdapter;
      if (longAdapter0 == null) {
        longAdapter0 = gson.getAdapter(java.lang.Long.class);
        this.longAdapter = longAdapter0;
      }
      longAdapter0.write(jsonWriter, object.refreshExpiresIn());
      jsonWriter.endObject();
    }

    @Override
    public TokenResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null. Any other token must open an object, or beginObject
      // throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.lang.String accessToken = this.defaultAccessToken;
      long expiresIn = this.defaultExpiresIn;
      java.lang.String refreshToken = this.defaultRefreshToken;
      long refreshExpiresIn = this.defaultRefreshExpiresIn;
      while (jsonReader.hasNext()) {
        java.lang.String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so the default is kept instead of null. This
        // also stops the Long reads below from unboxing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, its last value wins; each continue moves on to the next key.
        switch (_name) {
          case "access_token": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            accessToken = stringAdapter.read(jsonReader);
            continue;
          }
          case "expires_in": {
            TypeAdapter<java.lang.Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(java.lang.Long.class);
              this.longAdapter = longAdapter;
            }
            // The Long is unboxed: {"expires_in": 3600} gives 3600, while a missing key leaves
            // defaultExpiresIn, which is 0 unless changed.
            expiresIn = longAdapter.read(jsonReader);
            continue;
          }
          case "refresh_token": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            refreshToken = stringAdapter.read(jsonReader);
            continue;
          }
          case "refresh_expires_in": {
            TypeAdapter<java.lang.Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = gson.getAdapter(java.lang.Long.class);
              this.longAdapter = longAdapter;
            }
            refreshExpiresIn = longAdapter.read(jsonReader);
            continue;
          }
          default: {
            // For an unknown key, its whole value is skipped, including nested objects.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so that the reader sits just after this object.
      jsonReader.endObject();
      return new AutoValue_TokenResponse(accessToken, expiresIn, refreshToken, refreshExpiresIn);
    }

    /**
     * Returns this so setters chain. Each read takes the value when it starts, and write never
     * uses it.
     */
    public GsonTypeAdapter setDefaultAccessToken(String defaultAccessToken) {
      this.defaultAccessToken = defaultAccessToken;
      return this;
    }

    public GsonTypeAdapter setDefaultExpiresIn(long defaultExpiresIn) {
      this.defaultExpiresIn = defaultExpiresIn;
      return this;
    }

    public GsonTypeAdapter setDefaultRefreshToken(String defaultRefreshToken) {
      this.defaultRefreshToken = defaultRefreshToken;
      return this;
    }

    public GsonTypeAdapter setDefaultRefreshExpiresIn(long defaultRefreshExpiresIn) {
      this.defaultRefreshExpiresIn = defaultRefreshExpiresIn;
      return this;
    }
  }
}
