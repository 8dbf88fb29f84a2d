/*
 * Converts UserMessage values to and from JSON objects with the keys id, status, title,
 * htmlContent, validFrom and validTo. write emits each key in that fixed order. It passes strings
 * and dates to delegate adapters that it fetches from the supplied Gson on first use and caches in
 * volatile fields, which read shares. read starts every field from a default that the chained
 * setters can change, replaces it with each non-null value found, skips unknown keys and then
 * builds an AutoValue_UserMessage. The defaults affect reading only, and write never looks at
 * them.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Adds no state: the constructor passes its six values, in the same order, straight to
 * $$AutoValue_UserMessage.
 */
abstract class $AutoValue_UserMessage extends $$AutoValue_UserMessage {

  $AutoValue_UserMessage(
      String id,
      String status,
      String title,
      String htmlContent,
      Date validFrom,
      Date validTo) {
    super(id, status, title, htmlContent, validFrom, validTo);
  }

  /**
   * Keeps no per-call state, so one instance can serve many reads and writes; only the cached
   * delegate adapters and the defaults persist between calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserMessage> {
    private final Gson gson;
    /**
     * Filled lazily: each use copies the field to a local, asks gson only if it is still null, and
     * stores the result. If two threads race here, each fetches an adapter, the later store wins,
     * and either one is used.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Date> date_adapter;
    /**
     * Null unless a setter changes it; read copies these into its locals at the start of each
     * call, so a setter affects only reads that begin afterwards.
     */
    private String defaultId = null;
    private String defaultStatus = null;
    private String defaultTitle = null;
    private String defaultHtmlContent = null;
    private Date defaultValidFrom = null;
    private Date defaultValidTo = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Returns this so setters chain, as in new
     * GsonTypeAdapter(gson).setDefaultStatus(s).setDefaultTitle(t).
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultHtmlContent(String defaultHtmlContent) {
      this.defaultHtmlContent = defaultHtmlContent;
      return this;
    }

    public GsonTypeAdapter setDefaultValidFrom(Date defaultValidFrom) {
      this.defaultValidFrom = defaultValidFrom;
      return this;
    }

    public GsonTypeAdapter setDefaultValidTo(Date defaultValidTo) {
      this.defaultValidTo = defaultValidTo;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserMessage object) throws IOException {
      // A null message becomes a JSON null rather than an empty object, and read turns that null
      // back into a null message.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each key is named before its value; for a null field nullValue follows, and JsonWriter
      // drops such a name and value pair when its serializeNulls setting is off.
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.status());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.title());
      }
      jsonWriter.name("htmlContent");
      if (object.htmlContent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.htmlContent());
      }
      // Dates go through the Date adapter that gson is configured with, so their JSON form depends
      // on that Gson setup, not on this class.
      jsonWriter.name("validFrom");
      if (object.validFrom() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> date_adapter = this.date_adapter;
        if (date_adapter == null) {
          date_adapter = gson.getAdapter(Date.class);
          this.date_adapter = date_adapter;
        }
        date_adapter.write(jsonWriter, object.validFrom());
      }
      jsonWriter.name("validTo");
      if (object.validTo() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Date> date_adapter = this.date_adapter;
        if (date_adapter == null) {
          date_adapter = gson.getAdapter(Date.class);
          this.date_adapter = date_adapter;
        }
        date_adapter.write(jsonWriter, object.validTo());
      }
      jsonWriter.endObject();
    }

    @Override
    public UserMessage read(JsonReader jsonReader) throws IOException {
      // nextNull consumes the null token, so the enclosing reader stays positioned correctly for
      // whatever follows.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys missing from the JSON leave these defaults in place, so an empty object {} gives a
      // message whose six fields all hold the configured defaults.
      String id = this.defaultId;
      String status = this.defaultStatus;
      String title = this.defaultTitle;
      String htmlContent = this.defaultHtmlContent;
      Date validFrom = this.defaultValidFrom;
      Date validTo = this.defaultValidTo;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null also keeps the default: after setDefaultTitle("T"), the input
        // {"title":null} yields title T, not null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may come in any order; if one repeats, the later value overwrites the earlier.
        switch (_name) {
          case "id": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            id = string_adapter.read(jsonReader);
            continue;
          }
          case "status": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            status = string_adapter.read(jsonReader);
            continue;
          }
          case "title": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            title = string_adapter.read(jsonReader);
            continue;
          }
          case "htmlContent": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              string_adapter = gson.getAdapter(String.class);
              this.string_adapter = string_adapter;
            }
            htmlContent = string_adapter.read(jsonReader);
            continue;
          }
          case "validFrom": {
            TypeAdapter<Date> date_adapter = this.date_adapter;
            if (date_adapter == null) {
              date_adapter = gson.getAdapter(Date.class);
              this.date_adapter = date_adapter;
            }
            validFrom = date_adapter.read(jsonReader);
            continue;
          }
          case "validTo": {
            TypeAdapter<Date> date_adapter = this.date_adapter;
            if (date_adapter == null) {
              date_adapter = gson.getAdapter(Date.class);
              this.date_adapter = date_adapter;
            }
            validTo = date_adapter.read(jsonReader);
            continue;
          }
          // Unknown keys are consumed with skipValue, which also skips nested objects and arrays,
          // so extra keys do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // endObject must come after the loop to consume the closing brace; the collected values,
      // defaults included, then go to the AutoValue_UserMessage constructor.
      return new AutoValue_UserMessage(id, status, title, htmlContent, validFrom, validTo);
    }
  }
}
