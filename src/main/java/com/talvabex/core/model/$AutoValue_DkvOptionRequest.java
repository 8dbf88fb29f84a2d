/*
 * Converts DkvOptionRequest values to and from JSON objects with the keys cardNumber,
 * restrictionCode, expiryDate and setAsDefaultPaymentOption for a Gson instance. write emits all
 * four keys in that order. read takes them in any order, ignores unknown keys and builds an
 * AutoValue_DkvOptionRequest once the object closes. The String, ExpirationMonth and Boolean
 * adapters are looked up from the supplied Gson the first time each is needed and cached in
 * volatile fields that every later call reuses. Chainable setDefault methods supply the values
 * read uses when a key is missing or null.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DkvOptionRequest extends $$AutoValue_DkvOptionRequest {
    public static final class GsonTypeAdapter extends TypeAdapter<DkvOptionRequest> {
        private final Gson gson;
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Looked up from gson by type on first use. How an ExpirationMonth is shaped in JSON is
         * decided by whatever adapter gson returns for that class.
         */
        private volatile TypeAdapter<ExpirationMonth> expirationMonth_adapter;
        /**
         * Cached the same way as the other adapters. Writing a primitive flag and unboxing the
         * read result both rely on it returning non-null values for non-null input.
         */
        private volatile TypeAdapter<Boolean> boolean__adapter;
        /**
         * These are the fallbacks for read; they start as null or false, so an unset default gives
         * null fields and a false flag.
         */
        private String defaultCardNumber = null;
        private String defaultRestrictionCode = null;
        private ExpirationMonth defaultExpiryDate = null;
        private boolean defaultSetAsDefaultPaymentOption = false;
        
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        public void write(JsonWriter jsonWriter, DkvOptionRequest object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("cardNumber");
            // A null card number is written as a JSON null under its name rather than passed to
            // the adapter. Whether the pair is kept depends on the writer's serializeNulls
            // setting.
            if (object.cardNumber() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.cardNumber());
            }
            jsonWriter.name("restrictionCode");
            if (object.restrictionCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.restrictionCode());
            }
            // The expiry date is delegated to the ExpirationMonth adapter, so its JSON form is
            // whatever that adapter produces. It is only called for non-null values.
            jsonWriter.name("expiryDate");
            if (object.expiryDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ExpirationMonth> expirationMonth_adapter = this.expirationMonth_adapter;
                if (expirationMonth_adapter == null) {
                    expirationMonth_adapter = gson.getAdapter(ExpirationMonth.class);
                    this.expirationMonth_adapter = expirationMonth_adapter;
                }
                expirationMonth_adapter.write(jsonWriter, object.expiryDate());
            }
            // setAsDefaultPaymentOption() is a primitive, so the boxed value is always non-null
            // and goes straight to the adapter.
            jsonWriter.name("setAsDefaultPaymentOption");
            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
            if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
            }
            boolean__adapter.write(jsonWriter, object.setAsDefaultPaymentOption());
            jsonWriter.endObject();
        }
        public DkvOptionRequest read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals so that parsing never changes the adapter's
            // configuration. For example, with setDefaultSetAsDefaultPaymentOption(true), the
            // input {"cardNumber":"1","setAsDefaultPaymentOption":false} yields cardNumber "1",
            // null restrictionCode and expiryDate, and false, because an explicit value overrides
            // the default.
            String defaultCardNumber = this.defaultCardNumber;
            String defaultRestrictionCode = this.defaultRestrictionCode;
            ExpirationMonth defaultExpiryDate = this.defaultExpiryDate;
            boolean defaultSetAsDefaultPaymentOption = this.defaultSetAsDefaultPaymentOption;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and the default kept. This also keeps the Boolean
                // read for setAsDefaultPaymentOption from ever seeing null before unboxing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "cardNumber":
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        defaultCardNumber = string_adapter.read(jsonReader);
                        continue;
                    case "restrictionCode":
                        TypeAdapter<String> string_adapter2 = this.string_adapter;
                        if (string_adapter2 == null) {
                            string_adapter2 = gson.getAdapter(String.class);
                            this.string_adapter = string_adapter2;
                        }
                        defaultRestrictionCode = string_adapter2.read(jsonReader);
                        continue;
                    // The expiry value is read by the ExpirationMonth adapter, which must consume
                    // the whole value so the loop resumes at the next name.
                    case "expiryDate":
                        TypeAdapter<ExpirationMonth> expirationMonth_adapter = this.expirationMonth_adapter;
                        if (expirationMonth_adapter == null) {
                            expirationMonth_adapter = gson.getAdapter(ExpirationMonth.class);
                            this.expirationMonth_adapter = expirationMonth_adapter;
                        }
                        defaultExpiryDate = expirationMonth_adapter.read(jsonReader);
                        continue;
                    case "setAsDefaultPaymentOption":
                        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        defaultSetAsDefaultPaymentOption = boolean__adapter.read(jsonReader);
                        continue;
                    // skipValue discards an unknown key's value, including nested objects or
                    // arrays, so extra fields don't fail the parse.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_DkvOptionRequest(defaultCardNumber, defaultRestrictionCode, defaultExpiryDate, defaultSetAsDefaultPaymentOption);
        }
        /**
         * Each default setter returns this adapter for chaining and affects only later read calls.
         */
        public GsonTypeAdapter setDefaultCardNumber(String defaultCardNumber) {
            this.defaultCardNumber = defaultCardNumber;
            return this;
        }
        public GsonTypeAdapter setDefaultRestrictionCode(String defaultRestrictionCode) {
            this.defaultRestrictionCode = defaultRestrictionCode;
            return this;
        }
        public GsonTypeAdapter setDefaultExpiryDate(ExpirationMonth defaultExpiryDate) {
            this.defaultExpiryDate = defaultExpiryDate;
            return this;
        }
        public GsonTypeAdapter setDefaultSetAsDefaultPaymentOption(boolean defaultSetAsDefaultPaymentOption) {
            this.defaultSetAsDefaultPaymentOption = defaultSetAsDefaultPaymentOption;
            return this;
        }
        
    }
    
    /**
     * Forwards all four values unchanged to the parent constructor.
     */
    $AutoValue_DkvOptionRequest(
        String cardNumber,
        String restrictionCode,
        ExpirationMonth expiryDate,
        boolean setAsDefaultPaymentOption) {
        super(cardNumber, restrictionCode, expiryDate, setAsDefaultPaymentOption);
    }
}
