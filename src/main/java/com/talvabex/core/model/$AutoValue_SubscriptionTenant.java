/*
 * Converts SubscriptionTenant to and from a JSON object with a "tenant" string and a "languages"
 * list of SubscriptionLanguage. write() emits both keys in that order and writes JSON null for a
 * missing value. read() accepts the keys in any order, skips unknown keys, and builds an
 * AutoValue_SubscriptionTenant. A String adapter and a list adapter are each looked up from the
 * supplied Gson the first time they are needed and then cached. Defaults set through the chainable
 * setters fill keys that are missing or null.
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

 abstract class  $AutoValue_SubscriptionTenant extends $$AutoValue_SubscriptionTenant {

   $AutoValue_SubscriptionTenant(
      String tenant,
      List<SubscriptionLanguage> languages) {
    super(tenant, languages);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubscriptionTenant> {

    private final Gson gson;
    /**
     * Lazily filled caches, one per value type; each use copies the field to a local, and a null
     * value triggers a gson.getAdapter lookup whose result is stored here.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<SubscriptionLanguage>> subscriptionLanguageListAdapter;
    /**
     * Starting values for read(), used when a key is absent or holds JSON null.
     */
    private String defaultTenant = null;
    private List<SubscriptionLanguage> defaultLanguages = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }


    @Override
    public void write(JsonWriter jsonWriter, SubscriptionTenant object) throws IOException {
      // A null tenant object is written as JSON null, and read() maps that JSON null back to null.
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
      jsonWriter.name("languages");
      if (object.languages() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<SubscriptionLanguage>> subscriptionLanguageListAdapter = this.subscriptionLanguageListAdapter;
        if (subscriptionLanguageListAdapter == null) {
          // The element type is supplied through TypeToken.getParameterized, so Gson returns a
          // List<SubscriptionLanguage> adapter rather than a raw List adapter.
          this.subscriptionLanguageListAdapter = subscriptionLanguageListAdapter = (TypeAdapter<List<SubscriptionLanguage>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionLanguage.class));
        }
        subscriptionLanguageListAdapter.write(jsonWriter, object.languages());
      }
      jsonWriter.endObject();
    }

    @Override
    public SubscriptionTenant read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: after setDefaultTenant("a"), the input {"languages":[]} yields tenant "a" and an
      // empty languages list.
      String tenant = defaultTenant;
      List<SubscriptionLanguage> languages = defaultLanguages;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so it cannot replace a default; a repeated key
        // overwrites the value read earlier.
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
          case "languages": {
            TypeAdapter<List<SubscriptionLanguage>> subscriptionLanguageListAdapter = this.subscriptionLanguageListAdapter;
            if (subscriptionLanguageListAdapter == null) {
              this.subscriptionLanguageListAdapter = subscriptionLanguageListAdapter = (TypeAdapter<List<SubscriptionLanguage>>) gson.getAdapter(TypeToken.getParameterized(List.class, SubscriptionLanguage.class));
            }
            languages = subscriptionLanguageListAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys and their values are consumed and dropped.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SubscriptionTenant(tenant, languages);
    }

    /**
     * Changes only what later read() calls start from; returns this so the setters can be chained.
     */
    public GsonTypeAdapter setDefaultTenant(String tenant) {
      this.defaultTenant = tenant;
      return this;
    }

    public GsonTypeAdapter setDefaultLanguages(List<SubscriptionLanguage> languages) {
      this.defaultLanguages = languages;
      return this;
    }

  }

}
