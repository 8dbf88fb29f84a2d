/*
 * Concrete AppHistory with a nested Gson adapter that writes and reads the single introductionSeen
 * flag as a one-key JSON object. The adapter looks up Gson's Boolean adapter once in its
 * constructor and then reuses it for every read and write.
 */
package com.talvabex.shared.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AppHistory extends $AutoValue_AppHistory {
    AutoValue_AppHistory(
            final boolean introductionSeen) {
        super(introductionSeen);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AppHistory> {
        private final TypeAdapter<Boolean> introductionSeenAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.introductionSeenAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, AppHistory object) throws IOException {
            // A null history is written as JSON null, which read() turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("introductionSeen");
            this.introductionSeenAdapter.write(jsonWriter, object.introductionSeen());
            jsonWriter.endObject();
        }

        @Override
        public AppHistory read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starts false, so a missing key or a null value yields false; for example
            // {"introductionSeen":null} reads as false.
            boolean introductionSeen = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped before the switch, so the Boolean adapter
                // is never handed a JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "introductionSeen": {
                        introductionSeen = this.introductionSeenAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys are skipped, so extra fields in stored JSON do not break
                        // reading.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_AppHistory(
                    introductionSeen);
        }
    }
}
