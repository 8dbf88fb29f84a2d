/*
 * Converts patch operations made of op, path and value to and from JSON through Gson. The nested
 * type adapter writes each operation as an object with all three keys. It reads such an object
 * into a new instance, starting from configurable defaults that any present, non-null key
 * overrides. String and Object adapters are fetched from the supplied Gson on first use and cached
 * for later calls.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.annotation.Nullable;

final class AutoValue_PatchOperation extends $AutoValue_PatchOperation {

  AutoValue_PatchOperation(
      String op,
      String path,
      @Nullable Object value) {
    super(op, path, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PatchOperation> {

    private final Gson gson;
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Object> object_adapter;
    /**
     * These are the fallbacks for fields whose key is missing or JSON null. They start as null and
     * are set through the chaining setters, which change this adapter for every later read.
     */
    private String defaultOp = null;
    private String defaultPath = null;
    private Object defaultValue = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultOp(String defaultOp) {
      this.defaultOp = defaultOp;
      return this;
    }

    public GsonTypeAdapter setDefaultPath(String defaultPath) {
      this.defaultPath = defaultPath;
      return this;
    }

    public GsonTypeAdapter setDefaultValue(Object defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PatchOperation object) throws IOException {
      // A null operation becomes a bare JSON null rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("op");
      // Each key is always written, so a null path gives "path":null instead of leaving the key
      // out.
      if (object.op() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is read once into a local, so the call below uses a non-null adapter even if
        // another thread sets the volatile field meanwhile. A race at worst fetches the adapter
        // from Gson twice.
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.op());
      }
      jsonWriter.name("path");
      if (object.path() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
        this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.path());
      }
      jsonWriter.name("value");
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Object> object_adapter = this.object_adapter;
        if (object_adapter == null) {
        this.object_adapter = object_adapter = gson.getAdapter(Object.class);
        }
        object_adapter.write(jsonWriter, object.value());
      }
      jsonWriter.endObject();
    }

    @Override
    public PatchOperation read(JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields null instead of an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are copied into locals so that one read cannot change the configured values.
      // Each key found below replaces its local.
      String defaultOp = this.defaultOp;
      String defaultPath = this.defaultPath;
      Object defaultValue = this.defaultValue;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key holding JSON null is consumed and skipped, so the default survives. With
        // defaultPath set to "/a", {"path":null} still yields path "/a".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "op": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultOp = string_adapter.read(jsonReader);
            continue;
          }
          case "path": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultPath = string_adapter.read(jsonReader);
            continue;
          }
          case "value": {
            TypeAdapter<Object> object_adapter = this.object_adapter;
            if (object_adapter == null) {
              this.object_adapter = object_adapter = gson.getAdapter(Object.class);
            }
            defaultValue = object_adapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped whole, including any nested objects or arrays.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // A missing key with no default leaves its field null, since nothing here demands op or
      // path.
      return new AutoValue_PatchOperation(defaultOp, defaultPath, defaultValue);
    }
  }

}
