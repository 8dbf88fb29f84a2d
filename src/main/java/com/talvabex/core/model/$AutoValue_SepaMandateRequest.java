/*
 * SepaMandateRequest's JSON form is an object with the string keys sepaMandateId and iban, written
 * and read by the nested Gson TypeAdapter. write emits both keys in that order and uses JSON null
 * for a missing value. read starts both fields at adjustable defaults, overwrites them from
 * matching non-null keys in any order, skips unknown keys and builds an
 * AutoValue_SepaMandateRequest. Both fields share one String adapter, fetched lazily from the
 * supplied Gson.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * SEPA mandate 요청 입력 모델
 */
abstract class $AutoValue_SepaMandateRequest extends $$AutoValue_SepaMandateRequest {

    /**
     * Both parameters are String, so callers must keep the id-then-iban order that read also uses.
     */
    $AutoValue_SepaMandateRequest(final String sepaMandateId, final String iban) {
        super(sepaMandateId, iban);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SepaMandateRequest> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Fallbacks for read when a key is missing or null; {"iban": "X"} yields a sepaMandateId
         * equal to defaultSepaMandateId.
         */
        private String defaultSepaMandateId = null;
        private String defaultIban = null;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final SepaMandateRequest object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("sepaMandateId");
            // A null id writes JSON null and the iban key still follows, so the keys always come
            // out in the same order.
            if (object.sepaMandateId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.sepaMandateId());
            }
            jsonWriter.name("iban");
            if (object.iban() == null) {
                jsonWriter.nullValue();
            } else {
                // The id branch has usually filled the cache already; this check calls gson only
                // when the id was null and no earlier call filled it.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.iban());
            }
            jsonWriter.endObject();
        }

        @Override
        public SepaMandateRequest read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String sepaMandateId = defaultSepaMandateId;
            String iban = defaultIban;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Null values are consumed before the switch, so the string adapter never sees
                // them.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "sepaMandateId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        // The order of keys in the input does not matter, and a repeated key keeps
                        // its last value.
                        sepaMandateId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "iban": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        iban = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SepaMandateRequest(sepaMandateId, iban);
        }

        public GsonTypeAdapter setDefaultSepaMandateId(final String defaultSepaMandateId) {
            this.defaultSepaMandateId = defaultSepaMandateId;
            return this;
        }

        /**
         * Chained setter that changes the iban fallback for later reads on this instance.
         */
        public GsonTypeAdapter setDefaultIban(final String defaultIban) {
            this.defaultIban = defaultIban;
            return this;
        }

    }

}
