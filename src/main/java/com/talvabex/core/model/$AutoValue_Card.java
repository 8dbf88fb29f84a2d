/*
 * Holds a card record as four strings and converts it to and from a JSON object through the nested
 * TypeAdapter. The constructor only passes the four values on to $$AutoValue_Card. Writing emits
 * the keys id, status, cardNumber and expirationMonth in that fixed order. Reading starts each
 * field from a configurable default, overwrites it from matching keys and builds an
 * AutoValue_Card. A single String adapter from the Gson instance is fetched on first need and
 * shared by every field in both directions.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Card extends $$AutoValue_Card {

  $AutoValue_Card(
      String id,
      String status,
      String cardNumber,
      String expirationMonth) {
    super(id, status, cardNumber, expirationMonth);
  }

  /**
   * Defaults set through the setters apply only to read, and only to fields that are absent or
   * JSON null; write ignores them. Each setter returns this so calls can be chained before the
   * adapter is used.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Card> {
    private final Gson gson;
    /**
     * Stays null until the first string is written or read, then is reused. It is volatile so a
     * value stored by one thread is seen by others; if two threads race, each simply fetches the
     * adapter from Gson.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultId = null;
    private String defaultStatus = null;
    private String defaultCardNumber = null;
    private String defaultExpirationMonth = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultCardNumber(String defaultCardNumber) {
      this.defaultCardNumber = defaultCardNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultExpirationMonth(String defaultExpirationMonth) {
      this.defaultExpirationMonth = defaultExpirationMonth;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Card object) throws IOException {
      // A null Card becomes a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local so it is read once per use; the same pattern
        // repeats for every field below.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.status());
      }
      jsonWriter.name("cardNumber");
      if (object.cardNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cardNumber());
      }
      jsonWriter.name("expirationMonth");
      if (object.expirationMonth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.expirationMonth());
      }
      jsonWriter.endObject();
    }

    @Override
    public Card read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null Card, not an object filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: with no defaults set, {"id":"7","status":null,"extra":1} gives id "7", status
      // null from its default, and the other two fields null.
      String id = this.defaultId;
      String status = this.defaultStatus;
      String cardNumber = this.defaultCardNumber;
      String expirationMonth = this.defaultExpirationMonth;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so the field keeps its default instead of
        // being overwritten with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "status": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            status = stringAdapter.read(jsonReader);
            break;
          }
          case "cardNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            cardNumber = stringAdapter.read(jsonReader);
            break;
          }
          case "expirationMonth": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            expirationMonth = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // For an unknown key the whole value is skipped, nested objects included, so extra
            // fields do not fail the read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Fields that never appeared keep the defaults taken at the start.
      return new AutoValue_Card(id, status, cardNumber, expirationMonth);
    }
  }
}
