/*
 * Converts TemplateItemResponse to and from a JSON object with the string keys "id" and "type".
 * write() emits "id" first, then "type", and writes JSON null for a null value. read() takes the
 * keys in any order, skips unknown ones, and builds an AutoValue_TemplateItemResponse. A single
 * String adapter is fetched from the supplied Gson on first use and serves both keys. Defaults set
 * through the chainable setters apply to keys that are absent or null.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class  $AutoValue_TemplateItemResponse extends $$AutoValue_TemplateItemResponse {

   $AutoValue_TemplateItemResponse(
      String id,
      String type) {
    super(id, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateItemResponse> {

    private final Gson gson;
    /**
     * Shared by "id" and "type"; it is looked up on first use, and each use reads it into a local
     * so the volatile field is read once.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Starting values for read(); they stay null unless a setter changes them.
     */
    private String defaultId = null;
    private String defaultType = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }


    @Override
    public void write(JsonWriter jsonWriter, TemplateItemResponse object) throws IOException {
      // A null response becomes JSON null, which read() turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.endObject();
    }

    @Override
    public TemplateItemResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: after setDefaultType("t"), the input {"id":"7"} yields id "7" and type "t".
      String id = defaultId;
      String type = defaultType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and skipped, so the field keeps its default; for a
        // repeated key, the last non-null value wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Values under unknown keys are consumed and discarded so the reader stays in step.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateItemResponse(id, type);
    }

    /**
     * Changes only the starting value for later read() calls; returns this so the setters can be
     * chained.
     */
    public GsonTypeAdapter setDefaultId(String id) {
      this.defaultId = id;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String type) {
      this.defaultType = type;
      return this;
    }

  }

}
