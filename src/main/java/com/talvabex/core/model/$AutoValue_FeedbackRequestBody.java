/*
 * Serializes a FeedbackRequestBody, five string properties, to a JSON object and reads one back
 * through a nested Gson TypeAdapter keyed by appVersion, emailAddress, emailContent, emailSubject
 * and os. The outer class only forwards the five strings to its superclass constructor in the same
 * order. write emits every key in a fixed order; read starts from per-adapter defaults, overlays
 * whichever known keys carry non-null values, and builds the result with the
 * AutoValue_FeedbackRequestBody constructor. One String adapter, fetched lazily from the Gson
 * instance, serves all five properties in both directions.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_FeedbackRequestBody extends $$AutoValue_FeedbackRequestBody {

  $AutoValue_FeedbackRequestBody(
      String appVersion,
      String emailAddress,
      String emailContent,
      String emailSubject,
      String os) {
    // Argument order must match the superclass constructor; all five are String, so swapping two
    // still compiles but silently mixes the values.
    super(appVersion, emailAddress, emailContent, emailSubject, os);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FeedbackRequestBody> {
    private final Gson gson;
    /**
     * Shared by all five properties; it stays null until the first non-null property is written or
     * the first known non-null key is read.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Every default starts as null, so without a setter call an absent key yields a null property.
     */
    private String defaultAppVersion = null;
    private String defaultEmailAddress = null;
    private String defaultEmailContent = null;
    private String defaultEmailSubject = null;
    private String defaultOs = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this so calls can be chained, for example
     * setDefaultOs(x).setDefaultAppVersion(y); a setter only affects reads made after it.
     */
    public GsonTypeAdapter setDefaultAppVersion(String defaultAppVersion) {
      this.defaultAppVersion = defaultAppVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultEmailAddress(String defaultEmailAddress) {
      this.defaultEmailAddress = defaultEmailAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultEmailContent(String defaultEmailContent) {
      this.defaultEmailContent = defaultEmailContent;
      return this;
    }

    public GsonTypeAdapter setDefaultEmailSubject(String defaultEmailSubject) {
      this.defaultEmailSubject = defaultEmailSubject;
      return this;
    }

    public GsonTypeAdapter setDefaultOs(String defaultOs) {
      this.defaultOs = defaultOs;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FeedbackRequestBody object) throws IOException {
      // A null body is written as a bare JSON null, not as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("appVersion");
      // A null property still gets its key, followed by an explicit null value; the same pattern
      // repeats for the other four keys.
      if (object.appVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.appVersion());
      }
      jsonWriter.name("emailAddress");
      if (object.emailAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.emailAddress());
      }
      jsonWriter.name("emailContent");
      if (object.emailContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.emailContent());
      }
      jsonWriter.name("emailSubject");
      if (object.emailSubject() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.emailSubject());
      }
      jsonWriter.name("os");
      if (object.os() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.os());
      }
      jsonWriter.endObject();
    }

    @Override
    public FeedbackRequestBody read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and gives null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults, so an input of {} yields a body made only of defaults.
      String appVersion = this.defaultAppVersion;
      String emailAddress = this.defaultEmailAddress;
      String emailContent = this.defaultEmailContent;
      String emailSubject = this.defaultEmailSubject;
      String os = this.defaultOs;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a JSON null value is consumed and ignored, so the default stays instead of
        // being overwritten with null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive; for a repeated key the last non-null value
        // wins.
        switch (_name) {
          case "appVersion": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            appVersion = stringAdapter.read(jsonReader);
            break;
          }
          case "emailAddress": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            emailAddress = stringAdapter.read(jsonReader);
            break;
          }
          case "emailContent": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            emailContent = stringAdapter.read(jsonReader);
            break;
          }
          case "emailSubject": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            emailSubject = stringAdapter.read(jsonReader);
            break;
          }
          case "os": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            os = stringAdapter.read(jsonReader);
            break;
          }
          // The value of any other key is skipped, even an object or array, so extra fields do not
          // break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject requires the closing brace, so the object is fully consumed before the result is
      // built.
      jsonReader.endObject();
      return new AutoValue_FeedbackRequestBody(appVersion, emailAddress, emailContent, emailSubject, os);
    }
  }
}
