/*
 * Serialises ParkingStartStopInitArgs to a JSON object with the keys poiId, lpn, ownershipType and
 * userLocation, and parses such objects back. write emits every key in that order. read starts
 * from per-adapter defaults, overwrites them with non-null values under known keys, and constructs
 * an AutoValue_ParkingStartStopInitArgs. The String and LatLng adapters are fetched from the
 * injected Gson on first use and cached in volatile fields shared by both methods.
 */
package com.talvabex.core.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ParkingStartStopInitArgs extends $$AutoValue_ParkingStartStopInitArgs {
  /**
   * Hands the four components unchanged to the superclass constructor.
   */
  $AutoValue_ParkingStartStopInitArgs(final String poiId, final String lpn,
      final String ownershipType, final LatLng userLocation) {
    super(poiId, lpn, ownershipType, userLocation);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ParkingStartStopInitArgs> {

    private final Gson gson;

    private volatile TypeAdapter<String> stringAdapter;

    /**
     * The location is converted by whatever adapter the injected Gson provides for LatLng, so that
     * adapter, not this class, decides its JSON shape.
     */
    private volatile TypeAdapter<LatLng> latLngAdapter;

    /**
     * Defaults stay null until a setter changes them, and read returns them for absent or null
     * keys.
     */
    private String defaultPoiId = null;

    private String defaultLpn = null;

    private String defaultOwnershipType = null;

    private LatLng defaultUserLocation = null;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public GsonTypeAdapter setDefaultPoiId(String defaultPoiId) {
      this.defaultPoiId = defaultPoiId;
      return this;
    }

    public GsonTypeAdapter setDefaultLpn(String defaultLpn) {
      this.defaultLpn = defaultLpn;
      return this;
    }

    public GsonTypeAdapter setDefaultOwnershipType(String defaultOwnershipType) {
      this.defaultOwnershipType = defaultOwnershipType;
      return this;
    }

    /**
     * Like the other setters, this returns this for chaining and affects only reads that start
     * after the call.
     */
    public GsonTypeAdapter setDefaultUserLocation(LatLng defaultUserLocation) {
      this.defaultUserLocation = defaultUserLocation;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ParkingStartStopInitArgs object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("poiId");
      if (object.poiId() == null) {
        jsonWriter.nullValue();
      } else {
        // The cached adapter is copied to a local before the null check, so a concurrent store to
        // the volatile field cannot change it between the check and the call.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.poiId());
      }
      jsonWriter.name("lpn");
      if (object.lpn() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.lpn());
      }
      jsonWriter.name("ownershipType");
      if (object.ownershipType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.ownershipType());
      }
      jsonWriter.name("userLocation");
      // A null location produces JSON null instead of passing null to the LatLng adapter.
      if (object.userLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<LatLng> latLngAdapter = this.latLngAdapter;
        if (latLngAdapter == null) {
          this.latLngAdapter = latLngAdapter = gson.getAdapter(LatLng.class);
        }
        latLngAdapter.write(jsonWriter, object.userLocation());
      }
      jsonWriter.endObject();
    }

    @Override
    public ParkingStartStopInitArgs read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the token is neither null (handled above) nor the start of an
      // object, so an array or string here fails the read.
      jsonReader.beginObject();
      String poiId = this.defaultPoiId;
      String lpn = this.defaultLpn;
      String ownershipType = this.defaultOwnershipType;
      LatLng userLocation = this.defaultUserLocation;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped: for input {"lpn":null,"poiId":"p1"} with
        // defaultLpn set, lpn keeps its default and poiId becomes p1.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "poiId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            poiId = stringAdapter.read(jsonReader);
            continue;
          }
          case "lpn": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            lpn = stringAdapter.read(jsonReader);
            continue;
          }
          case "ownershipType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            ownershipType = stringAdapter.read(jsonReader);
            continue;
          }
          case "userLocation": {
            TypeAdapter<LatLng> latLngAdapter = this.latLngAdapter;
            if (latLngAdapter == null) {
              this.latLngAdapter = latLngAdapter = gson.getAdapter(LatLng.class);
            }
            userLocation = latLngAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Any other key has its value skipped, so input with extra fields still parses.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The parsed values are passed in constructor parameter order; the three Strings share a
      // type, so a reordering would still compile but would mix up the fields.
      return new AutoValue_ParkingStartStopInitArgs(poiId, lpn, ownershipType, userLocation);
    }
  }
}
