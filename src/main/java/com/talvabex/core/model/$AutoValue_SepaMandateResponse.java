/*
 * Converts SepaMandateResponse values to and from a JSON object with two string keys,
 * sepaMandateId and sepaMandateContent. The nested GsonTypeAdapter writes and reads both fields
 * through a single String adapter, which it fetches from its Gson instance on first use. Reading
 * starts from per-adapter defaults that the chained setters fill in, so those setters must run
 * before read.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SepaMandateResponse extends $$AutoValue_SepaMandateResponse {
  /**
   * Hands both strings unchanged to the superclass constructor, in the same order.
   */
  $AutoValue_SepaMandateResponse(
      String sepaMandateId,
      String sepaMandateContent) {
    super(sepaMandateId, sepaMandateContent);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SepaMandateResponse> {
    private final Gson gson;
    /**
     * Stored on first use by write or read and then shared by both fields; volatile so that a
     * value stored by one thread is seen by the others.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Returned by read when the key is missing or its value is JSON null; it stays null unless
     * setDefaultSepaMandateId is called.
     */
    private String defaultSepaMandateId = null;
    private String defaultSepaMandateContent = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this, so the two setters can be chained after the constructor.
     */
    public GsonTypeAdapter setDefaultSepaMandateId(String defaultSepaMandateId) {
      this.defaultSepaMandateId = defaultSepaMandateId;
      return this;
    }

    public GsonTypeAdapter setDefaultSepaMandateContent(String defaultSepaMandateContent) {
      this.defaultSepaMandateContent = defaultSepaMandateContent;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SepaMandateResponse object) throws IOException {
      // A null value becomes a JSON null literal rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("sepaMandateId");
      if (object.sepaMandateId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the field into a local once means the null check and the write use the same
        // reference, even if another thread stores the field meanwhile.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sepaMandateId());
      }
      jsonWriter.name("sepaMandateContent");
      if (object.sepaMandateContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.sepaMandateContent());
      }
      jsonWriter.endObject();
    }

    @Override
    public SepaMandateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are copied when read begins, so a missing key falls back to the configured
      // value and setter calls made later do not affect this read.
      String defaultSepaMandateId = this.defaultSepaMandateId;
      String defaultSepaMandateContent = this.defaultSepaMandateContent;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null leaves the default in place instead of overwriting it; e.g.
        // {"sepaMandateId":"m1","sepaMandateContent":null,"extra":5} yields id m1 and the
        // configured content default, and extra is skipped below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "sepaMandateId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultSepaMandateId = stringAdapter.read(jsonReader);
            break;
          }
          case "sepaMandateContent": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultSepaMandateContent = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, and if a known key repeats, the value read last is the
          // one kept.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SepaMandateResponse(
          defaultSepaMandateId,
          defaultSepaMandateContent);
    }
  }
}
