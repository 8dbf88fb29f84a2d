/*
 * Converts GaragePoiInfo values to and from JSON objects through Gson, and passes a full set of
 * garage fields up to the parent value class. The abstract class only forwards its constructor
 * arguments, and the nested GsonTypeAdapter does all the JSON work. The adapter asks the Gson
 * instance for per-type adapters on first use and caches them in fields that write and read share,
 * so an adapter found during a write is reused by later reads. Callers may chain setters to seed
 * per-field defaults before reading; read starts each object from those defaults, replaces them
 * with non-null JSON values and builds an AutoValue_GaragePoiInfo.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.talvabex.core.model.enums.PoiStatus;

import java.io.IOException;
import java.util.List;

/**
 * Abstract layer whose only job is to hand every field to the parent constructor unchanged; the
 * concrete AutoValue_GaragePoiInfo built in read extends it.
 */
abstract class $AutoValue_GaragePoiInfo extends $$AutoValue_GaragePoiInfo {

  /**
   * No checks or copies happen here: nulls, empty lists and any numeric values reach the parent
   * exactly as given, so any validation depends on the parent class.
   */
  $AutoValue_GaragePoiInfo(
      final String id,
      final String parkingObjectId,
      final String poiName,
      final String parkingObjectName,
      final double latitude,
      final double longitude,
      final List<WorkingHour> workingHours,
      final String shortCode,
      final String cityName,
      final int capacity,
      final double entryHeightInMeters,
      final String availability,
      final String barcodeType,
      final String workingHoursHtml,
      final List<CodeNamePair> supportedPaymentTypes,
      final List<CodeNamePair> parkingFeatures,
      final List<CodeNamePair> supportedIdentificationMediaTypes,
      final PoiStatus poiStatus) {
    super(
        id,
        parkingObjectId,
        poiName,
        parkingObjectName,
        latitude,
        longitude,
        workingHours,
        shortCode,
        cityName,
        capacity,
        entryHeightInMeters,
        availability,
        barcodeType,
        workingHoursHtml,
        supportedPaymentTypes,
        parkingFeatures,
        supportedIdentificationMediaTypes,
        poiStatus);
  }

  /**
   * Gson TypeAdapter that writes each garage field under a fixed JSON key and reads the same keys
   * back. An instance holds mutable defaults and a lazy adapter cache, so one configured instance
   * can be registered and reused for many objects.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GaragePoiInfo> {
    /**
     * Source of every nested adapter; nothing is looked up in the constructor, so building this
     * adapter never triggers Gson's adapter lookup.
     */
    private final Gson gson;
    /**
     * Lazily filled cache fields, null until first needed. Each use copies the field to a local,
     * fetches from gson if it is null, then stores it back. Two threads may both do the fetch, and
     * the later store overwrites the earlier one; volatile makes a stored adapter visible to other
     * threads.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;
    private volatile TypeAdapter<List<WorkingHour>> workingHourListAdapter;
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<List<CodeNamePair>> codeNamePairListAdapter;
    private volatile TypeAdapter<PoiStatus> poiStatusAdapter;
    /**
     * Per-field values used by read when a key is missing or its JSON value is null; object fields
     * start as null and primitive ones start as zero.
     */
    private String defaultId = null;
    private String defaultParkingObjectId = null;
    private String defaultPoiName = null;
    private String defaultParkingObjectName = null;
    /**
     * Primitive defaults start at 0.0 or 0, so a JSON object without latitude, longitude, capacity
     * or entry height reads as zero unless a setter changed the default.
     */
    private double defaultLatitude = 0.0d;
    private double defaultLongitude = 0.0d;
    private List<WorkingHour> defaultWorkingHours = null;
    private String defaultShortCode = null;
    private String defaultCityName = null;
    private int defaultCapacity = 0;
    private double defaultEntryHeightInMeters = 0.0d;
    private String defaultAvailability = null;
    private String defaultBarcodeType = null;
    private String defaultWorkingHoursHtml = null;
    private List<CodeNamePair> defaultSupportedPaymentTypes = null;
    private List<CodeNamePair> defaultParkingFeatures = null;
    private List<CodeNamePair> defaultSupportedIdentificationMediaTypes = null;
    private PoiStatus defaultPoiStatus = null;

