/*
 * Maps SubscriptionLanguage to and from a JSON object that holds a languageCode string and a
 * values array of strings. GsonTypeAdapter caches two adapters from its Gson instance on first
 * use, one for String and one for List<String>, and both write and read go through them. Read
 * begins from defaults configured through the chained setters and replaces a field only when its
 * key carries a non-null value.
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

abstract class $AutoValue_SubscriptionLanguage extends $$AutoValue_SubscriptionLanguage {
  /**
   * Passes the code and the list reference to the superclass constructor unchanged.
   */
  $AutoValue_SubscriptionLanguage(
      String languageCode,
      List<String> values) {
    super(languageCode, values);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubscriptionLanguage> {
    private final Gson gson;
    /**
     * Built from a parameterized List<String> type token, because a plain class literal cannot
     * carry the element type.
     */
    private volatile TypeAdapter<List<String>> listStringAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultLanguageCode = null;
    /**
     * read hands this same list reference to the constructor each time values is absent or null.
     */
    private List<String> defaultValues = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultLanguageCode(String defaultLanguageCode) {
      this.defaultLanguageCode = defaultLanguageCode;
      return this;
    }

    public GsonTypeAdapter setDefaultValues(List<String> defaultValues) {
      this.defaultValues = defaultValues;
      return this;
    }

    /**
     * Unchecked warnings are suppressed because the adapter that gson.getAdapter returns for a
     * parameterized TypeToken has to be cast to TypeAdapter<List<String>>.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SubscriptionLanguage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("languageCode");
      if (object.languageCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.languageCode());
      }
      jsonWriter.name("values");
      // A null list is written through nullValue, while an empty list goes to the list adapter and
      // becomes an empty array.
      if (object.values() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
        if (listStringAdapter == null) {
          this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        listStringAdapter.write(jsonWriter, object.values());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SubscriptionLanguage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, {"languageCode":"de","values":["a","b"]} yields code de and a two-element
      // list from the list adapter, while {"languageCode":"de"} keeps the configured values
      // default.
      String defaultLanguageCode = this.defaultLanguageCode;
      List<String> defaultValues = this.defaultValues;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so it cannot replace a default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "languageCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultLanguageCode = stringAdapter.read(jsonReader);
            break;
          }
          case "values": {
            TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
            if (listStringAdapter == null) {
              this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            defaultValues = listStringAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped whole, and if a known key repeats, the later value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SubscriptionLanguage(
          defaultLanguageCode,
          defaultValues);
    }
  }
}
