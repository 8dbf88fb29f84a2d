/*
 * Converts TemplateRequest to and from a JSON object with the string keys "type" and "templateId".
 * write() emits them in that order, writing JSON null for a null value. read() accepts the keys in
 * any order, skips unknown keys and null values, and builds an AutoValue_TemplateRequest from the
 * collected values. A single String adapter is fetched from the supplied Gson on first use and
 * shared by both keys. Defaults set through the chainable setters stand in for keys that are
 * absent or null.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class  $AutoValue_TemplateRequest extends $$AutoValue_TemplateRequest {

   $AutoValue_TemplateRequest(
      String type,
      String templateId) {
    super(type, templateId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateRequest> {

    private final Gson gson;
    /**
     * Lazily filled String adapter shared by both keys; each use copies it to a local, and a null
     * value is replaced by a gson.getAdapter lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Starting values for read(), kept when the key is missing or its value is JSON null.
     */
    private String defaultType = null;
    private String defaultTemplateId = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }


    @Override
    public void write(JsonWriter jsonWriter, TemplateRequest object) throws IOException {
      // A null request is written as JSON null, and read() maps that back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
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
      jsonWriter.name("templateId");
      if (object.templateId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.templateId());
      }
      jsonWriter.endObject();
    }

    @Override
    public TemplateRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: after setDefaultTemplateId("d"), the input {"type":"x","extra":1} yields type "x"
      // and templateId "d", and "extra" is skipped.
      String type = defaultType;
      String templateId = defaultTemplateId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null is consumed so the reader advances, but the field is left unchanged; if a key
        // repeats, the last non-null value wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "templateId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            templateId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Values under unknown keys are consumed and dropped so the next name can be read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TemplateRequest(type, templateId);
    }

    public GsonTypeAdapter setDefaultType(String type) {
      this.defaultType = type;
      return this;
    }

    /**
     * Affects only later read() calls; returns this so the setters can be chained.
     */
    public GsonTypeAdapter setDefaultTemplateId(String templateId) {
      this.defaultTemplateId = templateId;
      return this;
    }

  }

}
