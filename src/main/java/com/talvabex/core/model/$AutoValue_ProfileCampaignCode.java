/*
 * ProfileCampaignCode's JSON form is a single-key object {"code": ...}, written and read by the
 * nested Gson TypeAdapter. write emits the key even when code is null. read starts from
 * defaultCode, takes a non-null "code" value, skips everything else and wraps the result in
 * AutoValue_ProfileCampaignCode. The String adapter is looked up from the supplied Gson on first
 * use and kept in a volatile field.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * 캠페인 코드
 */
abstract class $AutoValue_ProfileCampaignCode extends $$AutoValue_ProfileCampaignCode {

    /**
     * code is marked nullable, which matches write's null branch and read's null default.
     */
    $AutoValue_ProfileCampaignCode(@Nullable final String code) {
        super(code);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ProfileCampaignCode> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Value placed in the result when "code" is absent or JSON null; it stays null unless
         * setDefaultCode changes it.
         */
        private String defaultCode = null;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final ProfileCampaignCode object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("code");
            if (object.code() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.code());
            }
            jsonWriter.endObject();
        }

        @Override
        public ProfileCampaignCode read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null ProfileCampaignCode, not an instance with a null
            // code.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String code = defaultCode;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Explicit nulls are consumed and ignored, so {"code": null} and {} read the same.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "code": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        code = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ProfileCampaignCode(code);
        }

        /**
         * Chained setter; the new default applies only to later reads on this adapter instance.
         */
        public GsonTypeAdapter setDefaultCode(final String defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

    }

}