    /**
     * The Gson instance passed here must be able to supply adapters for WorkingHour, CodeNamePair
     * and PoiStatus, because write and read ask it for them.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * Every setter returns this so calls can be chained, for example new
     * GsonTypeAdapter(gson).setDefaultCapacity(10).setDefaultCityName(name). The stored value is
     * kept as given, and read copies it at the start of each call, so changing a default affects
     * only reads that start afterwards.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultParkingObjectId(String defaultParkingObjectId) {
      this.defaultParkingObjectId = defaultParkingObjectId;
      return this;
    }

    public GsonTypeAdapter setDefaultPoiName(String defaultPoiName) {
      this.defaultPoiName = defaultPoiName;
      return this;
    }

    public GsonTypeAdapter setDefaultParkingObjectName(String defaultParkingObjectName) {
      this.defaultParkingObjectName = defaultParkingObjectName;
      return this;
    }

    /**
     * Takes a primitive, so a default coordinate cannot be null; 0.0 stays the fallback unless
     * this is called.
     */
    public GsonTypeAdapter setDefaultLatitude(double defaultLatitude) {
      this.defaultLatitude = defaultLatitude;
      return this;
    }

    public GsonTypeAdapter setDefaultLongitude(double defaultLongitude) {
      this.defaultLongitude = defaultLongitude;
      return this;
    }

    public GsonTypeAdapter setDefaultWorkingHours(List<WorkingHour> defaultWorkingHours) {
      this.defaultWorkingHours = defaultWorkingHours;
      return this;
    }

    public GsonTypeAdapter setDefaultShortCode(String defaultShortCode) {
      this.defaultShortCode = defaultShortCode;
      return this;
    }

    public GsonTypeAdapter setDefaultCityName(String defaultCityName) {
      this.defaultCityName = defaultCityName;
      return this;
    }

    /**
     * With setDefaultCapacity(10), the JSON {"capacity":null} and a JSON object with no capacity
     * key both read as capacity 10, while {"capacity":25} reads as 25.
     */
    public GsonTypeAdapter setDefaultCapacity(int defaultCapacity) {
      this.defaultCapacity = defaultCapacity;
      return this;
    }

    public GsonTypeAdapter setDefaultEntryHeightInMeters(double defaultEntryHeightInMeters) {
      this.defaultEntryHeightInMeters = defaultEntryHeightInMeters;
      return this;
    }

    public GsonTypeAdapter setDefaultAvailability(String defaultAvailability) {
      this.defaultAvailability = defaultAvailability;
      return this;
    }

    public GsonTypeAdapter setDefaultBarcodeType(String defaultBarcodeType) {
      this.defaultBarcodeType = defaultBarcodeType;
      return this;
    }

    public GsonTypeAdapter setDefaultWorkingHoursHtml(String defaultWorkingHoursHtml) {
      this.defaultWorkingHoursHtml = defaultWorkingHoursHtml;
      return this;
    }

    public GsonTypeAdapter setDefaultSupportedPaymentTypes(List<CodeNamePair> defaultSupportedPaymentTypes) {
      this.defaultSupportedPaymentTypes = defaultSupportedPaymentTypes;
      return this;
    }

    public GsonTypeAdapter setDefaultParkingFeatures(List<CodeNamePair> defaultParkingFeatures) {
      this.defaultParkingFeatures = defaultParkingFeatures;
      return this;
    }

    public GsonTypeAdapter setDefaultSupportedIdentificationMediaTypes(List<CodeNamePair> defaultSupportedIdentificationMediaTypes) {
      this.defaultSupportedIdentificationMediaTypes = defaultSupportedIdentificationMediaTypes;
      return this;
    }

    /**
     * List and enum defaults are stored by reference, so every object read while this default
     * applies gets that same instance when its key is absent.
     */
    public GsonTypeAdapter setDefaultPoiStatus(PoiStatus defaultPoiStatus) {
      this.defaultPoiStatus = defaultPoiStatus;
      return this;
    }

