/*
 * Immutable country record of an int id, a name and an ISO code, plus a Gson TypeAdapter that maps
 * it to and from a JSON object. The adapter writes the code under the key "code" and reads it back
 * from the same key, so the JSON name differs from the accessor countryISO. Reading collects the
 * three values into locals and builds the object from them only after the whole JSON object has
 * been consumed.
 */
package com.talvabex.shared.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Country extends Country {
  private final int id;
  private final String name;
  private final String countryISO;

  $AutoValue_Country(
      int id,
      String name,
      String countryISO) {
    this.id = id;
    // name and countryISO reject null with a NullPointerException naming the field; id is a
    // primitive and cannot be null.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (countryISO == null) {
      throw new NullPointerException("Null countryISO");
    }
    this.countryISO = countryISO;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String countryISO() {
    return countryISO;
  }

  @Override
  public String toString() {
    return "Country{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "countryISO=" + countryISO
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Country) {
      Country that = (Country) o;
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.countryISO == null) ? (that.countryISO() == null) : this.countryISO.equals(that.countryISO()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The id is XORed in unchanged, since an int is already its own hash.
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (countryISO == null) ? 0 : this.countryISO.hashCode();
    return h$;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Country> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> countryISOAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.countryISOAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Country object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // countryISO goes out under "code", the same key that read expects.
      jsonWriter.name("code");
      countryISOAdapter.write(jsonWriter, object.countryISO());
      jsonWriter.endObject();
    }

    @Override
    public Country read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields a null Country instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the values kept when a key is missing or null: id becomes 0 and both strings
      // stay null.
      int id = 0;
      String name = null;
      String countryISO = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so a null field behaves like an absent one and
        // keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "code": {
            countryISO = countryISOAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields do not break parsing; a repeated key
            // overwrites the earlier value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The strings are still null here when "name" or "code" was absent or null in the JSON.
      return new AutoValue_Country(id, name, countryISO);
    }
  }
}
