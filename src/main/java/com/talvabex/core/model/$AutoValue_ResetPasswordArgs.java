/*
 * ResetPasswordArgs's JSON form is a one-key object {"email": ...}, written and read by the nested
 * Gson TypeAdapter. write always emits the email key, as a string or JSON null. read starts from
 * defaultEmail, takes a non-null "email" value, skips unknown keys and wraps the result in
 * AutoValue_ResetPasswordArgs.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reset password Email 요청 인자 값
 */
abstract class $AutoValue_ResetPasswordArgs extends $$AutoValue_ResetPasswordArgs {

    $AutoValue_ResetPasswordArgs(final String email) {
        super(email);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ResetPasswordArgs> {
        private final Gson gson;
        /**
         * Looked up from gson on the first write or read that needs it, then reused.
         */
        private volatile TypeAdapter<String> stringAdapter;

        private String defaultEmail = null;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final ResetPasswordArgs object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("email");
            if (object.email() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.email());
            }
            jsonWriter.endObject();
        }

        @Override
        public ResetPasswordArgs read(final JsonReader jsonReader) throws IOException {
            // A bare JSON null returns null before beginObject, which would fail on a token that
            // is not an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String email = defaultEmail;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // {"email": null} leaves email at defaultEmail instead of assigning null; the two
                // match unless the default was changed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "email": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        email = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Skipping lets input with extra keys, such as {"email": "e", "x": [1]},
                        // still read, giving email "e".
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ResetPasswordArgs(email);
        }

        public GsonTypeAdapter setDefaultEmail(final String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

    }

}
