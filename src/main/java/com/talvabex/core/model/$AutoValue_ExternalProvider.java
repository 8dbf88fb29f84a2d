/*
 * Converts an ExternalProvider to and from a JSON object with the keys name and externalUserId
 * through a nested Gson TypeAdapter. The outer class only passes both strings up to its
 * superclass, and reading builds the result through the AutoValue_ExternalProvider constructor.
 * Defaults set on the adapter fill in properties that are absent or null in the input, so they
 * must be set before read is called.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ExternalProvider extends $$AutoValue_ExternalProvider {

  $AutoValue_ExternalProvider(
      String name,
      String externalUserId) {
    super(name, externalUserId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ExternalProvider> {
    private final Gson gson;
    /**
     * Fetched from gson on first use and kept for later reads and writes; each use copies it to a
     * local so the volatile field is read only once per use.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultName = null;
    private String defaultExternalUserId = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultExternalUserId(String defaultExternalUserId) {
      this.defaultExternalUserId = defaultExternalUserId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ExternalProvider object) throws IOException {
      // A null object becomes a JSON null; otherwise both keys are always written in this order,
      // with an explicit null for a null property.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("externalUserId");
      if (object.externalUserId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.externalUserId());
      }
      jsonWriter.endObject();
    }

    @Override
    public ExternalProvider read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object is consumed and read returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = this.defaultName;
      String externalUserId = this.defaultExternalUserId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves the current value, whether the default or an earlier one, untouched;
        // a repeated key overwrites the earlier value, so {"name":"a","name":"b"} gives b.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "externalUserId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            externalUserId = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested or not.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ExternalProvider(name, externalUserId);
    }
  }
}