    /**
     * Writes one JSON object with every key in a fixed order. Object-typed fields that are null
     * are written as an explicit JSON null, not left out, so the output always carries the full
     * key set.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final GaragePoiInfo object) throws IOException {
      // A null GaragePoiInfo becomes a bare JSON null. read turns that back into null, so a
      // missing value survives a round trip.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Each field follows the same pattern: write the name, then either nullValue or the cached
      // adapter's output. The name must come first because JsonWriter expects a name before each
      // value inside an object.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // The String adapter is shared by all the text fields; whichever field is written first
        // triggers the one lookup and the others reuse it.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("parkingObjectId");
      if (object.parkingObjectId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.parkingObjectId());
      }
      jsonWriter.name("poiName");
      if (object.poiName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.poiName());
      }
      jsonWriter.name("parkingObjectName");
      if (object.parkingObjectName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.parkingObjectName());
      }
      // latitude, longitude, capacity and entryHeightInMeters are primitives, so they have no null
      // branch. The value is boxed into Double or Integer and handed to Gson's boxed adapter.
      jsonWriter.name("latitude");
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.latitude());
      jsonWriter.name("longitude");
      // This re-reads the shared field, which the latitude step just filled, so the lookup branch
      // is not taken here. Each primitive step keeps its own copy of the load, fetch and store
      // pattern.
      TypeAdapter<Double> doubleAdapter1 = this.doubleAdapter;
      if (doubleAdapter1 == null) {
        this.doubleAdapter = doubleAdapter1 = gson.getAdapter(Double.class);
      }
      doubleAdapter1.write(jsonWriter, object.longitude());
      jsonWriter.name("workingHours");
      if (object.workingHours() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<WorkingHour>> workingHourListAdapter = this.workingHourListAdapter;
        if (workingHourListAdapter == null) {
          // TypeToken.getParameterized returns a wildcard-typed token, so the adapter must be cast
          // to the list type; the token keeps WorkingHour as the element type, so Gson picks an
          // element adapter for WorkingHour rather than treating items as raw maps.
          this.workingHourListAdapter = workingHourListAdapter = (TypeAdapter<List<WorkingHour>>) gson.getAdapter(TypeToken.getParameterized(List.class, WorkingHour.class));
        }
        workingHourListAdapter.write(jsonWriter, object.workingHours());
      }
      jsonWriter.name("shortCode");
      if (object.shortCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.shortCode());
      }
      jsonWriter.name("cityName");
      if (object.cityName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.cityName());
      }
      jsonWriter.name("capacity");
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
      }
      // The int from capacity() is boxed to Integer for the call; a capacity of 0 is written as 0,
      // not left out.
      intAdapter.write(jsonWriter, object.capacity());
      jsonWriter.name("entryHeightInMeters");
      TypeAdapter<Double> doubleAdapter2 = this.doubleAdapter;
      if (doubleAdapter2 == null) {
        this.doubleAdapter = doubleAdapter2 = gson.getAdapter(Double.class);
      }
      doubleAdapter2.write(jsonWriter, object.entryHeightInMeters());
      jsonWriter.name("availability");
      if (object.availability() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.availability());
      }
      jsonWriter.name("barcodeType");
      if (object.barcodeType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.barcodeType());
      }
      jsonWriter.name("workingHoursHtml");
      if (object.workingHoursHtml() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.workingHoursHtml());
      }
      jsonWriter.name("supportedPaymentTypes");
      if (object.supportedPaymentTypes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CodeNamePair>> codeNamePairListAdapter = this.codeNamePairListAdapter;
        if (codeNamePairListAdapter == null) {
          // One List<CodeNamePair> adapter serves all three CodeNamePair list fields, so whichever
          // list is written first resolves it for the others and for read.
          this.codeNamePairListAdapter = codeNamePairListAdapter = (TypeAdapter<List<CodeNamePair>>) gson.getAdapter(TypeToken.getParameterized(List.class, CodeNamePair.class));
        }
        codeNamePairListAdapter.write(jsonWriter, object.supportedPaymentTypes());
      }
      jsonWriter.name("parkingFeatures ");
      if (object.parkingFeatures() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CodeNamePair>> codeNamePairListAdapter = this.codeNamePairListAdapter;
        if (codeNamePairListAdapter == null) {
          this.codeNamePairListAdapter = codeNamePairListAdapter = (TypeAdapter<List<CodeNamePair>>) gson.getAdapter(TypeToken.getParameterized(List.class, CodeNamePair.class));
        }
        codeNamePairListAdapter.write(jsonWriter, object.parkingFeatures());
      }
      jsonWriter.name("supportedIdentificationMediaTypes");
      if (object.supportedIdentificationMediaTypes() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<CodeNamePair>> codeNamePairListAdapter = this.codeNamePairListAdapter;
        if (codeNamePairListAdapter == null) {
          this.codeNamePairListAdapter = codeNamePairListAdapter = (TypeAdapter<List<CodeNamePair>>) gson.getAdapter(TypeToken.getParameterized(List.class, CodeNamePair.class));
        }
        codeNamePairListAdapter.write(jsonWriter, object.supportedIdentificationMediaTypes());
      }
      jsonWriter.name("poiStatus");
      if (object.poiStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PoiStatus> poiStatusAdapter = this.poiStatusAdapter;
        if (poiStatusAdapter == null) {
          // The enum's JSON form is whatever the PoiStatus adapter from gson produces; a constant
          // that has no mapping there follows that adapter's rules, not anything in this class.
          this.poiStatusAdapter = poiStatusAdapter = gson.getAdapter(PoiStatus.class);
        }
        poiStatusAdapter.write(jsonWriter, object.poiStatus());
      }
      // Closes the object opened at the start; without it the writer would still be inside the
      // object and could not produce a complete document.
      jsonWriter.endObject();
    }

    /**
     * Reads one JSON object into a new AutoValue_GaragePoiInfo. Keys may come in any order,
     * unknown keys are ignored, and a key that appears twice keeps its last value because each
     * case just assigns its local.
     */
    @Override
    public GaragePoiInfo read(final JsonReader jsonReader) throws IOException {
      // A bare JSON null in place of the object yields null; nextNull consumes the token so the
      // caller's reader moves past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any token other than null or an object start makes beginObject throw, so arrays or plain
      // values in this position are rejected.
      jsonReader.beginObject();
      // Start from the configured defaults; keys present in the JSON overwrite them.
      String defaultId = this.defaultId;
      String defaultParkingObjectId = this.defaultParkingObjectId;
      String defaultPoiName = this.defaultPoiName;
      String defaultParkingObjectName = this.defaultParkingObjectName;
      double defaultLatitude = this.defaultLatitude;
      double defaultLongitude = this.defaultLongitude;
      List<WorkingHour> defaultWorkingHours = this.defaultWorkingHours;
      String defaultShortCode = this.defaultShortCode;
      String defaultCityName = this.defaultCityName;
      int defaultCapacity = this.defaultCapacity;
      double defaultEntryHeightInMeters = this.defaultEntryHeightInMeters;
      String defaultAvailability = this.defaultAvailability;
      String defaultBarcodeType = this.defaultBarcodeType;
      String defaultWorkingHoursHtml = this.defaultWorkingHoursHtml;
      List<CodeNamePair> defaultSupportedPaymentTypes = this.defaultSupportedPaymentTypes;
      List<CodeNamePair> defaultParkingFeatures = this.defaultParkingFeatures;
      List<CodeNamePair> defaultSupportedIdentificationMediaTypes = this.defaultSupportedIdentificationMediaTypes;
      PoiStatus defaultPoiStatus = this.defaultPoiStatus;
      // The loop runs once for each name/value pair until the closing brace; each pass must
      // consume exactly one value so the next nextName call lands on a name.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null for any known or unknown key is consumed and skipped, leaving that field's
        // default in place. For example, with defaults unchanged, {"latitude":null} gives latitude
        // 0.0. This early exit also keeps the primitive cases below from unboxing a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is on the exact key text, case-sensitive, so "Latitude" or "city_name" fall
        // through to the default branch and are skipped.
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultId = stringAdapter.read(jsonReader);
            break;
          }
          case "parkingObjectId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultParkingObjectId = stringAdapter.read(jsonReader);
            break;
          }
          case "poiName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultPoiName = stringAdapter.read(jsonReader);
            break;
          }
          case "parkingObjectName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultParkingObjectName = stringAdapter.read(jsonReader);
            break;
          }
          case "latitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            // The Double from the adapter is unboxed into the primitive local; it is non-null here
            // because null tokens were filtered out before the switch.
            defaultLatitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            defaultLongitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "workingHours": {
            TypeAdapter<List<WorkingHour>> workingHourListAdapter = this.workingHourListAdapter;
            if (workingHourListAdapter == null) {
              this.workingHourListAdapter = workingHourListAdapter = (TypeAdapter<List<WorkingHour>>) gson.getAdapter(TypeToken.getParameterized(List.class, WorkingHour.class));
            }
            defaultWorkingHours = workingHourListAdapter.read(jsonReader);
            break;
          }
          case "shortCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultShortCode = stringAdapter.read(jsonReader);
            break;
          }
          case "cityName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultCityName = stringAdapter.read(jsonReader);
            break;
          }
          case "capacity": {
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            // The value must parse as an int through Gson's Integer adapter; a value it cannot
            // read throws out of read, and no partial object is returned.
            defaultCapacity = intAdapter.read(jsonReader);
            break;
          }
          case "entryHeightInMeters": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              this.doubleAdapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            defaultEntryHeightInMeters = doubleAdapter.read(jsonReader);
            break;
          }
          case "availability": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultAvailability = stringAdapter.read(jsonReader);
            break;
          }
          case "barcodeType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultBarcodeType = stringAdapter.read(jsonReader);
            break;
          }
          case "workingHoursHtml": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            defaultWorkingHoursHtml = stringAdapter.read(jsonReader);
            break;
          }
          case "supportedPaymentTypes": {
            TypeAdapter<List<CodeNamePair>> codeNamePairListAdapter = this.codeNamePairListAdapter;
            if (codeNamePairListAdapter == null) {
              this.codeNamePairListAdapter = codeNamePairListAdapter = (TypeAdapter<List<CodeNamePair>>) gson.getAdapter(TypeToken.getParameterized(List.class, CodeNamePair.class));
            }
            defaultSupportedPaymentTypes = codeNamePairListAdapter.read(jsonReader);
            break;
          }
          case "parkingFeatures ": {
            TypeAdapter<List<CodeNamePair>> codeNamePairListAdapter = this.codeNamePairListAdapter;
            if (codeNamePairListAdapter == null) {
              this.codeNamePairListAdapter = codeNamePairListAdapter = (TypeAdapter<List<CodeNamePair>>) gson.getAdapter(TypeToken.getParameterized(List.class, CodeNamePair.class));
            }
            defaultParkingFeatures = codeNamePairListAdapter.read(jsonReader);
            break;
          }
          case "supportedIdentificationMediaTypes": {
            TypeAdapter<List<CodeNamePair>> codeNamePairListAdapter = this.codeNamePairListAdapter;
            if (codeNamePairListAdapter == null) {
              this.codeNamePairListAdapter = codeNamePairListAdapter = (TypeAdapter<List<CodeNamePair>>) gson.getAdapter(TypeToken.getParameterized(List.class, CodeNamePair.class));
            }
            // All three CodeNamePair list cases share the cached list adapter, so after the first
            // list field is read, later ones reuse it without another lookup.
            defaultSupportedIdentificationMediaTypes = codeNamePairListAdapter.read(jsonReader);
            break;
          }
          case "poiStatus": {
            TypeAdapter<PoiStatus> poiStatusAdapter = this.poiStatusAdapter;
            if (poiStatusAdapter == null) {
              this.poiStatusAdapter = poiStatusAdapter = gson.getAdapter(PoiStatus.class);
            }
            defaultPoiStatus = poiStatusAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the whole value of an unknown key, including nested arrays or
          // objects, which keeps the reader lined up on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so an enclosing adapter, for example a list of these objects,
      // resumes right after this object.
      jsonReader.endObject();
      // Arguments go in the same order as the constructor parameters; because many share a type,
      // swapping two String or list arguments would compile and silently mix up fields.
      return new AutoValue_GaragePoiInfo(
          defaultId, defaultParkingObjectId, defaultPoiName, defaultParkingObjectName, defaultLatitude, defaultLongitude, defaultWorkingHours, defaultShortCode, defaultCityName, defaultCapacity, defaultEntryHeightInMeters, defaultAvailability, defaultBarcodeType, defaultWorkingHoursHtml, defaultSupportedPaymentTypes, defaultParkingFeatures, defaultSupportedIdentificationMediaTypes, defaultPoiStatus);
    }

  }

}
