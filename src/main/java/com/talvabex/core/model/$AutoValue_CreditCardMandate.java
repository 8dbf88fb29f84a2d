/*
 * Converts CreditCardMandate values to and from JSON objects with the keys id and content for a
 * Gson instance. write emits both keys in that order and writes null for a missing value. read
 * accepts the keys in any order, skips unknown ones and builds an AutoValue_CreditCardMandate when
 * the object ends. One String adapter serves both properties in both directions; it is fetched
 * from the supplied Gson on first use and cached in a volatile field. Defaults set through the
 * setters stand in for keys that are absent or null when reading.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreditCardMandate extends $$AutoValue_CreditCardMandate {
    public static final class GsonTypeAdapter extends TypeAdapter<CreditCardMandate> {
        private final Gson gson;
        /**
         * Both properties and both directions share this adapter. The first call that needs it
         * stores it, and a race between threads only repeats the lookup.
         */
        private volatile TypeAdapter<String> string_adapter;
        private String defaultMandateId = null;
        private String defaultContent = null;
        
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        public void write(JsonWriter jsonWriter, CreditCardMandate object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The mandateId accessor is written under the key "id", matching the "id" case in
            // read.
            jsonWriter.name("id");
            if (object.mandateId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.mandateId());
            }
            jsonWriter.name("content");
            if (object.content() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.content());
            }
            jsonWriter.endObject();
        }
        public CreditCardMandate read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals before parsing. For example, with
            // setDefaultContent("x"), the input {"id":"m1"} gives mandateId "m1" and content "x",
            // and the adapter's own defaults stay unchanged.
            String defaultMandateId = this.defaultMandateId;
            String defaultContent = this.defaultContent;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so an explicit null behaves like a missing
                // key and leaves the default in place.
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
                        defaultMandateId = string_adapter.read(jsonReader);
                        continue;
                    case "content":
                        TypeAdapter<String> string_adapter2 = this.string_adapter;
                        if (string_adapter2 == null) {
                            string_adapter2 = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter2;
                        }
                        defaultContent = string_adapter2.read(jsonReader);
                        continue;
                    // skipValue consumes a whole nested object or array, so unknown keys of any
                    // shape leave the reader positioned at the next name.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_CreditCardMandate(defaultMandateId, defaultContent);
        }
        /**
         * Returns this adapter so default setters can be chained; only read uses the stored value.
         */
        public GsonTypeAdapter setDefaultMandateId(String defaultMandateId) {
            this.defaultMandateId = defaultMandateId;
            return this;
        }
        public GsonTypeAdapter setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }
        
    }
    
    $AutoValue_CreditCardMandate(
        String mandateId,
        String content) {
        super(mandateId, content);
    }
}
