/*
 * Reads and writes OperatorCountry values as JSON objects using Gson's streaming API, with a
 * nested list of operators. write emits five keys in a fixed order. read starts from configurable
 * defaults, replaces them with non-null values found under known keys, and builds an
 * AutoValue_OperatorCountry. The String and List<Operator> adapters are fetched from the injected
 * Gson on first use and cached in volatile fields shared by write and read, and the chained
 * default setters take effect on the next read.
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

abstract class $AutoValue_OperatorCountry extends $$AutoValue_OperatorCountry {
  /**
   * Forwards all five components unchanged to the superclass constructor.
   */
  $AutoValue_OperatorCountry(final String id, final String name, final String countryIso,
      final String phonePrefix, final List<Operator> operators) {
    super(id, name, countryIso, phonePrefix, operators);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OperatorCountry> {

    private final Gson gson;

    private volatile TypeAdapter<String> stringAdapter;

    /**
     * Resolved through the same Gson, so each nested Operator is handled by whatever adapter that
     * Gson instance has for Operator.
     */
    private volatile TypeAdapter<List<Operator>> listOperatorAdapter;

    /**
     * read uses these values for keys that are missing or null in the input; all of them start as
     * null.
     */
    private String defaultId = null;

    private String defaultName = null;

    private String defaultCountryIso = null;

    private String defaultPhonePrefix = null;

    private List<Operator> defaultOperators = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultCountryIso(String defaultCountryIso) {
      this.defaultCountryIso = defaultCountryIso;
      return this;
    }

    public GsonTypeAdapter setDefaultPhonePrefix(String defaultPhonePrefix) {
      this.defaultPhonePrefix = defaultPhonePrefix;
      return this;
    }

    /**
     * The list is stored as given, and read passes this reference to the constructor for every
     * object built without an operators key.
     */
    public GsonTypeAdapter setDefaultOperators(List<Operator> defaultOperators) {
      this.defaultOperators = defaultOperators;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OperatorCountry object) throws IOException {
      // A null country is written as a JSON null token, which read turns back into null.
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
      // countryIso is stored under the key iso3166a2 in both directions, so read skips any JSON
      // key named countryIso.
      jsonWriter.name("iso3166a2");
      if (object.countryIso() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.countryIso());
      }
      jsonWriter.name("phonePrefix");
      if (object.phonePrefix() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.phonePrefix());
      }
      jsonWriter.name("operators");
      // A null list is written as JSON null, while an empty list goes to the list adapter and is
      // written as [].
      if (object.operators() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Operator>> listOperatorAdapter = this.listOperatorAdapter;
        if (listOperatorAdapter == null) {
          // The cast is needed because getParameterized returns an untyped token.
          this.listOperatorAdapter = listOperatorAdapter = (TypeAdapter<List<Operator>>) gson.getAdapter(TypeToken.getParameterized(List.class, Operator.class));
        }
        listOperatorAdapter.write(jsonWriter, object.operators());
      }
      jsonWriter.endObject();
    }

    @Override
    public OperatorCountry read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Example: with defaultPhonePrefix set and input {"iso3166a2":"FR","phonePrefix":null},
      // countryIso becomes FR and phonePrefix keeps the default, because nulls are skipped below.
      String id = this.defaultId;
      String name = this.defaultName;
      String countryIso = this.defaultCountryIso;
      String phonePrefix = this.defaultPhonePrefix;
      List<Operator> operators = this.defaultOperators;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens before the switch means a JSON null can never clear a field that
        // has a non-null default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            continue;
          }
          case "iso3166a2": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            countryIso = stringAdapter.read(jsonReader);
            continue;
          }
          case "phonePrefix": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            phonePrefix = stringAdapter.read(jsonReader);
            continue;
          }
          case "operators": {
            TypeAdapter<List<Operator>> listOperatorAdapter = this.listOperatorAdapter;
            if (listOperatorAdapter == null) {
              this.listOperatorAdapter = listOperatorAdapter = (TypeAdapter<List<Operator>>) gson.getAdapter(TypeToken.getParameterized(List.class, Operator.class));
            }
            // The whole array goes to the list adapter, which reads each element with Gson's
            // adapter for Operator; the null check above covers only the operators value itself,
            // not its elements.
            operators = listOperatorAdapter.read(jsonReader);
            continue;
          }
          default: {
            // The value under an unrecognised key is skipped whole, so the reader is left at the
            // next key.
            jsonReader.skipValue();
          }
        }
      }
      // This must run before returning so the caller's reader is left just after this object's
      // closing brace.
      jsonReader.endObject();
      return new AutoValue_OperatorCountry(id, name, countryIso, phonePrefix, operators);
    }
  }
}
