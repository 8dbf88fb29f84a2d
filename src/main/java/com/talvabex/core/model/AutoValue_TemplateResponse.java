/*
 * Converts template responses to and from JSON with Gson. The nested GsonTypeAdapter writes an
 * object with the keys id, type and content, and reads such an object back; each field that is
 * missing or null in the input falls back to a configurable default. The String adapter is looked
 * up from Gson on first use and cached in a volatile field shared by reads and writes. Defaults
 * are set through chained setters, which should be called before the adapter is used.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TemplateResponse extends $AutoValue_TemplateResponse {

  AutoValue_TemplateResponse(
      String id,
      String templateType,
      String content) {
    super(id, templateType, content);
  }

  /**
   * Holds the Gson instance used to look up the String adapter, plus a default value per field for
   * when a key is absent or null in the input.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TemplateResponse> {

    private final Gson gson;
    /**
     * Filled on first use. It is volatile so a value set by one thread is seen by others; if two
     * threads race, each may look the adapter up once, and both get a usable adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * The defaults stay null unless a setter is called, so absent keys read back as null.
     */
    private String defaultId = null;
    private String defaultTemplateType = null;
    private String defaultContent = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * GsonTypeAdapter(gson).setDefaultId("0").setDefaultContent("none").
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTemplateType(String defaultTemplateType) {
      this.defaultTemplateType = defaultTemplateType;
      return this;
    }

    public GsonTypeAdapter setDefaultContent(String defaultContent) {
      this.defaultContent = defaultContent;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, TemplateResponse object) throws IOException {
      // A null object becomes a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Fields that are null are written as explicit JSON nulls, so a non-null object always
      // produces all three keys.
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
      // The Java field templateType is written under the key "type", and read maps that key back
      // to it.
      jsonWriter.name("type");
      if (object.templateType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);    
        }
        stringAdapter.write(jsonWriter, object.templateType());
      }
      jsonWriter.name("content");
      if (object.content() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);    
        }
        stringAdapter.write(jsonWriter, object.content());
      }
      jsonWriter.endObject();
    }

    @Override
    public TemplateResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null, leaving the reader positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start from the defaults and are overwritten by any key present. For example,
      // with defaultContent "none", the input {"id":"7","type":"a"} gives id 7, type a and content
      // none.
      String defaultId = this.defaultId;
      String defaultTemplateType = this.defaultTemplateType;
      String defaultContent = this.defaultContent;
      // If a key appears more than once, the last non-null value wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so that field keeps its default
        // instead of becoming null.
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
            defaultId = stringAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);    
            }
            defaultTemplateType = stringAdapter.read(jsonReader);
            continue;
          }
          case "content": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);    
            }
            defaultContent = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped in full, including nested objects or arrays, so extra fields
          // in the input are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is built only from the three locals, so a missing field gives its default
      // rather than an error.
      return new AutoValue_TemplateResponse(defaultId, defaultTemplateType, defaultContent);
    }
  }

}
