/*
 * Converts Poi values to and from JSON with Gson, and passes all eleven Poi properties up to the
 * parent constructor unchanged. The nested adapter writes ten of the properties under fixed keys
 * and reads them back, starting each from a configurable default so that absent keys or JSON-null
 * values keep that default. The availability property is never written or read, so every parsed
 * Poi gets the adapter's defaultAvailability. Nested adapters for String, Double, Float, the
 * PoiGeoObject list and PoiMetaData are fetched from the shared Gson on first use and cached in
 * fields that write and read share.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.talvabex.core.model.PredictionItem.Availability;

import java.io.IOException;
import java.util.List;

/**
 * Sits between the parent value class and the concrete AutoValue_Poi that read instantiates; it
 * adds no state, only the constructor pass-through.
 */
@SuppressWarnings("unused")
abstract class $AutoValue_Poi extends $$AutoValue_Poi {
  /**
   * Argument order must match both the parent constructor and the call in read, because
   * neighbouring parameters share types (three Strings, then two doubles, then two Strings), so a
   * swap would still compile.
   */
  $AutoValue_Poi(
      String id,
      String name,
      String poiType,
      double latitude,
      double longitude,
      String parkingObjectId,
      String provider,
      float priceInfo,
      List<PoiGeoObject> geoObjects,
      PoiMetaData metaData,
      Availability availability) {
    super(
        id,
        name,
        poiType,
        latitude,
        longitude,
        parkingObjectId,
        provider,
        priceInfo,
        geoObjects,
        metaData,
        availability);
  }

  /**
   * Each setter returns this so defaults can be chained after construction. The defaults are
   * copied into locals at the start of every read call, so a change affects only later parses, and
   * write never consults them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Poi> {
    private final Gson gson;

    /**
     * Cached nested adapters start null and are filled lazily from gson. They are volatile so a
     * value stored by one thread is seen by others; racing first uses may each look one up, and
     * the last store wins.
     */
    private volatile TypeAdapter<Double> doubleAdapter;

    private volatile TypeAdapter<Float> floatAdapter;

    private volatile TypeAdapter<List<PoiGeoObject>> listPoiGeoObjectAdapter;

    private volatile TypeAdapter<String> stringAdapter;

    private volatile TypeAdapter<PoiMetaData> poiMetaDataAdapter;

    /**
     * Fallbacks for read: each local starts from its default and is replaced only when its key
     * appears with a non-null value, e.g. input without a latitude key yields latitude 0.0.
     */
    private String defaultId = null;

    private String defaultName = null;

    private String defaultPoiType = null;

    private double defaultLatitude = 0.0;

    private double defaultLongitude = 0.0;

    private String defaultParkingObjectId = null;

    private String defaultProvider = null;

    private float defaultPriceInfo = 0.0f;

    private List<PoiGeoObject> defaultGeoObjects = null;

    private PoiMetaData defaultMetaData = null;

    /**
     * Set by the constructor or its setter and used only as the availability of each parsed Poi,
     * since no JSON key maps to it.
     */
    private Availability defaultAvailability = null;

