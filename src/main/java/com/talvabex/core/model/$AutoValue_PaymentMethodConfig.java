/*
 * Serializes a PaymentMethodConfig, a nullable tenant string plus five primitive booleans, to a
 * JSON object and reads it back through a nested Gson TypeAdapter. The JSON keys match the
 * property names, except that creditCard travels under the key cc. Because the booleans are
 * primitives, write always emits them as true or false, and read falls back to adapter-level
 * defaults, false unless changed, for any switch that is absent or null. read builds the result
 * with the AutoValue_PaymentMethodConfig constructor.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PaymentMethodConfig extends $$AutoValue_PaymentMethodConfig {

  $AutoValue_PaymentMethodConfig(
      String tenant,
      boolean sepa,
      boolean creditCard,
      boolean paypal,
      boolean mno,
      boolean dkv) {
    // Passes tenant and the five switches to the superclass in this order; the five booleans could
    // be reordered without a compile error.
    super(tenant, sepa, creditCard, paypal, mno, dkv);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PaymentMethodConfig> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * One Boolean adapter is shared by all five switches; it is fetched from gson on first use and
     * then reused.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private String defaultTenant = null;
    /**
     * Primitive defaults start at false, so a missing switch reads as false unless a setter
     * changes that default.
     */
    private boolean defaultSepa = false;
    private boolean defaultCreditCard = false;
    private boolean defaultPaypal = false;
    private boolean defaultMno = false;
    private boolean defaultDkv = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultTenant(String defaultTenant) {
      this.defaultTenant = defaultTenant;
      return this;
    }

    /**
     * Setters return this for chaining and affect only reads that start after the call.
     */
    public GsonTypeAdapter setDefaultSepa(boolean defaultSepa) {
      this.defaultSepa = defaultSepa;
      return this;
    }

    public GsonTypeAdapter setDefaultCreditCard(boolean defaultCreditCard) {
      this.defaultCreditCard = defaultCreditCard;
      return this;
    }

    public GsonTypeAdapter setDefaultPaypal(boolean defaultPaypal) {
      this.defaultPaypal = defaultPaypal;
      return this;
    }

    public GsonTypeAdapter setDefaultMno(boolean defaultMno) {
      this.defaultMno = defaultMno;
      return this;
    }

    public GsonTypeAdapter setDefaultDkv(boolean defaultDkv) {
      this.defaultDkv = defaultDkv;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PaymentMethodConfig object) throws IOException {
      // A null config is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("tenant");
      if (object.tenant() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.tenant());
      }
      // The switches need no null check: as primitives they are boxed on the way into the adapter
      // and are always written as true or false.
      jsonWriter.name("sepa");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.sepa());
      }
      // The accessor is creditCard but the key is cc, and read uses the same key, so both sides
      // must change together.
      jsonWriter.name("cc");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.creditCard());
      }
      jsonWriter.name("paypal");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.paypal());
      }
      jsonWriter.name("mno");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.mno());
      }
      jsonWriter.name("dkv");
      {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.dkv());
      }
      jsonWriter.endObject();
    }

    @Override
    public PaymentMethodConfig read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole config is consumed and gives null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, with no setters called, the input {"sepa":true} gives tenant null, sepa true
      // and the other four switches false.
      String tenant = this.defaultTenant;
      boolean sepa = this.defaultSepa;
      boolean creditCard = this.defaultCreditCard;
      boolean paypal = this.defaultPaypal;
      boolean mno = this.defaultMno;
      boolean dkv = this.defaultDkv;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Checking for null first matters for the switches, because a null Boolean assigned to a
        // primitive would throw when unboxed; null values keep the default instead.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "tenant": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            tenant = stringAdapter.read(jsonReader);
            break;
          }
          case "sepa": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean result is unboxed into the primitive local, and it is non-null because
            // null tokens never reach this switch.
            sepa = booleanAdapter.read(jsonReader);
            break;
          }
          // Only the key cc fills creditCard; a key spelled creditCard falls to the default branch
          // and is skipped.
          case "cc": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            creditCard = booleanAdapter.read(jsonReader);
            break;
          }
          case "paypal": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            paypal = booleanAdapter.read(jsonReader);
            break;
          }
          case "mno": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            mno = booleanAdapter.read(jsonReader);
            break;
          }
          case "dkv": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            dkv = booleanAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped together with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PaymentMethodConfig(tenant, sepa, creditCard, paypal, mno, dkv);
    }
  }
}
