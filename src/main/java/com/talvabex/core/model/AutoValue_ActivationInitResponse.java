/*
 * Implements ActivationInitResponse and its Gson adapter, which writes and parses the object field
 * by field instead of by reflection. Reading starts from configurable default values and replaces
 * them for each recognized key, so missing keys, JSON nulls and unknown keys do not fail the
 * parse. Writing emits both keys in a fixed order.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ActivationInitResponse extends $AutoValue_ActivationInitResponse {

  AutoValue_ActivationInitResponse(
      String confirmationCode,
      boolean activeForDifferentUser) {
    super(confirmationCode, activeForDifferentUser);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ActivationInitResponse> {
    private final Gson gson;
    /**
     * Fetched from Gson on first use by either read or write and reused afterwards; each method
     * copies the field to a local variable before checking it.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * These values are returned for keys that are absent from the JSON or present with a null
     * value; they start as null and false.
     */
    private String defaultConfirmationCode = null;
    private boolean defaultActiveForDifferentUser = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this adapter so both defaults can be set in one chained expression before parsing.
     */
    public GsonTypeAdapter setDefaultConfirmationCode(String defaultConfirmationCode) {
      this.defaultConfirmationCode = defaultConfirmationCode;
      return this;
    }

    public GsonTypeAdapter setDefaultActiveForDifferentUser(boolean defaultActiveForDifferentUser) {
      this.defaultActiveForDifferentUser = defaultActiveForDifferentUser;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ActivationInitResponse object) throws IOException {
      // A null object becomes JSON null; otherwise a null code is written as an explicit null and
      // the boolean is always present, e.g.
      // {"confirmationCode":null,"activeForDifferentUser":true}.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("confirmationCode");
      if (object.confirmationCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.confirmationCode());
      }
      jsonWriter.name("activeForDifferentUser");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      booleanAdapter.write(jsonWriter, object.activeForDifferentUser());
      jsonWriter.endObject();
    }

    @Override
    public ActivationInitResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultConfirmationCode = this.defaultConfirmationCode;
      boolean defaultActiveForDifferentUser = this.defaultActiveForDifferentUser;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, leaving the default in place; this also keeps a
        // null from reaching the unboxing of the Boolean read below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "confirmationCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultConfirmationCode = stringAdapter.read(jsonReader);
            continue;
          }
          case "activeForDifferentUser": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultActiveForDifferentUser = booleanAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are consumed without effect so that later keys can still be read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"confirmationCode":"abc","extra":1} read with default settings yields code "abc"
      // and false for activeForDifferentUser.
      return new AutoValue_ActivationInitResponse(
          defaultConfirmationCode,
          defaultActiveForDifferentUser);
    }
  }
}
