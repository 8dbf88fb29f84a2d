/*
 * Concrete Error with a nested Gson adapter that maps its three string properties to the JSON keys
 * field, error_message and error_code. write() emits an object with all three keys in that order.
 * read() accepts the keys in any order, ignores unknown ones, and leaves any absent or null key as
 * null. Both sides spell the keys the same way, so renaming one means changing both.
 */
package com.talvabex.shared.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Error extends com.talvabex.shared.entity.$AutoValue_Error {
    AutoValue_Error(
            final String field,
            final String errorMessage,
            final String errorCode) {
        super(field, errorMessage, errorCode);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Error> {
        /**
         * One String adapter is kept per property, though each comes from the same
         * gson.getAdapter(String.class) call.
         */
        private final TypeAdapter<String> fieldAdapter;
        private final TypeAdapter<String> errorMessageAdapter;
        private final TypeAdapter<String> errorCodeAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.fieldAdapter = gson.getAdapter(String.class);
            this.errorMessageAdapter = gson.getAdapter(String.class);
            this.errorCodeAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Error object) throws IOException {
            // A null Error becomes JSON null and reads back as null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("field");
            this.fieldAdapter.write(jsonWriter, object.field());
            // The underscore key differs from the property name errorMessage; read() uses the same
            // mapping.
            jsonWriter.name("error_message");
            this.errorMessageAdapter.write(jsonWriter, object.errorMessage());
            jsonWriter.name("error_code");
            this.errorCodeAdapter.write(jsonWriter, object.errorCode());
            jsonWriter.endObject();
        }

        @Override
        public Error read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each property starts null; for example {"error_message":"Bad input","extra":1} reads
            // as field null, errorMessage "Bad input" and errorCode null, with extra skipped.
            String field = null;
            String errorMessage = null;
            String errorCode = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed here, so the matching property keeps its null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "field": {
                        field = this.fieldAdapter.read(jsonReader);
                        break;
                    }
                    case "error_message": {
                        errorMessage = this.errorMessageAdapter.read(jsonReader);
                        break;
                    }
                    case "error_code": {
                        errorCode = this.errorCodeAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_Error(
                    field,
                    errorMessage,
                    errorCode);
        }
    }
}
