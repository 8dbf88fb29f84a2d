/*
 * Converts BlockedReason values to and from JSON objects whose keys match the three string fields:
 * reason, code and description. The outer constructor only forwards the three strings to its
 * superclass. GsonTypeAdapter writes all three keys using one lazily fetched string adapter cached
 * in a volatile field. It reads them back starting from defaults set through chainable setters.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BlockedReason extends $$AutoValue_BlockedReason {

  $AutoValue_BlockedReason(
      String reason,
      String code,
      String description) {
    super(reason, code, description);
  }

  /**
   * Each read copies the defaults once at its start, so a setter call affects only reads that
   * begin afterwards.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BlockedReason> {
    private final Gson gson;
    /**
     * Stays null until the first write or read of a non-null string, after which all three keys
     * share it.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultReason = null;
    private String defaultCode = null;
    private String defaultDescription = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultReason(String defaultReason) {
      this.defaultReason = defaultReason;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BlockedReason object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("reason");
      if (object.reason() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile is read into a local and stored back only when it was null. Concurrent
        // callers may each fetch an adapter from Gson, but each then uses a non-null one.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.reason());
      }
      jsonWriter.name("code");
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.code());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.endObject();
    }

    @Override
    public BlockedReason read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultReason = this.defaultReason;
      String defaultCode = this.defaultCode;
      String defaultDescription = this.defaultDescription;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so {"code":null} leaves code at its default rather
        // than setting it to null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value. Keys that match no case fall to the default
        // branch and are skipped.
        switch (_name) {
          case "reason": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultReason = stringAdapter.read(jsonReader);
            break;
          }
          case "code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultCode = stringAdapter.read(jsonReader);
            break;
          }
          case "description": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultDescription = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys absent from the input contribute their defaults. So {} gives an instance holding
      // exactly the three configured defaults, each null unless a setter changed it.
      return new AutoValue_BlockedReason(defaultReason, defaultCode, defaultDescription);
    }
  }

}
