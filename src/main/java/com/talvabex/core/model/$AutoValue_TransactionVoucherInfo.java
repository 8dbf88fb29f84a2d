/*
 * Converts voucher entries, a double amount and a string code, to and from JSON objects keyed
 * "amount" and "code", through the nested Gson type adapter. write always emits both keys. read
 * fills each key from its per-adapter default when the key is missing or null, and ignores unknown
 * keys. Double and String sub-adapters are looked up lazily from the supplied Gson and cached for
 * later calls.
 */
package com.talvabex.core.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_TransactionVoucherInfo extends $$AutoValue_TransactionVoucherInfo {

  /**
   * Forwards amount and code unchanged to $$AutoValue_TransactionVoucherInfo.
   */
  $AutoValue_TransactionVoucherInfo(double amount, String code) {
    super(amount, code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TransactionVoucherInfo> {

    private final com.google.gson.Gson gson;
    /**
     * Each adapter is cached separately on first use by either write or read.
     */
    private volatile TypeAdapter<java.lang.Double> doubleAdapter;
    private volatile TypeAdapter<java.lang.String> stringAdapter;
    /**
     * A missing or null "amount" leaves 0.0 unless setDefaultAmount changed it, so {"code":"A1"}
     * reads as amount 0.0.
     */
    private double defaultAmount = 0.0;
    private String defaultCode = null;

    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, TransactionVoucherInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("amount");
      TypeAdapter<java.lang.Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = gson.getAdapter(java.lang.Double.class);
        this.doubleAdapter = doubleAdapter;
      }
      // The primitive amount is boxed and always written as a number, because a double cannot be
      // null.
      doubleAdapter.write(jsonWriter, object.amount());
      jsonWriter.name("code");
      // A null code is written as explicit null, so both keys are always present.
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(java.lang.String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.code());
      }
      jsonWriter.endObject();
    }

    @Override
    public TransactionVoucherInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      double amount = this.defaultAmount;
      java.lang.String code = this.defaultCode;
      while (jsonReader.hasNext()) {
        java.lang.String _name = jsonReader.nextName();
        // A null value is skipped before the switch, which keeps the unboxing of the Double below
        // from meeting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "amount": {
            TypeAdapter<java.lang.Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = gson.getAdapter(java.lang.Double.class);
              this.doubleAdapter = doubleAdapter;
            }
            // The Double is unboxed: {"amount": 12.5} sets amount to 12.5, and a repeated key
            // keeps its last value.
            amount = doubleAdapter.read(jsonReader);
            continue;
          }
          case "code": {
            TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(java.lang.String.class);
              this.stringAdapter = stringAdapter;
            }
            code = stringAdapter.read(jsonReader);
            continue;
          }
          // For unknown keys, the value is skipped whole and parsing continues with the next key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TransactionVoucherInfo(amount, code);
    }

    /**
     * Returns this for chaining; the value applies to reads that start after the call.
     */
    public GsonTypeAdapter setDefaultAmount(double defaultAmount) {
      this.defaultAmount = defaultAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }
  }
}
