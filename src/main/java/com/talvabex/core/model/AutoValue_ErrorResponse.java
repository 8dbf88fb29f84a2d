/*
 * Converts error responses to and from JSON with Gson. It reads two key spellings for the same
 * fields: "code" or "error" fill errorCode, and "message" or "error_description" fill
 * errorMessage. For example, {"error":"e","error_description":"d"} reads as code "e" and message
 * "d". write always uses the keys "code", "message" and "errors". A JSON read back after writing
 * therefore uses the second spelling only. The nested list of items goes through a Gson list
 * adapter.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ErrorResponse extends $AutoValue_ErrorResponse {

  AutoValue_ErrorResponse(
      String errorCode,
      String errorMessage,
      List<ErrorResponseItem> errors) {
    super(errorCode, errorMessage, errors);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ErrorResponse> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * The adapter for List<ErrorResponseItem> comes from Gson through a parameterized type token.
     * Like the string adapter, it is cached after first use.
     */
    private volatile TypeAdapter<List<ErrorResponseItem>> listErrorResponseItemAdapter;
    private String defaultErrorCode = null;
    private String defaultErrorMessage = null;
    /**
     * Used when "errors" is missing or null in the JSON.
     */
    private List<ErrorResponseItem> defaultErrors = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultErrorCode(String defaultErrorCode) {
      this.defaultErrorCode = defaultErrorCode;
      return this;
    }

    public GsonTypeAdapter setDefaultErrorMessage(String defaultErrorMessage) {
      this.defaultErrorMessage = defaultErrorMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultErrors(List<ErrorResponseItem> defaultErrors) {
      this.defaultErrors = defaultErrors;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ErrorResponse object) throws IOException {
      // A null response becomes a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Only the "code" and "message" spellings are written, never "error" or "error_description".
      jsonWriter.name("code");
      if (object.errorCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.errorCode());
      }
      jsonWriter.name("message");
      if (object.errorMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.errorMessage());
      }
      jsonWriter.name("errors");
      if (object.errors() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<ErrorResponseItem>> listErrorResponseItemAdapter = this.listErrorResponseItemAdapter;
        if (listErrorResponseItemAdapter == null) {
          // getAdapter with a runtime-built type returns a wildcard adapter. The cast is therefore
          // unchecked, which is why the method suppresses that warning.
          this.listErrorResponseItemAdapter = listErrorResponseItemAdapter = (TypeAdapter<List<ErrorResponseItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ErrorResponseItem.class));
        }
        listErrorResponseItemAdapter.write(jsonWriter, object.errors());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public ErrorResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each field starts at its default and changes only when a non-null value for it is read.
      String errorCode = this.defaultErrorCode;
      String errorMessage = this.defaultErrorMessage;
      List<ErrorResponseItem> errors = this.defaultErrors;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so {"code":null} keeps defaultErrorCode.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // The two cases share one branch. If both spellings appear, the one that comes later in
          // the JSON wins. For example, {"code":"a","error":"b"} gives "b".
          case "error":
          case "code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            errorCode = stringAdapter.read(jsonReader);
            break;
          }
          // "error_description" and "message" both fill errorMessage, with the same rule that the
          // later key wins.
          case "error_description":
          case "message": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            errorMessage = stringAdapter.read(jsonReader);
            break;
          }
          case "errors": {
            TypeAdapter<List<ErrorResponseItem>> listErrorResponseItemAdapter = this.listErrorResponseItemAdapter;
            if (listErrorResponseItemAdapter == null) {
              this.listErrorResponseItemAdapter = listErrorResponseItemAdapter = (TypeAdapter<List<ErrorResponseItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ErrorResponseItem.class));
            }
            // Reads the whole array through the list adapter, which in turn uses Gson's adapter
            // for each ErrorResponseItem.
            errors = listErrorResponseItemAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped so that the server can add fields freely.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ErrorResponse(errorCode, errorMessage, errors);
    }
  }
}
