/*
 * Price's JSON form is an object with an "amount" number and a "currency" string, written and read
 * by the nested Gson TypeAdapter. Writing emits both keys in that order. Reading starts from
 * adjustable defaults, overwrites each one with its matching key, ignores JSON nulls and unknown
 * keys, and builds an AutoValue_Price. The String and Float adapters are fetched from the supplied
 * Gson the first time they are needed and cached in volatile fields. The setDefault methods change
 * what later reads return for absent keys.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 가격 정보
 */
abstract class $AutoValue_Price extends $$AutoValue_Price {

    /**
     * Hands both values straight to the superclass constructor; amount is a primitive float, so it
     * cannot be null, while currency may be.
     */
    $AutoValue_Price(final float amount, final String currency) {
        super(amount, currency);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Price> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Float> floatAdapter;

        /**
         * Starting values for read: a key that is missing or JSON null leaves these in place, so
         * {} reads as amount 0.0 and currency null unless the setters changed them.
         */
        private float defaultAmount = 0.0f;
        private String defaultCurrency = null;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Price object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("amount");
            // The volatile field is copied to a local once so that the null check and the call use
            // the same reference; the first call fills the cache from gson and later calls reuse
            // it.
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
                this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
            }
            floatAdapter.write(jsonWriter, object.amount());
            jsonWriter.name("currency");
            // A null currency is written as a JSON null value rather than skipped; whether the
            // name/null pair appears in the output depends on the writer's null-serialization
            // setting.
            if (object.currency() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.currency());
            }
            jsonWriter.endObject();
        }

        @Override
        public Price read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            float amount = defaultAmount;
            String currency = defaultCurrency;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored, so {"amount": null} keeps
                // defaultAmount instead of passing the null to the float adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "amount": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        // The Float from the adapter is unboxed into amount; a repeated key
                        // overwrites the earlier value, so {"amount": 1, "amount": 2} yields 2.0.
                        amount = floatAdapter.read(jsonReader);
                        break;
                    }
                    case "currency": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        currency = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // The whole value of an unknown key, nested or not, is skipped so the
                        // reader lands on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Price(amount, currency);
        }

        /**
         * Mutates this adapter instance and returns it for chaining; it affects only reads made
         * after the call.
         */
        public GsonTypeAdapter setDefaultAmount(final float defaultAmount) {
            this.defaultAmount = defaultAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultCurrency(final String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
            return this;
        }

    }

}
