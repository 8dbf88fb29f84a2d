/*
 * Maps ServerInfo to and from a JSON object with two string fields, versionAndroid and
 * versionAndroidMin, and two Price fields, pricePremium and pricePremiumPlus. GsonTypeAdapter
 * sends the strings through one cached String adapter and both prices through one cached Price
 * adapter, and it fetches each from the Gson instance it was given on first use. Reading starts
 * from defaults set through the chained setters and replaces a field only when its key holds a
 * non-null value, so the defaults must be configured before read is called.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ServerInfo extends $$AutoValue_ServerInfo {
  /**
   * Passes all four values to the superclass constructor in declaration order.
   */
  $AutoValue_ServerInfo(
      String versionAndroid,
      String versionAndroidMin,
      Price pricePremium,
      Price pricePremiumPlus) {
    super(versionAndroid, versionAndroidMin, pricePremium, pricePremiumPlus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ServerInfo> {
    private final Gson gson;
    /**
     * Fetched from gson when the first Price field is handled and reused for both price fields in
     * later calls; volatile so the stored adapter is visible across threads.
     */
    private volatile TypeAdapter<Price> priceAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * The four defaults start as null, and read returns them for any key that is absent or null in
     * the input.
     */
    private String defaultVersionAndroid = null;
    private String defaultVersionAndroidMin = null;
    private Price defaultPricePremium = null;
    private Price defaultPricePremiumPlus = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this, so an adapter can be configured in one chained expression before
     * it is used.
     */
    public GsonTypeAdapter setDefaultVersionAndroid(String defaultVersionAndroid) {
      this.defaultVersionAndroid = defaultVersionAndroid;
      return this;
    }

    public GsonTypeAdapter setDefaultVersionAndroidMin(String defaultVersionAndroidMin) {
      this.defaultVersionAndroidMin = defaultVersionAndroidMin;
      return this;
    }

    public GsonTypeAdapter setDefaultPricePremium(Price defaultPricePremium) {
      this.defaultPricePremium = defaultPricePremium;
      return this;
    }

    public GsonTypeAdapter setDefaultPricePremiumPlus(Price defaultPricePremiumPlus) {
      this.defaultPricePremiumPlus = defaultPricePremiumPlus;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ServerInfo object) throws IOException {
      // A null ServerInfo is written as a JSON null literal, and no object is opened.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in a fixed order, and a null field is passed to nullValue rather than
      // being left out here.
      jsonWriter.name("versionAndroid");
      if (object.versionAndroid() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.versionAndroid());
      }
      jsonWriter.name("versionAndroidMin");
      if (object.versionAndroidMin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.versionAndroidMin());
      }
      jsonWriter.name("pricePremium");
      if (object.pricePremium() == null) {
        jsonWriter.nullValue();
      } else {
        // The JSON shape of a price depends entirely on the adapter gson returns for Price; this
        // class only delegates to it.
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(jsonWriter, object.pricePremium());
      }
      jsonWriter.name("pricePremiumPlus");
      if (object.pricePremiumPlus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Price> priceAdapter = this.priceAdapter;
        if (priceAdapter == null) {
          this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
        }
        priceAdapter.write(jsonWriter, object.pricePremiumPlus());
      }
      jsonWriter.endObject();
    }

    @Override
    public ServerInfo read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are copied into locals at the start. For example, after
      // setDefaultVersionAndroidMin("1.0"), the input
      // {"versionAndroid":"2.3","versionAndroidMin":null} gives versionAndroid 2.3,
      // versionAndroidMin 1.0, and both prices null.
      String defaultVersionAndroid = this.defaultVersionAndroid;
      String defaultVersionAndroidMin = this.defaultVersionAndroidMin;
      Price defaultPricePremium = this.defaultPricePremium;
      Price defaultPricePremiumPlus = this.defaultPricePremiumPlus;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so they never override a default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "versionAndroid": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultVersionAndroid = stringAdapter.read(jsonReader);
            break;
          }
          case "versionAndroidMin": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultVersionAndroidMin = stringAdapter.read(jsonReader);
            break;
          }
          case "pricePremium": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            defaultPricePremium = priceAdapter.read(jsonReader);
            break;
          }
          case "pricePremiumPlus": {
            TypeAdapter<Price> priceAdapter = this.priceAdapter;
            if (priceAdapter == null) {
              this.priceAdapter = priceAdapter = gson.getAdapter(Price.class);
            }
            defaultPricePremiumPlus = priceAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including any nested object or array, so extra keys do
          // not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key repeats, the value read last is the one passed here.
      return new AutoValue_ServerInfo(
          defaultVersionAndroid,
          defaultVersionAndroidMin,
          defaultPricePremium,
          defaultPricePremiumPlus);
    }
  }
}
