/*
 * Holds a payment-option completion request made of three strings and two booleans, and converts
 * it to and from JSON through the nested TypeAdapter. The constructor forwards all five values to
 * $$AutoValue_CompletePaymentOptionRequest. Two adapters, one for String and one for Boolean, are
 * fetched lazily from the Gson instance and cached in volatile fields that write and read share.
 * Write emits every key in a fixed order. Read starts from per-field defaults, overwrites them
 * from matching keys and builds an AutoValue_CompletePaymentOptionRequest.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CompletePaymentOptionRequest extends $$AutoValue_CompletePaymentOptionRequest {

  $AutoValue_CompletePaymentOptionRequest(
      String paymentOption,
      String authorizationToken,
      String sepaMandateId,
      boolean setAsDefaultPaymentOption,
      boolean issueCreditCardMandate) {
    super(paymentOption, authorizationToken, sepaMandateId, setAsDefaultPaymentOption, issueCreditCardMandate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CompletePaymentOptionRequest> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Cached the same way as stringAdapter, and set on the first boolean written or read.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private String defaultPaymentOption = null;
    private String defaultAuthorizationToken = null;
    private String defaultSepaMandateId = null;
    /**
     * Both boolean defaults start as false, so a request missing these keys reads as false unless
     * a setter changed them.
     */
    private boolean defaultSetAsDefaultPaymentOption = false;
    private boolean defaultIssueCreditCardMandate = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultPaymentOption(String defaultPaymentOption) {
      this.defaultPaymentOption = defaultPaymentOption;
      return this;
    }

    public GsonTypeAdapter setDefaultAuthorizationToken(String defaultAuthorizationToken) {
      this.defaultAuthorizationToken = defaultAuthorizationToken;
      return this;
    }

    public GsonTypeAdapter setDefaultSepaMandateId(String defaultSepaMandateId) {
      this.defaultSepaMandateId = defaultSepaMandateId;
      return this;
    }

    /**
     * Like the other setters, this affects only read and returns this for chaining.
     */
    public GsonTypeAdapter setDefaultSetAsDefaultPaymentOption(boolean defaultSetAsDefaultPaymentOption) {
      this.defaultSetAsDefaultPaymentOption = defaultSetAsDefaultPaymentOption;
      return this;
    }

    public GsonTypeAdapter setDefaultIssueCreditCardMandate(boolean defaultIssueCreditCardMandate) {
      this.defaultIssueCreditCardMandate = defaultIssueCreditCardMandate;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CompletePaymentOptionRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("paymentOption");
      if (object.paymentOption() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.paymentOption());
      }
      jsonWriter.name("authorizationToken");
      if (object.authorizationToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.authorizationToken());
      }
      jsonWriter.name("sepaMandateId");
      if (object.sepaMandateId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sepaMandateId());
      }
      // A primitive boolean cannot be null, so unlike the string keys these are always written,
      // autoboxed, through the Boolean adapter.
      jsonWriter.name("setAsDefaultPaymentOption");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.setAsDefaultPaymentOption());
      }
      jsonWriter.name("issueCreditCardMandate");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.issueCreditCardMandate());
      }
      jsonWriter.endObject();
    }

    @Override
    public CompletePaymentOptionRequest read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null returns null, not a request built from defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String paymentOption = this.defaultPaymentOption;
      String authorizationToken = this.defaultAuthorizationToken;
      String sepaMandateId = this.defaultSepaMandateId;
      // Example: with no setters called, {"paymentOption":"x","setAsDefaultPaymentOption":true}
      // yields paymentOption "x" and setAsDefaultPaymentOption true. The other two strings come
      // out null and issueCreditCardMandate false.
      boolean setAsDefaultPaymentOption = this.defaultSetAsDefaultPaymentOption;
      boolean issueCreditCardMandate = this.defaultIssueCreditCardMandate;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null here also keeps a JSON null from reaching the Boolean unboxing below,
        // where a null Boolean could not be assigned to a boolean.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "paymentOption": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            paymentOption = stringAdapter.read(jsonReader);
            break;
          }
          case "authorizationToken": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            authorizationToken = stringAdapter.read(jsonReader);
            break;
          }
          case "sepaMandateId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            sepaMandateId = stringAdapter.read(jsonReader);
            break;
          }
          case "setAsDefaultPaymentOption": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean that read returns is unboxed into the primitive local.
            setAsDefaultPaymentOption = booleanAdapter.read(jsonReader);
            break;
          }
          case "issueCreditCardMandate": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            issueCreditCardMandate = booleanAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised keys are skipped along with their whole value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys never seen, or seen only as null, keep the defaults taken at the start.
      return new AutoValue_CompletePaymentOptionRequest(paymentOption, authorizationToken, sepaMandateId, setAsDefaultPaymentOption, issueCreditCardMandate);
    }
  }
}
