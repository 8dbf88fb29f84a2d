/*
 * Converts AddEmailBody values to and from JSON objects with the keys email and password. The
 * outer constructor only forwards both strings to its superclass. GsonTypeAdapter writes and reads
 * the JSON, and starts each read from defaults set through its chainable setters. One lazily
 * fetched string adapter, held in a volatile field, serves both keys in write and read.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AddEmailBody extends $$AutoValue_AddEmailBody {

  $AutoValue_AddEmailBody(String email, String password) {
    super(email, password);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AddEmailBody> {
    private final Gson gson;
    /**
     * Filled on first use by whichever of write or read needs it first. Each use copies the
     * volatile into a local once and works with that checked value.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultEmail = null;
    private String defaultPassword = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultPassword(String defaultPassword) {
      this.defaultPassword = defaultPassword;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AddEmailBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("password");
      if (object.password() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.password());
      }
      jsonWriter.endObject();
    }

    @Override
    public AddEmailBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These local copies keep parsed values out of the configured defaults, so the defaults
      // apply afresh on every call.
      String defaultEmail = this.defaultEmail;
      String defaultPassword = this.defaultPassword;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped rather than stored, so it leaves the default in place. Only a
        // non-null string replaces the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultEmail = stringAdapter.read(jsonReader);
            break;
          }
          case "password": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPassword = stringAdapter.read(jsonReader);
            break;
          }
          // Keys other than email and password are skipped whole, including any nested value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AddEmailBody(defaultEmail, defaultPassword);
    }
  }
}
