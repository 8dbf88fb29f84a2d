/*
 * RegisterBody's JSON form is an object with the string keys email, password and locale plus a
 * consents array of TemplateRequest, written and read by the nested Gson TypeAdapter. The strings
 * go through one cached String adapter. The list goes through a List<TemplateRequest> adapter
 * built from a parameterized TypeToken, so each element is handled by whatever adapter the
 * supplied Gson has for TemplateRequest. read starts every field at its default, overwrites it
 * from a matching non-null key, skips the rest and builds an AutoValue_RegisterBody.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * 회원가입을 위해 필요한 모델
 */
abstract class $AutoValue_RegisterBody extends $$AutoValue_RegisterBody {

    $AutoValue_RegisterBody(final String email, final String password, final String locale, final List<TemplateRequest> consents) {
        super(email, password, locale, consents);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RegisterBody> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * The list adapter is cached under the full parameterized type, which keeps the element
         * type TemplateRequest; a plain List.class lookup would lose it.
         */
        private volatile TypeAdapter<List<TemplateRequest>> listTemplateRequestAdapter;

        private String defaultEmail = null;
        private String defaultPassword = null;
        private String defaultLocale = null;
        /**
         * When the key is absent or null, read passes this reference to the constructor as
         * consents.
         */
        private List<TemplateRequest> defaultConsents = null;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Unchecked warnings are suppressed because getAdapter on a TypeToken built at runtime
         * returns a wildcard-typed adapter, which has to be cast.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(final JsonWriter jsonWriter, final RegisterBody object) throws IOException {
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
            jsonWriter.name("password");
            if (object.password() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.password());
            }
            jsonWriter.name("locale");
            if (object.locale() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.locale());
            }
            jsonWriter.name("consents");
            // A null list writes JSON null, while an empty list goes to the list adapter and is
            // written as [].
            if (object.consents() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<TemplateRequest>> listTemplateRequestAdapter = this.listTemplateRequestAdapter;
                if (listTemplateRequestAdapter == null) {
                    // TypeToken.getParameterized builds List<TemplateRequest> at runtime; the cast
                    // restores the static type that this call does not carry.
                    this.listTemplateRequestAdapter = listTemplateRequestAdapter = (TypeAdapter<List<TemplateRequest>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateRequest.class));
                }
                listTemplateRequestAdapter.write(jsonWriter, object.consents());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public RegisterBody read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String email = defaultEmail;
            String password = defaultPassword;
            String locale = defaultLocale;
            // With no "consents" key, the result carries defaultConsents, which is null unless it
            // was set.
            List<TemplateRequest> consents = defaultConsents;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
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
                    case "password": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        password = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "locale": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        locale = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "consents": {
                        TypeAdapter<List<TemplateRequest>> listTemplateRequestAdapter = this.listTemplateRequestAdapter;
                        if (listTemplateRequestAdapter == null) {
                            this.listTemplateRequestAdapter = listTemplateRequestAdapter = (TypeAdapter<List<TemplateRequest>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateRequest.class));
                        }
                        // The list adapter reads the entire array, using the TemplateRequest
                        // adapter for each element, and leaves the reader after the closing
                        // bracket.
                        consents = listTemplateRequestAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The values go in constructor order: email, password, locale, consents.
            return new AutoValue_RegisterBody(email, password, locale, consents);
        }

        public GsonTypeAdapter setDefaultEmail(final String defaultEmail) {
            this.defaultEmail = defaultEmail;
            return this;
        }

        public GsonTypeAdapter setDefaultPassword(final String defaultPassword) {
            this.defaultPassword = defaultPassword;
            return this;
        }

        public GsonTypeAdapter setDefaultLocale(final String defaultLocale) {
            this.defaultLocale = defaultLocale;
            return this;
        }

        public GsonTypeAdapter setDefaultConsents(final List<TemplateRequest> defaultConsents) {
            this.defaultConsents = defaultConsents;
            return this;
        }

    }

}
