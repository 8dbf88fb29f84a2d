/*
 * Reads and writes PredictionUploadArgs as a JSON object with a single filename key. The string
 * goes through the supplied Gson's String adapter, which is cached on first use. On read, the
 * filename starts as the value from setDefaultFilename and keeps it when the key is missing or
 * null.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PredictionUploadArgs extends $$AutoValue_PredictionUploadArgs {

  $AutoValue_PredictionUploadArgs(
      String filename) {
    super(filename);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PredictionUploadArgs> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultFilename = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultFilename(String defaultFilename) {
      this.defaultFilename = defaultFilename;
      return this;
    }

    /**
     * A null argument object becomes JSON null. A null filename becomes a null value under the
     * filename key, which is kept or dropped according to the writer's serializeNulls setting.
     */
    @Override
    public void write(JsonWriter jsonWriter, PredictionUploadArgs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("filename");
      if (object.filename() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.filename());
      }
      jsonWriter.endObject();
    }

    /**
     * {"filename":"a.csv","size":3} gives filename "a.csv" with the size member skipped. An empty
     * object {} gives the default filename.
     */
    @Override
    public PredictionUploadArgs read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String filename = this.defaultFilename;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "filename": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            filename = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PredictionUploadArgs(filename);
    }
  }
}
