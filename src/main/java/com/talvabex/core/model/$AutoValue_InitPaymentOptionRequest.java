/*
 * Converts InitPaymentOptionRequest values to and from a JSON object that has a single
 * "paymentOption" string member, through the nested Gson TypeAdapter. The adapter looks up Gson's
 * String adapter on first use and keeps it in a field for later calls. Its read method starts from
 * a default held on the adapter instance, so setDefaultPaymentOption has to be called before
 * reading for that default to apply.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_InitPaymentOptionRequest extends $$AutoValue_InitPaymentOptionRequest {

  $AutoValue_InitPaymentOptionRequest(
      String paymentOption) {
    super(paymentOption);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InitPaymentOptionRequest> {

    private final Gson gson;
    /**
     * Filled from gson on the first string read or write. Each method copies the field into a
     * local before its null check, so a concurrent fill only repeats the lookup and each call
     * still works with a non-null adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultPaymentOption = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, InitPaymentOptionRequest object) throws IOException {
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
      jsonWriter.endObject();
    }

    @Override
    public InitPaymentOptionRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A JSON null for paymentOption is skipped below, so both {} and {"paymentOption":null}
      // yield this default, while {"paymentOption":"card"} yields "card".
      String paymentOption = defaultPaymentOption;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "paymentOption":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            paymentOption = stringAdapter.read(jsonReader);
            break;
          // Unknown members are consumed with skipValue so the reader stays on the next name. If
          // paymentOption appears twice, the later value wins.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_InitPaymentOptionRequest(paymentOption);
    }

    /**
     * Returns this so the call can be chained, and it changes every later read made by this
     * adapter instance.
     */
    public GsonTypeAdapter setDefaultPaymentOption(String object) {
      this.defaultPaymentOption = object;
      return this;
    }
  }
}
