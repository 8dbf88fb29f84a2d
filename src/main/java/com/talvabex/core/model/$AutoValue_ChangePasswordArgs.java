/*
 * Carries an old and a new password string and maps them to and from a two-key JSON object through
 * the nested TypeAdapter. The constructor passes both values on to $$AutoValue_ChangePasswordArgs.
 * Writing always emits oldPassword first and newPassword second. Reading starts from the
 * configured defaults and builds an AutoValue_ChangePasswordArgs. Both keys share one String
 * adapter that is fetched lazily.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChangePasswordArgs extends $$AutoValue_ChangePasswordArgs {

  $AutoValue_ChangePasswordArgs(
      String oldPassword,
      String newPassword) {
    super(oldPassword, newPassword);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChangePasswordArgs> {
    private final Gson gson;
    /**
     * Left null until the first string is written or read, then reused; each use copies it into a
     * local first.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultOldPassword = null;
    /**
     * Used only by read, as the starting value when the key is missing or its value is JSON null.
     */
    private String defaultNewPassword = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultOldPassword(String defaultOldPassword) {
      this.defaultOldPassword = defaultOldPassword;
      return this;
    }

    public GsonTypeAdapter setDefaultNewPassword(String defaultNewPassword) {
      this.defaultNewPassword = defaultNewPassword;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ChangePasswordArgs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("oldPassword");
      // A null password is written as JSON null without touching the string adapter.
      if (object.oldPassword() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.oldPassword());
      }
      jsonWriter.name("newPassword");
      if (object.newPassword() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.newPassword());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChangePasswordArgs read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level returns null, not an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String oldPassword = this.defaultOldPassword;
      String newPassword = this.defaultNewPassword;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored. For example,
        // {"oldPassword":null,"newPassword":"b"} keeps oldPassword at its default and sets
        // newPassword to "b".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "oldPassword": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            oldPassword = stringAdapter.read(jsonReader);
            break;
          }
          case "newPassword": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            newPassword = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its value, so extra fields do not fail the
            // read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ChangePasswordArgs(oldPassword, newPassword);
    }
  }
}
