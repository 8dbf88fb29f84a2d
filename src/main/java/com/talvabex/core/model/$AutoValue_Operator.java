/*
 * Converts Operator values to and from JSON objects using Gson's streaming API. write emits six
 * keys in a fixed order. read starts from per-adapter defaults, replaces them with values found
 * under keys it recognises, and builds an AutoValue_Operator from the result. Adapters for String,
 * Boolean and List<String> are looked up from the injected Gson on first use and cached in
 * volatile fields that both directions share. Set defaults through the chained setters before
 * calling read, because each read copies them at its start.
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

abstract class $AutoValue_Operator extends $$AutoValue_Operator {
  /**
   * Passes every component unchanged to the superclass constructor, in the same order as the
   * parameters.
   */
  $AutoValue_Operator(final String id, final String name, final String code,
      final String mcc, final boolean isBillable, final List<String> mobileNetworkCodes) {
    super(id, name, code, mcc, isBillable, mobileNetworkCodes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Operator> {

    private final Gson gson;

    /**
     * Filled lazily by both write and read. Each use copies the field to a local, looks the
     * adapter up if it is still null, then stores it, so two racing threads at worst both do the
     * lookup and one result remains.
     */
    private volatile TypeAdapter<String> stringAdapter;

    private volatile TypeAdapter<List<String>> listStringAdapter;

    private volatile TypeAdapter<Boolean> booleanAdapter;

    /**
     * Defaults start as null or false, and read returns them for keys that are absent or given as
     * JSON null.
     */
    private String defaultId = null;

    private String defaultName = null;

    private String defaultCode = null;

    private String defaultMcc = null;

    private boolean defaultIsBillable = false;

    private List<String> defaultMobileNetworkCodes = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this so defaults can be chained after construction; a changed default
     * affects every later read on this instance.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    public GsonTypeAdapter setDefaultMcc(String defaultMcc) {
      this.defaultMcc = defaultMcc;
      return this;
    }

    public GsonTypeAdapter setDefaultIsBillable(boolean defaultIsBillable) {
      this.defaultIsBillable = defaultIsBillable;
      return this;
    }

    public GsonTypeAdapter setDefaultMobileNetworkCodes(List<String> defaultMobileNetworkCodes) {
      this.defaultMobileNetworkCodes = defaultMobileNetworkCodes;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Operator object) throws IOException {
      // A null Operator becomes a bare JSON null rather than an empty object, which matches read's
      // handling of a NULL token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Null components are written as JSON null; whether the key then appears in the output
      // depends on the writer's serializeNulls setting.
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
      jsonWriter.name("mcc");
      if (object.mcc() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.mcc());
      }
      // The JSON key is billable, not isBillable, and read uses the same key, so the two must
      // change together.
      jsonWriter.name("billable");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      // isBillable is a primitive boolean, so unlike the other components it needs no null branch
      // and is always written as true or false.
      booleanAdapter.write(jsonWriter, object.isBillable());
      jsonWriter.name("mobileNetworkCodes");
      if (object.mobileNetworkCodes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
        if (listStringAdapter == null) {
          // TypeToken.getParameterized yields an untyped token, so the adapter must be cast to the
          // List<String> type.
          this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        listStringAdapter.write(jsonWriter, object.mobileNetworkCodes());
      }
      jsonWriter.endObject();
    }

    @Override
    public Operator read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults, so a missing key leaves the default in place; for input
      // {"name":"A"} with defaultId "x", the result has id "x" and name "A".
      String id = this.defaultId;
      String name = this.defaultName;
      String code = this.defaultCode;
      String mcc = this.defaultMcc;
      boolean isBillable = this.defaultIsBillable;
      List<String> mobileNetworkCodes = this.defaultMobileNetworkCodes;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored rather than assigned, so {"id":null} keeps the
        // default id instead of clearing it; this also keeps null away from the unboxing of the
        // billable value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key is read again, and the last value wins.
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
          case "code": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            code = stringAdapter.read(jsonReader);
            continue;
          }
          case "mcc": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            mcc = stringAdapter.read(jsonReader);
            continue;
          }
          case "billable": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            isBillable = booleanAdapter.read(jsonReader);
            continue;
          }
          case "mobileNetworkCodes": {
            TypeAdapter<List<String>> listStringAdapter = this.listStringAdapter;
            if (listStringAdapter == null) {
              this.listStringAdapter = listStringAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            mobileNetworkCodes = listStringAdapter.read(jsonReader);
            continue;
          }
          default: {
            // An unknown key has its whole value skipped, including nested objects or arrays, so
            // extra fields in the input do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order; reordering them would silently swap
      // the same-typed String fields.
      return new AutoValue_Operator(id, name, code, mcc, isBillable, mobileNetworkCodes);
    }
  }
}
