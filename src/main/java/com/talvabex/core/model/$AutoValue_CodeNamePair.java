/*
 * Pairs a code string with a name string and converts the pair to and from a JSON object with the
 * keys code and name, through the nested TypeAdapter. The constructor forwards both values to
 * $$AutoValue_CodeNamePair. Write and read share one String adapter, fetched from Gson on first
 * need and cached in a volatile field. Read fills in defaults for keys that are missing or null
 * and returns an AutoValue_CodeNamePair.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CodeNamePair extends $$AutoValue_CodeNamePair {

  $AutoValue_CodeNamePair(
      String code,
      String name) {
    super(code, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CodeNamePair> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultCode = null;
    private String defaultName = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this so defaults can be chained; defaults change only what read produces.
     */
    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CodeNamePair object) throws IOException {
      // A null pair is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      if (object.code() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.code());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.endObject();
    }

    @Override
    public CodeNamePair read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String code = this.defaultCode;
      String name = this.defaultName;
      while (jsonReader.hasNext()) {
        // _name holds the JSON key, while the local name holds the value of the name field.
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value replaces the earlier one. A key other than code
        // or name has its value skipped.
        switch (_name) {
          case "code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            code = stringAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader sits just past this object.
      jsonReader.endObject();
      return new AutoValue_CodeNamePair(code, name);
    }
  }
}
