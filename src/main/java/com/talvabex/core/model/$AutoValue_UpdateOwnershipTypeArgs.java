/*
 * Converts ownership-type update arguments to and from a one-key JSON object, {"ownershipType":
 * ...}, through the nested Gson type adapter. read starts from a per-adapter default, replaces it
 * only with a non-null value, and skips any other key.
 */
package com.talvabex.core.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_UpdateOwnershipTypeArgs extends $$AutoValue_UpdateOwnershipTypeArgs {

  /**
   * Passes the single value unchanged to $$AutoValue_UpdateOwnershipTypeArgs.
   */
  $AutoValue_UpdateOwnershipTypeArgs(String ownershipType) {
    super(ownershipType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UpdateOwnershipTypeArgs> {

    private final com.google.gson.Gson gson;
    private volatile TypeAdapter<java.lang.String> stringAdapter;
    private String defaultOwnershipType = null;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, UpdateOwnershipTypeArgs object) throws IOException {
      // A null argument object becomes the JSON literal null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ownershipType");
      // A null ownershipType is still written, as explicit null, so the key is always present.
      if (object.ownershipType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.ownershipType());
      }
      jsonWriter.endObject();
    }

    @Override
    public UpdateOwnershipTypeArgs read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // This seeds the default value. {} or {"ownershipType": null} yields the default, which is
      // null unless setDefaultOwnershipType was called.
      java.lang.String ownershipType = this.defaultOwnershipType;
      while (jsonReader.hasNext()) {
        java.lang.String _name = jsonReader.nextName();
        // The null is consumed so the reader advances past it without replacing the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ownershipType": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            ownershipType = stringAdapter.read(jsonReader);
            continue;
          }
          // Other keys are skipped whole, including nested values, so they never change the
          // result.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UpdateOwnershipTypeArgs(ownershipType);
    }

    /**
     * Returns this for chaining. The value is used only by reads that start after the call.
     */
    public GsonTypeAdapter setDefaultOwnershipType(String defaultOwnershipType) {
      this.defaultOwnershipType = defaultOwnershipType;
      return this;
    }
  }
}
