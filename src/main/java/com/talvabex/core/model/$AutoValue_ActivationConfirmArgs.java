/*
 * Gson serialization for ActivationConfirmArgs, whose only field is a confirmation code carried
 * under the JSON key "code". read walks the object into a local variable that starts from a
 * configurable default, then builds an AutoValue_ActivationConfirmArgs from it. write emits the
 * same single key. The String adapter is fetched from Gson on its first use and cached for later
 * reads and writes.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ActivationConfirmArgs extends $$AutoValue_ActivationConfirmArgs {

  $AutoValue_ActivationConfirmArgs(
      String confirmationCode) {
    super(confirmationCode);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ActivationConfirmArgs> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Value used when the JSON has no "code" key or gives it as null. It stays null unless the
     * setter is called.
     */
    private String defaultConfirmationCode = null;
    

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this so the call can be chained. read copies the default when it starts, so a change
     * affects only reads that begin afterwards.
     */
    public GsonTypeAdapter setDefaultConfirmationCode(String defaultConfirmationCode) {
      this.defaultConfirmationCode = defaultConfirmationCode;
      return this;
    }

    @Override
    public ActivationConfirmArgs read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        String defaultConfirmationCode = this.defaultConfirmationCode;
        
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // A JSON null is consumed and skipped, so it leaves the current value in place instead
            // of overwriting it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "code": {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                    }
                    // If "code" appears more than once, the last non-null value wins.
                    defaultConfirmationCode = stringAdapter.read(jsonReader);
                    break;
                }
                default: {
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not break parsing.
                    jsonReader.skipValue();
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_ActivationConfirmArgs(
            defaultConfirmationCode);
    }

    @Override
    public void write(JsonWriter jsonWriter, ActivationConfirmArgs object) throws IOException {
      if (object == null) {
          jsonWriter.nullValue();
          return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // The "code" key is always written, with an explicit null when the code is missing.
      if (object.confirmationCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.confirmationCode());
      }
      jsonWriter.endObject();
    }
  }
}
