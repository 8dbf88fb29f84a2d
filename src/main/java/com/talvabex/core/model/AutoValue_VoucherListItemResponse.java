/*
 * Maps a voucher list item between its JSON form and the immutable value type. The concrete class
 * only forwards its thirteen values to the superclass constructor, and the nested Gson adapter
 * does the work. write emits every property under a fixed key in a fixed order. read walks the
 * incoming object key by key, filling locals that start from the adapter's configurable defaults,
 * then builds a new instance. Adapters for String, Date, Double and Integer are looked up from the
 * Gson instance the first time they are needed and cached in fields that both directions share.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_VoucherListItemResponse extends $AutoValue_VoucherListItemResponse {


    /**
     * Values are passed positionally to the superclass, and read passes its locals in this same
     * order, so reordering one side alone would silently swap values of the same type, such as
     * createdOn and updatedOn or campaignId and tenantId.
     */
    AutoValue_VoucherListItemResponse(
        String id,
        Date createdOn,
        Date updatedOn,
        String code,
        double amount,
        Date validFrom,
        Date validTo,
        String status,
        String campaignId,
        String tenantId,
        int maxNumberOfUses,
        String title,
        String type) {
        super(
            id,
            createdOn,
            updatedOn,
            code,
            amount,
            validFrom,
            validTo,
            status,
            campaignId,
            tenantId,
            maxNumberOfUses,
            title,
            type);
    }

    /**
     * Gson adapter for the voucher list item type; instances hold mutable defaults, so one adapter
     * configured through the setters applies those values to every object it reads afterwards.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<VoucherListItemResponse> {
        /**
         * Source of the per-type delegate adapters; it is set once in the constructor and never
         * replaced.
         */
        private final Gson gson;
        /**
         * Delegates are filled lazily on first use. Each use copies the field into a local,
         * fetches from Gson only if that local is null, stores the result back and then works with
         * the local, so a single call never re-reads the shared field.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Date> dateAdapter;
        private volatile TypeAdapter<Double> doubleAdapter;
        private volatile TypeAdapter<Integer> intAdapter;
        /**
         * Fallback values for read: a property missing from the JSON, or present with a JSON null,
         * ends up with the matching default; all start as null, or 0 for the two primitives.
         */
        private String defaultId = null;
        private Date defaultCreatedOn = null;
        private Date defaultUpdatedOn = null;
        private String defaultCode = null;
        /**
         * Primitive default, so with no setter call a missing or null amount reads as 0.0 rather
         * than failing.
         */
        private double defaultAmount = 0d;
        private Date defaultValidFrom = null;
        private Date defaultValidTo = null;
        private String defaultStatus = null;
        private String defaultCampaignId = null;
        private String defaultTenantId = null;
        /**
         * A missing or null max_number_of_uses reads as 0 unless a different default was set.
         */
        private int defaultMaxNumberOfUses = 0;
        private String defaultTitle = null;
        private String defaultType = null;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter returns this so defaults can be chained, for example new
         * GsonTypeAdapter(gson).setDefaultStatus(s).setDefaultAmount(1.5); a change affects only
         * reads that start after it.
         */
        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultCreatedOn(Date defaultCreatedOn) {
            this.defaultCreatedOn = defaultCreatedOn;
            return this;
        }

        public GsonTypeAdapter setDefaultUpdatedOn(Date defaultUpdatedOn) {
            this.defaultUpdatedOn = defaultUpdatedOn;
            return this;
        }

        public GsonTypeAdapter setDefaultCode(String defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }

        public GsonTypeAdapter setDefaultAmount(double defaultAmount) {
            this.defaultAmount = defaultAmount;
            return this;
        }

        public GsonTypeAdapter setDefaultValidFrom(Date defaultValidFrom) {
            this.defaultValidFrom = defaultValidFrom;
            return this;
        }

        public GsonTypeAdapter setDefaultValidTo(Date defaultValidTo) {
            this.defaultValidTo = defaultValidTo;
            return this;
        }

        public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public GsonTypeAdapter setDefaultCampaignId(String defaultCampaignId) {
            this.defaultCampaignId = defaultCampaignId;
            return this;
        }

        public GsonTypeAdapter setDefaultTenantId(String defaultTenantId) {
            this.defaultTenantId = defaultTenantId;
            return this;
        }

        public GsonTypeAdapter setDefaultMaxNumberOfUses(int defaultMaxNumberOfUses) {
            this.defaultMaxNumberOfUses = defaultMaxNumberOfUses;
            return this;
        }

        public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * Writes one JSON object containing all thirteen keys, including those whose value is
         * null, so the output always has the same shape; a null object itself becomes a bare JSON
         * null.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void write(JsonWriter jsonWriter, VoucherListItemResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every reference-typed property follows this pattern: a null value is written as an
            // explicit JSON null under its key, otherwise the cached delegate writes it.
            jsonWriter.name("id");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("createdOn");
            if (object.createdOn() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    this.dateAdapter = dateAdapter = this.gson.getAdapter(Date.class);
                }
                dateAdapter.write(jsonWriter, object.createdOn());
            }
            jsonWriter.name("updatedOn");
            if (object.updatedOn() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    this.dateAdapter = dateAdapter = this.gson.getAdapter(Date.class);
                }
                dateAdapter.write(jsonWriter, object.updatedOn());
            }
            jsonWriter.name("code");
            if (object.code() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.code());
            }
            // amount is a primitive, so there is no null branch; it is boxed to Double for the
            // delegate and always written, so a zero amount still appears in the output.
            jsonWriter.name("amount");
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                this.doubleAdapter = doubleAdapter = this.gson.getAdapter(Double.class);
            }
            doubleAdapter.write(jsonWriter, object.amount());
            // Key spelling is mixed: createdOn and updatedOn are camelCase while this and most
            // later keys are snake_case. read matches the same strings, so renaming a key on one
            // side only makes read drop that value.
            jsonWriter.name("valid_from");
            if (object.validFrom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    this.dateAdapter = dateAdapter = this.gson.getAdapter(Date.class);
                }
                dateAdapter.write(jsonWriter, object.validFrom());
            }
            jsonWriter.name("valid_to");
            if (object.validTo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Date> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    this.dateAdapter = dateAdapter = this.gson.getAdapter(Date.class);
                }
                dateAdapter.write(jsonWriter, object.validTo());
            }
            jsonWriter.name("status");
            if (object.status() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.status());
            }
            jsonWriter.name("campaign_id");
            if (object.campaignId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.campaignId());
            }
            jsonWriter.name("tenant_id");
            if (object.tenantId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.tenantId());
            }
            // maxNumberOfUses is an int, boxed to Integer for the delegate and, like amount,
            // always written.
            jsonWriter.name("max_number_of_uses");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
            }
            intAdapter.write(jsonWriter, object.maxNumberOfUses());
            jsonWriter.name("title");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("type");
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.type());
            }
            jsonWriter.endObject();
        }

        /**
         * Reads one JSON object into a new instance; a JSON null at the top level yields null, and
         * keys are accepted in any order.
         */
        @Override
        public VoucherListItemResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // JsonReader.beginObject throws an IllegalStateException if the next token is not an
            // object, for example an array or a string.
            jsonReader.beginObject();
            // Despite their names these locals hold the values being built: each starts as the
            // configured default and is overwritten when its key appears. Copying the fields first
            // means setter calls made during a read do not change it partway through.
            String defaultId = this.defaultId;
            Date defaultCreatedOn = this.defaultCreatedOn;
            Date defaultUpdatedOn = this.defaultUpdatedOn;
            String defaultCode = this.defaultCode;
            double defaultAmount = this.defaultAmount;
            Date defaultValidFrom = this.defaultValidFrom;
            Date defaultValidTo = this.defaultValidTo;
            String defaultStatus = this.defaultStatus;
            String defaultCampaignId = this.defaultCampaignId;
            String defaultTenantId = this.defaultTenantId;
            int defaultMaxNumberOfUses = this.defaultMaxNumberOfUses;
            String defaultTitle = this.defaultTitle;
            String defaultType = this.defaultType;
            // If a key repeats, the later value wins, because each case simply reassigns its
            // local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key, known or not, is consumed and skipped, leaving that
                // property at its default. Example: {"amount": null, "code": "A1"} yields amount
                // 0.0 when no default was set, and code A1.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Cases mirror the keys that write emits; the matched delegate consumes exactly
                // one value, and continue moves on to the next key.
                switch (_name) {
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        defaultId = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "createdOn": {
                        TypeAdapter<Date> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            this.dateAdapter = dateAdapter = this.gson.getAdapter(Date.class);
                        }
                        defaultCreatedOn = dateAdapter.read(jsonReader);
                        continue;
                    }
                    case "updatedOn": {
                        TypeAdapter<Date> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            this.dateAdapter = dateAdapter = this.gson.getAdapter(Date.class);
                        }
                        defaultUpdatedOn = dateAdapter.read(jsonReader);
                        continue;
                    }
                    case "code": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        defaultCode = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "amount": {
                        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                        if (doubleAdapter == null) {
                            this.doubleAdapter = doubleAdapter = this.gson.getAdapter(Double.class);
                        }
                        // The Double result is unboxed here and cannot be null, since JSON nulls
                        // were skipped above; a value the delegate cannot parse as a number makes
                        // read fail with an exception.
                        defaultAmount = doubleAdapter.read(jsonReader);
                        continue;
                    }
                    case "valid_from": {
                        TypeAdapter<Date> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            this.dateAdapter = dateAdapter = this.gson.getAdapter(Date.class);
                        }
                        defaultValidFrom = dateAdapter.read(jsonReader);
                        continue;
                    }
                    case "valid_to": {
                        TypeAdapter<Date> dateAdapter = this.dateAdapter;
                        if (dateAdapter == null) {
                            this.dateAdapter = dateAdapter = this.gson.getAdapter(Date.class);
                        }
                        defaultValidTo = dateAdapter.read(jsonReader);
                        continue;
                    }
                    case "status": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        defaultStatus = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "campaign_id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        defaultCampaignId = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "tenant_id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        defaultTenantId = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "max_number_of_uses": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = this.gson.getAdapter(Integer.class);
                        }
                        // Unboxed the same way as amount; a fractional or out-of-range number
                        // fails inside the Integer delegate instead of being truncated.
                        defaultMaxNumberOfUses = intAdapter.read(jsonReader);
                        continue;
                    }
                    case "title": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        defaultTitle = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "type": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        defaultType = stringAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys have their whole value skipped, nested objects and arrays
                    // included, so extra fields in the input are tolerated.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // The reader must be at the end of the object here; the loop guarantees this because
            // it runs until hasNext is false.
            jsonReader.endObject();
            // No key is required: an empty JSON object {} produces an instance built entirely from
            // the defaults.
            return new AutoValue_VoucherListItemResponse(
                defaultId,
                defaultCreatedOn,
                defaultUpdatedOn,
                defaultCode,
                defaultAmount,
                defaultValidFrom,
                defaultValidTo,
                defaultStatus,
                defaultCampaignId,
                defaultTenantId,
                defaultMaxNumberOfUses,
                defaultTitle,
                defaultType);
        }
    }

}
