/*
 * Converts HeatmapResponse, which has a single url string, to and from JSON through a nested Gson
 * TypeAdapter that writes {"url": ...} and reads url, falling back to a configurable default.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes url to its superclass; being abstract, it is only instantiated through a subclass.
 */
abstract class $AutoValue_HeatmapResponse extends $$AutoValue_HeatmapResponse {

  $AutoValue_HeatmapResponse(
      final String url) {
    super(url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HeatmapResponse> {
    /**
     * String delegate, fetched from gson on first use and cached for later calls.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private final Gson gson;
    private String defaultUrl;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
      defaultUrl = null;
    }

    /**
     * Sets the default value for url when one is not explicitly specified in the JSON.
     *
     * @param defaultUrl The default value
     * @return This GsonTypeAdapter
     */
    public GsonTypeAdapter setDefaultUrl(final String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final HeatmapResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      // A null url is written through nullValue without consulting the delegate.
      if (object.url() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.url());
      }
      jsonWriter.endObject();
    }

    @Override
    public HeatmapResponse read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the default so that a missing url, or "url": null, yields the default (null
      // unless setDefaultUrl was called).
      String defaultUrl = this.defaultUrl;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultUrl = stringAdapter.read(jsonReader);
            continue;
          }
          // Any other key is skipped whole, so extra response fields are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If url appeared more than once, the last non-null value is the one kept.
      return new AutoValue_HeatmapResponse(defaultUrl);
    }
  }
}
