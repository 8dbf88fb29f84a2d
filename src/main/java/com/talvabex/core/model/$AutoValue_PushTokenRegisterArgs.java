/*
 * PushTokenRegisterArgs's JSON form is an object with the string keys token, os, version,
 * appInstallationId and locale, written and read by the nested Gson TypeAdapter. write emits all
 * five keys in that fixed order, each as a string or JSON null. read fills five locals from the
 * adapter's default fields and overwrites each one with its matching non-null key, in any order.
 * It skips unknown keys and passes the five values positionally to
 * AutoValue_PushTokenRegisterArgs. All five fields share one String adapter, fetched lazily from
 * the supplied Gson and cached in a volatile field.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Push token 을 등록하기 위한 요청 인자 값
 */
abstract class $AutoValue_PushTokenRegisterArgs extends $$AutoValue_PushTokenRegisterArgs {

    /**
     * Argument order matters because read passes values positionally in this same order; since all
     * five are String, a swap here would exchange two fields without any type error.
     */
    $AutoValue_PushTokenRegisterArgs(final String token, final String os, final String version, final String appInstallationId, final String locale) {
        super(token, os, version, appInstallationId, locale);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PushTokenRegisterArgs> {
        private final Gson gson;
        /**
         * One cache serves all five fields because they are all strings; whichever field is
         * written or read first triggers the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Per-field fallbacks for read, all null at the start; each can be changed on its own
         * through its setter.
         */
        private String defaultToken = null;
        private String defaultOs = null;
        private String defaultVersion = null;
        private String defaultAppInstallationId = null;
        private String defaultLocale = null;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final PushTokenRegisterArgs object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each key name is written before its value, and this repeats for all five fields; a
            // null value still writes its name followed by a JSON null.
            jsonWriter.name("token");
            if (object.token() == null) {
                jsonWriter.nullValue();
            } else {
                // Each branch re-checks the cache, but once the first non-null field has filled
                // it, the remaining branches reuse it without calling gson.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.token());
            }
            jsonWriter.name("os");
            if (object.os() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.os());
            }
            jsonWriter.name("version");
            if (object.version() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.version());
            }
            jsonWriter.name("appInstallationId");
            if (object.appInstallationId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.appInstallationId());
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
            jsonWriter.endObject();
        }

        @Override
        public PushTokenRegisterArgs read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals begin at the defaults, so for {"token": "t"} the result has token "t" and
            // the other four fields equal to their default fields.
            String token = defaultToken;
            String os = defaultOs;
            String version = defaultVersion;
            String appInstallationId = defaultAppInstallationId;
            String locale = defaultLocale;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null never overrides a default, so {"os": null} leaves os at defaultOs.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Key matching is exact and case-sensitive, so "Token" or "app_installation_id"
                // fall to the default branch and are skipped.
                switch (_name) {
                    case "token": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        token = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "os": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        os = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "version": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        version = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "appInstallationId": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        appInstallationId = stringAdapter.read(jsonReader);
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
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The order here must match the constructor's parameter order.
            return new AutoValue_PushTokenRegisterArgs(token, os, version, appInstallationId, locale);
        }

        /**
         * The setters return this so defaults can be chained; they change state used by every
         * later read on this instance.
         */
        public GsonTypeAdapter setDefaultToken(final String defaultToken) {
            this.defaultToken = defaultToken;
            return this;
        }

        public GsonTypeAdapter setDefaultOs(final String defaultOs) {
            this.defaultOs = defaultOs;
            return this;
        }

        public GsonTypeAdapter setDefaultVersion(final String defaultVersion) {
            this.defaultVersion = defaultVersion;
            return this;
        }

        public GsonTypeAdapter setDefaultAppInstallationId(final String defaultAppInstallationId) {
            this.defaultAppInstallationId = defaultAppInstallationId;
            return this;
        }

        public GsonTypeAdapter setDefaultLocale(final String defaultLocale) {
            this.defaultLocale = defaultLocale;
            return this;
        }

    }

}
