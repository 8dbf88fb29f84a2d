/*
 * Converts Mandate values with id, type, text and languageCode strings to and from JSON through
 * the nested Gson TypeAdapter. languageCode travels under the JSON name "locale", so both write
 * and read must use that name. write emits all four members in a fixed order, passing nulls to
 * nullValue. read starts from per-adapter defaults and replaces each one only when a non-null
 * value arrives for its member. All four members share one String adapter, fetched lazily from the
 * Gson instance given to the constructor.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Mandate extends $$AutoValue_Mandate {

  $AutoValue_Mandate(
      String id,
      String type,
      String text,
      String languageCode) {
    super(id, type, text, languageCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Mandate> {

    private final Gson gson;
    /**
     * Looked up from gson on first use and reused for every member. Each access copies the field
     * into a local first, so a concurrent fill only repeats the lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultId = null;
    private String defaultType = null;
    private String defaultText = null;
    /**
     * The defaults start as null and change only through the chained setters, which affect all
     * later reads on this instance.
     */
    private String defaultLanguageCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Mandate object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.type());
      }
      jsonWriter.name("text");
      if (object.text() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.text());
      }
      // The JSON name differs from the accessor: languageCode is written as "locale", and read
      // maps "locale" back to it.
      jsonWriter.name("locale");
      if (object.languageCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.languageCode());
      }
      jsonWriter.endObject();
    }

    @Override
    public Mandate read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Reading {"id":"m1","locale":"de"} with no defaults set gives id "m1", languageCode "de"
      // and null type and text.
      String id = defaultId;
      String type = defaultType;
      String text = defaultText;
      String languageCode = defaultLanguageCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so the matching variable keeps its
        // default instead of becoming null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          case "type":
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
            }
            type = stringAdapter3.read(jsonReader);
            break;
          case "text":
            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
            if (stringAdapter5 == null) {
              this.stringAdapter = stringAdapter5 = gson.getAdapter(String.class);
            }
            text = stringAdapter5.read(jsonReader);
            break;
          // Only "locale" fills languageCode. A member named "languageCode" falls through to the
          // default branch and is ignored.
          case "locale":
            TypeAdapter<String> stringAdapter7 = this.stringAdapter;
            if (stringAdapter7 == null) {
              this.stringAdapter = stringAdapter7 = gson.getAdapter(String.class);
            }
            languageCode = stringAdapter7.read(jsonReader);
            break;
          // Unknown members are skipped whole. When a known member repeats, the last value read
          // wins.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Mandate(id, type, text, languageCode);
    }

    public GsonTypeAdapter setDefaultId(String object) {
      this.defaultId = object;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String object) {
      this.defaultType = object;
      return this;
    }

    public GsonTypeAdapter setDefaultText(String object) {
      this.defaultText = object;
      return this;
    }

    /**
     * Returns this for chaining. Set it before reading, since read copies the defaults into locals
     * at its start.
     */
    public GsonTypeAdapter setDefaultLanguageCode(String object) {
      this.defaultLanguageCode = object;
      return this;
    }
  }
}
