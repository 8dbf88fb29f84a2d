/*
 * Holds filter settings (a map type number, five on/off switches and a sort type) and converts
 * them to and from a JSON object with Gson. write always emits all seven keys, and listSortingType
 * is the only one that can be JSON null. read starts from per-adapter defaults, overwrites each
 * one whose key appears with a non-null value, and builds the result through the package-private
 * constructor. The Integer, Boolean and sort-type adapters are fetched from the Gson instance on
 * first use and cached, and all five switches share the Boolean one.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FilterSettings extends $AutoValue_FilterSettings {

  /**
   * The primitive parameters cannot be null, so listSortingType is the only property a built value
   * can lack.
   */
  AutoValue_FilterSettings(
      int mapType,
      boolean isOnStreetOn,
      boolean isOffStreetOn,
      boolean is3rdParkingOn,
      FilterSettings.SortType listSortingType,
      boolean isParkingDiscOn,
      boolean isParkingPredictionOn) {
    super(mapType, isOnStreetOn, isOffStreetOn, is3rdParkingOn, listSortingType, isParkingDiscOn, isParkingPredictionOn);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FilterSettings> {

    private final Gson gson;
    /**
     * These caches start null and are filled on first use. volatile makes a stored adapter visible
     * across threads, and concurrent first uses only repeat the lookup.
     */
    private volatile TypeAdapter<Integer> intAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<FilterSettings.SortType> sortTypeAdapter;
    /**
     * read copies these at its start, so with no setter called, {} yields mapType 0, all switches
     * false and listSortingType null.
     */
    private int defaultMapType = 0;
    private boolean defaultIsOnStreetOn = false;
    private boolean defaultIsOffStreetOn = false;
    private boolean defaultIs3rdParkingOn = false;
    private FilterSettings.SortType defaultListSortingType = null;
    private boolean defaultIsParkingDiscOn = false;
    private boolean defaultIsParkingPredictionOn = false;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, FilterSettings object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("mapType");
      // The int is boxed for the Integer adapter, and it can never be null, so it needs no null
      // branch.
      TypeAdapter<Integer> intAdapter = this.intAdapter;
      if (intAdapter == null) {
        intAdapter = gson.getAdapter(Integer.class);
        this.intAdapter = intAdapter;
      }
      intAdapter.write(jsonWriter, object.mapType());
      jsonWriter.name("isOnStreetOn");
      // All five switches use this one cached Boolean adapter. Each block re-reads the field, so
      // whichever block runs first fills it.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.isOnStreetOn());
      jsonWriter.name("isOffStreetOn");
      TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
      if (booleanAdapter2 == null) {
        booleanAdapter2 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter2;
      }
      booleanAdapter2.write(jsonWriter, object.isOffStreetOn());
      jsonWriter.name("is3rdParkingOn");
      TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
      if (booleanAdapter3 == null) {
        booleanAdapter3 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter3;
      }
      booleanAdapter3.write(jsonWriter, object.is3rdParkingOn());
      jsonWriter.name("listSortingType");
      // A null sort type is written as JSON null, which the writer keeps or drops according to its
      // serializeNulls setting.
      if (object.listSortingType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FilterSettings.SortType> sortTypeAdapter = this.sortTypeAdapter;
        if (sortTypeAdapter == null) {
          sortTypeAdapter = gson.getAdapter(FilterSettings.SortType.class);
          this.sortTypeAdapter = sortTypeAdapter;
        }
        sortTypeAdapter.write(jsonWriter, object.listSortingType());
      }
      jsonWriter.name("isParkingDiscOn");
      TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
      if (booleanAdapter4 == null) {
        booleanAdapter4 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter4;
      }
      booleanAdapter4.write(jsonWriter, object.isParkingDiscOn());
      jsonWriter.name("isParkingPredictionOn");
      TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
      if (booleanAdapter5 == null) {
        booleanAdapter5 = gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter5;
      }
      booleanAdapter5.write(jsonWriter, object.isParkingPredictionOn());
      jsonWriter.endObject();
    }

    @Override
    public FilterSettings read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is read as a null FilterSettings, not one filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int mapType = defaultMapType;
      boolean isOnStreetOn = defaultIsOnStreetOn;
      boolean isOffStreetOn = defaultIsOffStreetOn;
      boolean is3rdParkingOn = defaultIs3rdParkingOn;
      FilterSettings.SortType listSortingType = defaultListSortingType;
      boolean isParkingDiscOn = defaultIsParkingDiscOn;
      boolean isParkingPredictionOn = defaultIsParkingPredictionOn;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed before the switch, so the Integer and Boolean results below are
        // unboxed only after a non-null token; {"mapType":null} leaves mapType at defaultMapType.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "mapType":
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
              intAdapter = gson.getAdapter(Integer.class);
              this.intAdapter = intAdapter;
            }
            // The Integer is unboxed into mapType. An input the adapter cannot read as an integer,
            // such as 2.5, makes it throw, and the whole read fails.
            mapType = intAdapter.read(jsonReader);
            continue;
          case "isOnStreetOn":
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            isOnStreetOn = booleanAdapter.read(jsonReader);
            continue;
          case "isOffStreetOn":
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
              booleanAdapter2 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter2;
            }
            isOffStreetOn = booleanAdapter2.read(jsonReader);
            continue;
          case "is3rdParkingOn":
            TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
            if (booleanAdapter3 == null) {
              booleanAdapter3 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter3;
            }
            is3rdParkingOn = booleanAdapter3.read(jsonReader);
            continue;
          case "listSortingType":
            TypeAdapter<FilterSettings.SortType> sortTypeAdapter = this.sortTypeAdapter;
            if (sortTypeAdapter == null) {
              sortTypeAdapter = gson.getAdapter(FilterSettings.SortType.class);
              this.sortTypeAdapter = sortTypeAdapter;
            }
            // This uses whatever adapter Gson supplies for the enum; with Gson's built-in enum
            // handling, an unrecognised name reads as null.
            listSortingType = sortTypeAdapter.read(jsonReader);
            continue;
          case "isParkingDiscOn":
            TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
            if (booleanAdapter4 == null) {
              booleanAdapter4 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter4;
            }
            isParkingDiscOn = booleanAdapter4.read(jsonReader);
            continue;
          case "isParkingPredictionOn":
            TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
            if (booleanAdapter5 == null) {
              booleanAdapter5 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter5;
            }
            isParkingPredictionOn = booleanAdapter5.read(jsonReader);
            continue;
          // The value of an unrecognised key is skipped whole, so extra fields do not break
          // parsing.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Keys may arrive in any order or repeat, and the last non-null value for a key wins;
      // {"mapType":2,"mapType":5} gives 5.
      return new AutoValue_FilterSettings(mapType, isOnStreetOn, isOffStreetOn, is3rdParkingOn, listSortingType, isParkingDiscOn, isParkingPredictionOn);
    }

    /**
     * Fluent setters allow chains such as new
     * GsonTypeAdapter(gson).setDefaultMapType(1).setDefaultIsOnStreetOn(true). They affect only
     * reads started afterwards.
     */
    public GsonTypeAdapter setDefaultMapType(int defaultMapType) {
      this.defaultMapType = defaultMapType;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOnStreetOn(boolean defaultIsOnStreetOn) {
      this.defaultIsOnStreetOn = defaultIsOnStreetOn;
      return this;
    }

    public GsonTypeAdapter setDefaultIsOffStreetOn(boolean defaultIsOffStreetOn) {
      this.defaultIsOffStreetOn = defaultIsOffStreetOn;
      return this;
    }

    public GsonTypeAdapter setDefaultIs3rdParkingOn(boolean defaultIs3rdParkingOn) {
      this.defaultIs3rdParkingOn = defaultIs3rdParkingOn;
      return this;
    }

    /**
     * Passing null keeps a missing sort type null, the same as never calling this setter.
     */
    public GsonTypeAdapter setDefaultListSortingType(FilterSettings.SortType defaultListSortingType) {
      this.defaultListSortingType = defaultListSortingType;
      return this;
    }

    public GsonTypeAdapter setDefaultIsParkingDiscOn(boolean defaultIsParkingDiscOn) {
      this.defaultIsParkingDiscOn = defaultIsParkingDiscOn;
      return this;
    }

    public GsonTypeAdapter setDefaultIsParkingPredictionOn(boolean defaultIsParkingPredictionOn) {
      this.defaultIsParkingPredictionOn = defaultIsParkingPredictionOn;
      return this;
    }
  }
}
