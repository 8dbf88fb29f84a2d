/*
 * Holds a three-string error entry (field, message and code) and converts it to and from a JSON
 * object with Gson. write emits the keys "field", "message" and "code" in that order. read accepts
 * those keys in any order and starts each value from a per-adapter default. It then builds the
 * item through the package-private constructor. One String adapter, fetched from the Gson instance
 * on first use, serves all three properties in both directions.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ErrorResponseItem extends $AutoValue_ErrorResponseItem {

  /**
   * Package-private, so instances come from read or from other code in this package; the values go
   * unchanged to the superclass constructor.
   */
  AutoValue_ErrorResponseItem(
      String field,
      String errorMessage,
      String errorCode) {
    super(field, errorMessage, errorCode);
  }

  /**
   * Holds mutable defaults, so one adapter set up with the setters applies those defaults to every
   * later read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ErrorResponseItem> {

    private final Gson gson;
    /**
     * Filled by whichever block first needs a String adapter. volatile makes a value stored by one
     * thread visible to others, and two threads racing on first use only repeat the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * These are the starting values for read, so a key that is absent or JSON null keeps its
     * default; with no setter called, {"code":"E1"} yields a null field and a null message.
     */
    private String defaultField = null;
    private String defaultErrorMessage = null;
    private String defaultErrorCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ErrorResponseItem object) throws IOException {
      // A null item is written as a JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("field");
      // A null property becomes a JSON null; whether its name still appears depends on the
      // writer's serializeNulls setting.
      if (object.field() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.field());
      }
      // The JSON keys are "message" and "code" while the accessors are errorMessage and errorCode,
      // and read matches on the same keys, so renaming one side alone breaks round trips.
      jsonWriter.name("message");
      if (object.errorMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.errorMessage());
      }
      jsonWriter.name("code");
      if (object.errorCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.errorCode());
      }
      jsonWriter.endObject();
    }

    @Override
    public ErrorResponseItem read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read as a null item.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String field = defaultField;
      String errorMessage = defaultErrorMessage;
      String errorCode = defaultErrorCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so that key keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "field":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            field = stringAdapter.read(jsonReader);
            continue;
          case "message":
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              stringAdapter2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter2;
            }
            errorMessage = stringAdapter2.read(jsonReader);
            continue;
          case "code":
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              stringAdapter3 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter3;
            }
            errorCode = stringAdapter3.read(jsonReader);
            continue;
          // The value of an unknown key is skipped whole, nested arrays and objects included, so
          // extra fields do not stop parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ErrorResponseItem(field, errorMessage, errorCode);
    }

    /**
     * Fluent setter that affects only reads started after the call, because read copies the
     * defaults at its start.
     */
    public GsonTypeAdapter setDefaultField(String defaultField) {
      this.defaultField = defaultField;
      return this;
    }

    public GsonTypeAdapter setDefaultErrorMessage(String defaultErrorMessage) {
      this.defaultErrorMessage = defaultErrorMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultErrorCode(String defaultErrorCode) {
      this.defaultErrorCode = defaultErrorCode;
      return this;
    }
  }
}