    public GsonTypeAdapter(Gson gson, Availability defaultAvailability) {
      this.gson = gson;
      this.defaultAvailability = defaultAvailability;
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultPoiType(String defaultPoiType) {
      this.defaultPoiType = defaultPoiType;
      return this;
    }

    public GsonTypeAdapter setDefaultLatitude(double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    public GsonTypeAdapter setDefaultParkingObjectId(String defaultParkingObjectId) {
      this.defaultParkingObjectId = defaultParkingObjectId;
      return this;
    }

    public GsonTypeAdapter setDefaultProvider(String defaultProvider) {
      this.defaultProvider = defaultProvider;
      return this;
    }

    public GsonTypeAdapter setDefaultPriceInfo(float defaultPriceInfo) {
      this.defaultPriceInfo = defaultPriceInfo;
      return this;
    }

    public GsonTypeAdapter setDefaultGeoObjects(List<PoiGeoObject> defaultGeoObjects) {
      this.defaultGeoObjects = defaultGeoObjects;
      return this;
    }

    public GsonTypeAdapter setDefaultMetaData(PoiMetaData defaultMetaData) {
      this.defaultMetaData = defaultMetaData;
      return this;
    }

    public GsonTypeAdapter setDefaultAvailability(Availability defaultAvailability) {
      this.defaultAvailability = defaultAvailability;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Poi object) throws IOException {
      // A null Poi becomes a JSON null literal rather than an empty object, matching read, which
      // returns null for that token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order, and null reference properties are written as explicit
      // JSON nulls, so every key except availability is always present.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.name());
      }
      // poiType is written under the key "type", and read maps "type" back to poiType.
      jsonWriter.name("type");
      if (object.poiType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.poiType());
      }
      jsonWriter.name("latitude");
      // The primitive coordinates are boxed for the Double adapter and always written; Gson's
      // Double adapter rejects NaN or infinite values unless the Gson instance allows special
      // floating-point values.
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.longitude());
      jsonWriter.name("parkingObjectId");
      if (object.parkingObjectId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.parkingObjectId());
      }
      jsonWriter.name("provider");
      if (object.provider() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.provider());
      }
      jsonWriter.name("priceInfo");
      // priceInfo is a primitive float, so it is always written, as 0.0 rather than null when
      // unset.
      TypeAdapter<Float> floatAdapter = this.floatAdapter;
      if (floatAdapter == null) {
        floatAdapter = this.floatAdapter = gson.getAdapter(Float.class);
      }
      floatAdapter.write(jsonWriter, object.priceInfo());
      jsonWriter.name("geoObjects");
      if (object.geoObjects() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<PoiGeoObject>> listPoiGeoObjectAdapter = this.listPoiGeoObjectAdapter;
        if (listPoiGeoObjectAdapter == null) {
          // getParameterized builds the List<PoiGeoObject> type at runtime so Gson can choose an
          // element adapter for PoiGeoObject; the cast is needed because getAdapter returns a
          // wildcard-typed adapter here.
          listPoiGeoObjectAdapter = this.listPoiGeoObjectAdapter = (TypeAdapter<List<PoiGeoObject>>) gson.getAdapter(TypeToken.getParameterized(List.class, PoiGeoObject.class));
        }
        listPoiGeoObjectAdapter.write(jsonWriter, object.geoObjects());
      }
      jsonWriter.name("metaData");
      if (object.metaData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PoiMetaData> poiMetaDataAdapter = this.poiMetaDataAdapter;
        if (poiMetaDataAdapter == null) {
          poiMetaDataAdapter = this.poiMetaDataAdapter = gson.getAdapter(PoiMetaData.class);
        }
        poiMetaDataAdapter.write(jsonWriter, object.metaData());
      }
      jsonWriter.endObject();
    }

    @Override
    public Poi read(JsonReader jsonReader) throws IOException {
      // Consumes a JSON null and returns null instead of a Poi filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is not an object start, such as an array or a bare
      // string.
      jsonReader.beginObject();
      String id = this.defaultId;
      String name = this.defaultName;
      String poiType = this.defaultPoiType;
      double latitude = this.defaultLatitude;
      double longitude = this.defaultLongitude;
      String parkingObjectId = this.defaultParkingObjectId;
      String provider = this.defaultProvider;
      float priceInfo = this.defaultPriceInfo;
      List<PoiGeoObject> geoObjects = this.defaultGeoObjects;
      PoiMetaData metaData = this.defaultMetaData;
      Availability availability = this.defaultAvailability;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, so its local keeps the default;
        // e.g. {"name":null} leaves name as defaultName.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            name = stringAdapter.read(jsonReader);
            break;
          }
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            poiType = stringAdapter.read(jsonReader);
            break;
          }
          case "latitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            // Unboxing is reached only for non-null tokens because nulls were skipped above; a
            // value the Double adapter cannot parse as a number makes it throw.
            latitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            longitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "parkingObjectId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            parkingObjectId = stringAdapter.read(jsonReader);
            break;
          }
          case "provider": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            provider = stringAdapter.read(jsonReader);
            break;
          }
          case "priceInfo": {
            TypeAdapter<Float> floatAdapter = this.floatAdapter;
            if (floatAdapter == null) {
              floatAdapter = this.floatAdapter = gson.getAdapter(Float.class);
            }
            // The Float adapter narrows the parsed number to float, so 1.1 becomes the nearest
            // float value.
            priceInfo = floatAdapter.read(jsonReader);
            break;
          }
          case "geoObjects": {
            TypeAdapter<List<PoiGeoObject>> listPoiGeoObjectAdapter = this.listPoiGeoObjectAdapter;
            if (listPoiGeoObjectAdapter == null) {
              listPoiGeoObjectAdapter = this.listPoiGeoObjectAdapter = (TypeAdapter<List<PoiGeoObject>>) gson.getAdapter(TypeToken.getParameterized(List.class, PoiGeoObject.class));
            }
            geoObjects = listPoiGeoObjectAdapter.read(jsonReader);
            break;
          }
          case "metaData": {
            TypeAdapter<PoiMetaData> poiMetaDataAdapter = this.poiMetaDataAdapter;
            if (poiMetaDataAdapter == null) {
              poiMetaDataAdapter = this.poiMetaDataAdapter = gson.getAdapter(PoiMetaData.class);
            }
            metaData = poiMetaDataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys, including any availability key, have their whole value skipped, nested
          // objects and arrays included, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Succeeds here because the loop stops only when hasNext reports the closing brace.
      jsonReader.endObject();
      // Arguments follow the constructor order; e.g. {"id":"p1","type":"x"} yields id p1, poiType
      // x, latitude and longitude 0.0, and defaults for everything else.
      return new AutoValue_Poi(
          id,
          name,
          poiType,
          latitude,
          longitude,
          parkingObjectId,
          provider,
          priceInfo,
          geoObjects,
          metaData,
          availability);
    }
  }
}
