/*
 * Maps SubscriptionAvailability to and from a JSON object whose keys are the upper-case names
 * GERMANY, ITALY, AUSTRIA and SPAIN, each holding a boolean. GsonTypeAdapter writes all four flags
 * every time and reads them through one Boolean adapter cached from its Gson instance. Any flag
 * whose key is missing or null falls back to a default; the chained setters set that default, and
 * otherwise it is false.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SubscriptionAvailability extends $$AutoValue_SubscriptionAvailability {
  /**
   * Passes the four flags to the superclass constructor in the order Germany, Italy, Austria,
   * Spain.
   */
  $AutoValue_SubscriptionAvailability(
      boolean germanyEnabled,
      boolean italyEnabled,
      boolean austriaEnabled,
      boolean spainEnabled) {
    super(germanyEnabled, italyEnabled, austriaEnabled, spainEnabled);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubscriptionAvailability> {
    private final Gson gson;
    /**
     * One Boolean adapter serves all four keys; it is fetched on first use and kept in this
     * volatile field for later calls.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * These are primitive fields, so the defaults start at false rather than null, and read can
     * never produce a null flag.
     */
    private boolean defaultGermanyEnabled = false;
    private boolean defaultItalyEnabled = false;
    private boolean defaultAustriaEnabled = false;
    private boolean defaultSpainEnabled = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * The setters return this for chaining and must run before read, because read copies the
     * defaults when it starts.
     */
    public GsonTypeAdapter setDefaultGermanyEnabled(boolean defaultGermanyEnabled) {
      this.defaultGermanyEnabled = defaultGermanyEnabled;
      return this;
    }

    public GsonTypeAdapter setDefaultItalyEnabled(boolean defaultItalyEnabled) {
      this.defaultItalyEnabled = defaultItalyEnabled;
      return this;
    }

    public GsonTypeAdapter setDefaultAustriaEnabled(boolean defaultAustriaEnabled) {
      this.defaultAustriaEnabled = defaultAustriaEnabled;
      return this;
    }

    public GsonTypeAdapter setDefaultSpainEnabled(boolean defaultSpainEnabled) {
      this.defaultSpainEnabled = defaultSpainEnabled;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, SubscriptionAvailability object) throws IOException {
      // A null object becomes a JSON null; otherwise all four keys are always written, with no
      // null branch per field, since the flags are primitives.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON keys differ from the accessor names: isGermanyEnabled is written under GERMANY,
      // and likewise for the other three.
      jsonWriter.name("GERMANY");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      // The primitive result is boxed to Boolean for the adapter.
      booleanAdapter.write(jsonWriter, object.isGermanyEnabled());
      jsonWriter.name("ITALY");
      // Each block re-reads the shared field, so once the first block has stored the adapter, the
      // later checks find it non-null.
      TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
      if (booleanAdapter1 == null) {
        this.booleanAdapter = booleanAdapter1 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter1.write(jsonWriter, object.isItalyEnabled());
      jsonWriter.name("AUSTRIA");
      TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        this.booleanAdapter = booleanAdapter2 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter2.write(jsonWriter, object.isAustriaEnabled());
      jsonWriter.name("SPAIN");
      TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
      if (booleanAdapter3 == null) {
        this.booleanAdapter = booleanAdapter3 = gson.getAdapter(Boolean.class);
      }
      booleanAdapter3.write(jsonWriter, object.isSpainEnabled());
      jsonWriter.endObject();
    }

    @Override
    public SubscriptionAvailability read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start from the defaults. For example, the input
      // {"GERMANY":true,"SPAIN":null,"FRANCE":true} with no setters called gives Germany true and
      // Italy, Austria and Spain false, and FRANCE is skipped.
      boolean defaultGermanyEnabled = this.defaultGermanyEnabled;
      boolean defaultItalyEnabled = this.defaultItalyEnabled;
      boolean defaultAustriaEnabled = this.defaultAustriaEnabled;
      boolean defaultSpainEnabled = this.defaultSpainEnabled;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON null here matters because the adapter's Boolean result is unboxed into a
        // primitive below, where a null would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "GERMANY": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // The Boolean result is unboxed into the primitive local.
            defaultGermanyEnabled = booleanAdapter.read(jsonReader);
            break;
          }
          case "ITALY": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultItalyEnabled = booleanAdapter.read(jsonReader);
            break;
          }
          case "AUSTRIA": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultAustriaEnabled = booleanAdapter.read(jsonReader);
            break;
          }
          case "SPAIN": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            defaultSpainEnabled = booleanAdapter.read(jsonReader);
            break;
          }
          // Matching is case-sensitive, so a key such as germany in lower case is skipped like any
          // unknown key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SubscriptionAvailability(
          defaultGermanyEnabled,
          defaultItalyEnabled,
          defaultAustriaEnabled,
          defaultSpainEnabled);
    }
  }
}
