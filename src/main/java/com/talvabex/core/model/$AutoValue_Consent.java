/*
 * Converts Consent values to and from JSON objects with the keys id, type, templateId and latest
 * for a Gson instance. write emits every key in a fixed order. read accepts the keys in any order
 * and builds an AutoValue_Consent once the object closes. Both directions fetch the String and
 * Boolean adapters from the supplied Gson the first time they are needed and cache them in
 * volatile fields that later calls share. The setDefault methods set the values read falls back on
 * for keys that are missing or null, and each returns the adapter so calls can be chained.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Consent extends $$AutoValue_Consent {
    public static final class GsonTypeAdapter extends TypeAdapter<Consent> {
        private final Gson gson;
        /**
         * Cached lazily by both write and read, so it stays null until the first string property
         * is handled. Because the field is volatile, an adapter stored by one thread is visible to
         * others. Two threads racing here may each call gson.getAdapter, and the last store is the
         * one kept.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Boolean> boolean__adapter;
        /**
         * These are the fallbacks for read and start as null or false. Without the setters, a
         * missing key therefore yields null strings and latest false.
         */
        private String defaultId = null;
        private String defaultTemplateType = null;
        private String defaultTemplateId = null;
        private boolean defaultIsLatest = false;
        
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        public void write(JsonWriter jsonWriter, Consent object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // A null accessor value writes a JSON null under the name instead of calling the
            // adapter. Whether that name/null pair appears in the output depends on the writer's
            // serializeNulls setting.
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.id());
            }
            // The templateType value goes out under the key "type", and read maps "type" back to
            // it, so the key in both places must change together.
            jsonWriter.name("type");
            if (object.templateType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.templateType());
            }
            jsonWriter.name("templateId");
            if (object.templateId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.templateId());
            }
            // isLatest() returns a primitive, so the boxed value is never null and needs no null
            // check before writing.
            jsonWriter.name("latest");
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
            }
            boolean__adapter.write(jsonWriter, object.isLatest());
            jsonWriter.endObject();
        }
        public Consent read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The configured defaults are copied into locals so that parsing one object never
            // changes the adapter's settings for the next. For example, after
            // setDefaultIsLatest(true), the input {"id":"a"} yields id "a", null templateType and
            // templateId, and isLatest true.
            String defaultId = this.defaultId;
            String defaultTemplateType = this.defaultTemplateType;
            String defaultTemplateId = this.defaultTemplateId;
            boolean defaultIsLatest = this.defaultIsLatest;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and skipped, so that property keeps
                // its default. This also ensures the Boolean read below never returns null before
                // it is unboxed into defaultIsLatest.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        defaultId = string_adapter.read(jsonReader);
                        continue;
                    case "type":
                        TypeAdapter<String> string_adapter2 = this.string_adapter;
                        if (string_adapter2 == null) {
                            string_adapter2 = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter2;
                        }
                        defaultTemplateType = string_adapter2.read(jsonReader);
                        continue;
                    case "templateId":
                        TypeAdapter<String> string_adapter3 = this.string_adapter;
                        if (string_adapter3 == null) {
                            string_adapter3 = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter3;
                        }
                        defaultTemplateId = string_adapter3.read(jsonReader);
                        continue;
                    case "latest":
                        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        defaultIsLatest = boolean__adapter.read(jsonReader);
                        continue;
                    // The value of an unrecognized key is skipped whatever its shape, so extra
                    // fields in the input don't fail the parse.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_Consent(defaultId, defaultTemplateType, defaultTemplateId, defaultIsLatest);
        }
        /**
         * Affects only later read calls, since write takes every value from the object it is
         * given.
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        public GsonTypeAdapter setDefaultTemplateType(String defaultTemplateType) {
            this.defaultTemplateType = defaultTemplateType;
            return this;
        }
        public GsonTypeAdapter setDefaultTemplateId(String defaultTemplateId) {
            this.defaultTemplateId = defaultTemplateId;
            return this;
        }
        public GsonTypeAdapter setDefaultIsLatest(boolean defaultIsLatest) {
            this.defaultIsLatest = defaultIsLatest;
            return this;
        }
        
    }
    
    /**
     * Hands all four values to the parent constructor unchanged; read creates instances through
     * the AutoValue_Consent subclass.
     */
    $AutoValue_Consent(
        String id,
        String templateType,
        String templateId,
        boolean isLatest) {
        super(id, templateType, templateId, isLatest);
    }
}
