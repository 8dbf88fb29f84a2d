/*
 * Converts GdprResult, made of two string properties and one boolean, to and from JSON through a
 * nested Gson TypeAdapter. write emits id, templateType and consentAccepted in that order. read
 * starts from configurable defaults and overwrites them with each non-null member it finds. String
 * and Boolean delegates are fetched lazily from the supplied Gson and cached in volatile fields
 * shared by both directions.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes id, templateType and consentAccepted to its superclass in that order; being abstract, it
 * is only instantiated through a subclass.
 */
abstract class $AutoValue_GdprResult extends $$AutoValue_GdprResult {

  $AutoValue_GdprResult(
      final String id,
      final String templateType,
      final boolean consentAccepted) {
    super(id, templateType, consentAccepted);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GdprResult> {
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Cached Boolean delegate, used only for consentAccepted.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private final Gson gson;
    private String defaultId;
    private String defaultTemplateType;
    /**
     * consentAccepted falls back to false unless a setter changes it, so a missing or null key
     * reads as not accepted.
     */
    private boolean defaultConsentAccepted;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
      defaultId = null;
      defaultTemplateType = null;
      defaultConsentAccepted = false;
    }

    /**
     * Sets the default value for id when one is not explicitly specified in the JSON.
     *
     * @param defaultId The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultId(final String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    /**
     * Sets the default value for templateType when one is not explicitly specified in the JSON.
     *
     * @param defaultTemplateType The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultTemplateType(final String defaultTemplateType) {
      this.defaultTemplateType = defaultTemplateType;
      return this;
    }

    /**
     * Sets the default value for consentAccepted when one is not explicitly specified in the JSON.
     *
     * @param defaultConsentAccepted The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultConsentAccepted(final boolean defaultConsentAccepted) {
      this.defaultConsentAccepted = defaultConsentAccepted;
      return this;
    }

    /**
     * Writes one object with keys id, templateType, consentAccepted; a null object becomes a bare
     * JSON null.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final GdprResult object) throws IOException {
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
      jsonWriter.name("templateType");
      if (object.templateType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          this.stringAdapter = stringAdapter_ = gson.getAdapter(String.class);
        }
        stringAdapter_.write(jsonWriter, object.templateType());
      }
      jsonWriter.name("consentAccepted");
      // consentAccepted is a primitive boolean, so it has no null branch and is boxed and written
      // on every call, as true or false.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.consentAccepted());
      jsonWriter.endObject();
    }

    @Override
    public GdprResult read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultId = this.defaultId;
      String defaultTemplateType = this.defaultTemplateType;
      // Copies the defaults into locals so parsed values leave the fields untouched for later
      // reads. Example: input {"id":"g"} with no other setters yields id "g", templateType null
      // and consentAccepted false.
      boolean defaultConsentAccepted = this.defaultConsentAccepted;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null for any key, including consentAccepted, is consumed and leaves the default
        // in place.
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
          case "templateType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultTemplateType = stringAdapter.read(jsonReader);
            continue;
          }
          case "consentAccepted": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean result is unboxed; nulls were filtered out above, so only parsed values
            // reach this assignment.
            defaultConsentAccepted = booleanAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped along with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the instance from the locals in constructor order.
      return new AutoValue_GdprResult(defaultId, defaultTemplateType, defaultConsentAccepted);
    }
  }
}
