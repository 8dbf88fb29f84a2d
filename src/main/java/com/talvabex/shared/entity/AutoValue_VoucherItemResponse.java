/*
 * Converts voucher records between JSON and an immutable value object using Gson's streaming API.
 * The nested adapter resolves one delegate adapter per property when it is built. Its write method
 * emits every property in a fixed order under its JSON key. Its read method walks an object's keys
 * in any order, collects the values into locals and builds one instance at the end. JSON keys mix
 * camelCase (createdOn, updatedOn) with snake_case (valid_from, campaign_id, max_number_of_uses),
 * so renaming a key here changes the wire format for both directions.
 */
package com.talvabex.shared.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Adds no state of its own and passes all eleven values straight to the parent constructor; the
 * adapter's read method creates instances through it.
 */
final class AutoValue_VoucherItemResponse extends $AutoValue_VoucherItemResponse {

    AutoValue_VoucherItemResponse(
            String id,
            Date createdOn,
            Date updatedOn,
            String code,
            double amount,
            Date validFrom,
            Date validTo,
            VoucherItemResponse.Status status,
            String campaignId,
            String tenantId,
            int maxNumberOfUses) {
        super(id, createdOn, updatedOn, code, amount, validFrom, validTo, status, campaignId, tenantId, maxNumberOfUses);
    }


    /**
     * The delegate adapters are resolved once from the Gson instance passed in and then reused for
     * every read and write.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<VoucherItemResponse> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Date> createdOnAdapter;
        private final TypeAdapter<Date> updatedOnAdapter;
        private final TypeAdapter<String> codeAdapter;
        /**
         * Boxed Double and Integer adapters serve the primitive amount and maxNumberOfUses, so
         * values are autoboxed on write and unboxed on read.
         */
        private final TypeAdapter<Double> amountAdapter;
        private final TypeAdapter<Date> validFromAdapter;
        private final TypeAdapter<Date> validToAdapter;
        private final TypeAdapter<VoucherItemResponse.Status> statusAdapter;
        private final TypeAdapter<String> campaignIdAdapter;
        private final TypeAdapter<String> tenantIdAdapter;
        private final TypeAdapter<Integer> maxNumberOfUsesAdapter;

        /**
         * Each getAdapter call returns whatever adapter the given Gson has for that type, so any
         * Date or Status handling configured on that Gson instance applies here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.createdOnAdapter = gson.getAdapter(Date.class);
            this.updatedOnAdapter = gson.getAdapter(Date.class);
            this.codeAdapter = gson.getAdapter(String.class);
            this.amountAdapter = gson.getAdapter(Double.class);
            this.validFromAdapter = gson.getAdapter(Date.class);
            this.validToAdapter = gson.getAdapter(Date.class);
            this.statusAdapter = gson.getAdapter(VoucherItemResponse.Status.class);
            this.campaignIdAdapter = gson.getAdapter(String.class);
            this.tenantIdAdapter = gson.getAdapter(String.class);
            this.maxNumberOfUsesAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, VoucherItemResponse object) throws IOException {
            // A null voucher becomes a JSON null literal rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("createdOn");
            createdOnAdapter.write(jsonWriter, object.createdOn());
            jsonWriter.name("updatedOn");
            updatedOnAdapter.write(jsonWriter, object.updatedOn());
            jsonWriter.name("code");
            codeAdapter.write(jsonWriter, object.code());
            jsonWriter.name("amount");
            // The primitive double is boxed here, so amount is always written as a number and
            // never as null.
            amountAdapter.write(jsonWriter, object.amount());
            jsonWriter.name("valid_from");
            validFromAdapter.write(jsonWriter, object.validFrom());
            jsonWriter.name("valid_to");
            validToAdapter.write(jsonWriter, object.validTo());
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("campaign_id");
            campaignIdAdapter.write(jsonWriter, object.campaignId());
            jsonWriter.name("tenant_id");
            tenantIdAdapter.write(jsonWriter, object.tenantId());
            jsonWriter.name("max_number_of_uses");
            maxNumberOfUsesAdapter.write(jsonWriter, object.maxNumberOfUses());
            jsonWriter.endObject();
        }

        @Override
        public VoucherItemResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null instead of a voucher, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = null;
            Date createdOn = null;
            Date updatedOn = null;
            String code = null;
            // Primitives start at 0, so a missing or null amount or max_number_of_uses reads back
            // as 0; object properties start at null.
            double amount = 0;
            Date validFrom = null;
            Date validTo = null;
            VoucherItemResponse.Status status = null;
            String campaignId = null;
            String tenantId = null;
            int maxNumberOfUses = 0;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A property whose value is null is consumed and skipped, and its local keeps the
                // default; this also keeps the unboxing of amount and maxNumberOfUses below from
                // ever receiving a null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys may arrive in any order, and a repeated key overwrites the earlier value;
                // for example, amount 1 followed by amount 2 gives 2.
                switch (_name) {
                    case "id":
                        id = idAdapter.read(jsonReader);
                        continue;
                    case "createdOn":
                        createdOn = createdOnAdapter.read(jsonReader);
                        continue;
                    case "updatedOn":
                        updatedOn = updatedOnAdapter.read(jsonReader);
                        continue;
                    case "code":
                        code = codeAdapter.read(jsonReader);
                        continue;
                    case "amount":
                        amount = amountAdapter.read(jsonReader);
                        continue;
                    case "valid_from":
                        validFrom = validFromAdapter.read(jsonReader);
                        continue;
                    case "valid_to":
                        validTo = validToAdapter.read(jsonReader);
                        continue;
                    case "status":
                        status = statusAdapter.read(jsonReader);
                        continue;
                    case "campaign_id":
                        campaignId = campaignIdAdapter.read(jsonReader);
                        continue;
                    case "tenant_id":
                        tenantId = tenantIdAdapter.read(jsonReader);
                        continue;
                    case "max_number_of_uses":
                        maxNumberOfUses = maxNumberOfUsesAdapter.read(jsonReader);
                        continue;
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Every property goes to the constructor even when it was absent from the JSON, so the
            // result can carry nulls and zeros.
            jsonReader.endObject();
            return new AutoValue_VoucherItemResponse(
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
                    maxNumberOfUses);
        }
    }
}
