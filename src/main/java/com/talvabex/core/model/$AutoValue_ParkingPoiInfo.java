/*
 * Converts ParkingPoiInfo values to and from JSON objects through Gson, inside an abstract class
 * whose constructor only forwards 29 property values to its superclass. The nested GsonTypeAdapter
 * writes every property under a fixed key. It reads the same keys back into local variables, which
 * then feed a new AutoValue_ParkingPoiInfo. Fallback values can be set through chained setters
 * before reading; they fill any property whose key is absent or explicitly null. Delegate adapters
 * for each value type are fetched from the Gson instance on first use and cached in volatile
 * fields that write and read share.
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
 * Being abstract, this class cannot be instantiated directly; it contributes only a pass-through
 * constructor and the nested JSON adapter.
 */
abstract class $AutoValue_ParkingPoiInfo extends $$AutoValue_ParkingPoiInfo {

    /**
     * Takes the 29 property values in the order the superclass constructor expects and stores
     * nothing itself. Primitives (coordinates, flags, minute counts, the increment price) cannot
     * be null. This constructor adds no null checks of its own for the reference parameters.
     */
    $AutoValue_ParkingPoiInfo(
            String id,
            String parkingObjectId,
            String poiName,
            String parkingObjectName,
            double latitude,
            double longitude,
            List<WorkingHour> workingHours,
            List<TimeStep> timeSteps,
            String shortCode,
            String cityId,
            String cityName,
            boolean startStopEnabled,
            boolean hasVignette,
            boolean timeAmountEnabled,
            boolean isBroetchentasteAvailable,
            String broetchentasteCode,
            int defaultParkingDuration,
            int minParkTimeInMinutes,
            int maxParkTimeInMinutes,
            float parkingIncrementPrice,
            int parkingIncrementDuration,
            int broetchentasteTimeInMinutes,
            PoiStatus poiStatus,
            String poiProvider,
            String zoneCodeExternal,
            ZoneColor zoneColor,
            PoiMetaData metaData,
            String contractualPartnerName,
            PredictionItem.Availability availability) {
        // Arguments are positional, so the order here must match the superclass parameter list
        // exactly. Many neighbours share a type, such as four adjacent booleans and three adjacent
        // ints, so a swap would still compile and silently move values between properties.
        super(id, parkingObjectId, poiName, parkingObjectName, latitude, longitude, workingHours,
                timeSteps, shortCode, cityId, cityName, startStopEnabled, hasVignette, timeAmountEnabled,
                isBroetchentasteAvailable, broetchentasteCode, defaultParkingDuration,
                minParkTimeInMinutes, maxParkTimeInMinutes, parkingIncrementPrice,
                parkingIncrementDuration, broetchentasteTimeInMinutes, poiStatus, poiProvider,
                zoneCodeExternal, zoneColor, metaData, contractualPartnerName, availability);
    }

    /**
     * Gson TypeAdapter for ParkingPoiInfo holding two kinds of per-instance state: fallback values
     * used by read, and lazily fetched delegate adapters shared by write and read. The fallback
     * fields are plain mutable fields with no synchronization, so configure them before the
     * adapter is handed to Gson or used from several threads.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ParkingPoiInfo> {
        /**
         * Source of every delegate adapter, so any adapters registered on this Gson instance for
         * String, enums, lists or the nested model types decide how those values are encoded.
         */
        private final Gson gson;
        /**
         * Fallbacks are copied into read's locals at the start of each call. A property keeps its
         * fallback when its key is missing from the JSON or carries an explicit null. Reference
         * fallbacks start as null, so with no setter calls a missing poiId yields a null id.
         */
        private String defaultId = null;
        private String defaultParkingObjectId = null;
        private String defaultPoiName = null;
        private String defaultParkingObjectName = null;
        /**
         * Numeric fallbacks start at zero, so an object without latitude or longitude keys reads
         * as 0.0 rather than failing.
         */
        private double defaultLatitude = 0;
        private double defaultLongitude = 0;
        private List<WorkingHour> defaultWorkingHours = null;
        private List<TimeStep> defaultTimeSteps = null;
        private String defaultShortCode = null;
        private String defaultCityId = null;
        private String defaultCityName = null;
        /**
         * Flag fallbacks start false; read changes a flag only when the JSON supplies a non-null
         * boolean value for its key.
         */
        private boolean defaultStartStopEnabled = false;
        private boolean defaultHasVignette = false;
        private boolean defaultTimeAmountEnabled = false;
        private boolean defaultIsBroetchentasteAvailable = false;
        private String defaultBroetchentasteCode = null;
        /**
         * Fallback for the property named defaultParkingDuration; the doubled word comes from
         * prefixing that name, and it starts at 0.
         */
        private int defaultDefaultParkingDuration = 0;
        private int defaultMinParkTimeInMinutes = 0;
        private int defaultMaxParkTimeInMinutes = 0;
        /**
         * The float fallback starts at 0.0f, matching the other numeric fallbacks.
         */
        private float defaultParkingIncrementPrice = 0;
        private int defaultParkingIncrementDuration = 0;
        private int defaultBroetchentasteTimeInMinutes = 0;
        /**
         * Enum and nested-object fallbacks start null; unlike the primitive fallbacks, these can
         * be passed on as null to the built value.
         */
        private PoiStatus defaultPoiStatus = null;
        private String defaultPoiProvider = null;
        private String defaultZoneCodeExternal = null;
        private ZoneColor defaultZoneColor = null;
        private PoiMetaData defaultMetaData = null;
        private String defaultContractualPartnerName = null;

        private PredictionItem.Availability defaultAvailability = null;

        /**
         * Delegate adapters are cached per value type and filled the first time a property of that
         * type is written or read. One stringAdapter serves every String property, one
         * doubleAdapter serves both coordinates, and one intAdapter serves all five int
         * properties. The volatile modifier makes a stored adapter visible to other threads. If
         * two threads race, both simply fetch from gson and the later store is kept.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Double> doubleAdapter;
        private volatile TypeAdapter<List<WorkingHour>> listWorkingHourAdapter;
        private volatile TypeAdapter<List<TimeStep>> listTimeStepAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<PoiStatus> poiStatusAdapter;
        private volatile TypeAdapter<Float> floatAdapter;

        /**
         * Same lazy caching for ZoneColor, PoiMetaData and PredictionItem.Availability, each with
         * its own field.
         */
        private volatile TypeAdapter<ZoneColor> zoneColorAdapter;
        private volatile TypeAdapter<PoiMetaData> poiMetaDataAdapter;
        private volatile TypeAdapter<PredictionItem.Availability> availabilityAdapter;

        /**
         * Keeps only the Gson reference. No delegate is fetched here, so constructing the adapter
         * does not call gson.getAdapter until the first write or read.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Every setter stores one fallback and returns this, so calls chain, for example new
         * GsonTypeAdapter(gson).setDefaultMinParkTimeInMinutes(15).setDefaultHasVignette(true). A
         * setter affects only reads that start after it, because a read in progress has already
         * copied the old value.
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
         * Accepts a primitive, so the fallback is always a number; a reader cannot tell a missing
         * coordinate from one that equals the fallback.
         */
        public GsonTypeAdapter setDefaultLatitude(double defaultLatitude) {
            this.defaultLatitude = defaultLatitude;
            return this;
        }
        public GsonTypeAdapter setDefaultLongitude(double defaultLongitude) {
            this.defaultLongitude = defaultLongitude;
            return this;
        }
        /**
         * This adapter stores the list reference and passes it on without copying it. Every object
         * read without a workingHours key receives that same reference.
         */
        public GsonTypeAdapter setDefaultWorkingHours(List<WorkingHour> defaultWorkingHours) {
            this.defaultWorkingHours = defaultWorkingHours;
            return this;
        }
        public GsonTypeAdapter setDefaultTimeSteps(List<TimeStep> defaultTimeSteps) {
            this.defaultTimeSteps = defaultTimeSteps;
            return this;
        }
        public GsonTypeAdapter setDefaultShortCode(String defaultShortCode) {
            this.defaultShortCode = defaultShortCode;
            return this;
        }
        public GsonTypeAdapter setDefaultCityId(String defaultCityId) {
            this.defaultCityId = defaultCityId;
            return this;
        }
        public GsonTypeAdapter setDefaultCityName(String defaultCityName) {
            this.defaultCityName = defaultCityName;
            return this;
        }
        public GsonTypeAdapter setDefaultStartStopEnabled(boolean defaultStartStopEnabled) {
            this.defaultStartStopEnabled = defaultStartStopEnabled;
            return this;
        }
        public GsonTypeAdapter setDefaultHasVignette(boolean defaultHasVignette) {
            this.defaultHasVignette = defaultHasVignette;
            return this;
        }
        public GsonTypeAdapter setDefaultTimeAmountEnabled(boolean defaultTimeAmountEnabled) {
            this.defaultTimeAmountEnabled = defaultTimeAmountEnabled;
            return this;
        }
        /**
         * Sets the fallback for the isBroetchentasteAvailable value. The setter name drops the Is,
         * and the JSON key matched in read is broetchentasteAvailable.
         */
        public GsonTypeAdapter setDefaultBroetchentasteAvailable(boolean defaultIsBroetchentasteAvailable) {
            this.defaultIsBroetchentasteAvailable = defaultIsBroetchentasteAvailable;
            return this;
        }
        public GsonTypeAdapter setDefaultBroetchentasteCode(String defaultBroetchentasteCode) {
            this.defaultBroetchentasteCode = defaultBroetchentasteCode;
            return this;
        }
        /**
         * Fallback for the defaultParkingDuration property, used when its key is missing or null.
         */
        public GsonTypeAdapter setDefaultDefaultParkingDuration(int defaultDefaultParkingDuration) {
            this.defaultDefaultParkingDuration = defaultDefaultParkingDuration;
            return this;
        }
        public GsonTypeAdapter setDefaultMinParkTimeInMinutes(int defaultMinParkTimeInMinutes) {
            this.defaultMinParkTimeInMinutes = defaultMinParkTimeInMinutes;
            return this;
        }
        public GsonTypeAdapter setDefaultMaxParkTimeInMinutes(int defaultMaxParkTimeInMinutes) {
            this.defaultMaxParkTimeInMinutes = defaultMaxParkTimeInMinutes;
            return this;
        }
        /**
         * Float fallback that read applies to parkingIncrementPrice when that key is missing or
         * null.
         */
        public GsonTypeAdapter setDefaultParkingIncrementPrice(float defaultParkingIncrementPrice) {
            this.defaultParkingIncrementPrice = defaultParkingIncrementPrice;
            return this;
        }
        public GsonTypeAdapter setDefaultParkingIncrementDuration(int defaultParkingIncrementDuration) {
            this.defaultParkingIncrementDuration = defaultParkingIncrementDuration;
            return this;
        }
        public GsonTypeAdapter setDefaultBroetchentasteTimeInMinutes(int defaultBroetchentasteTimeInMinutes) {
            this.defaultBroetchentasteTimeInMinutes = defaultBroetchentasteTimeInMinutes;
            return this;
        }
        /**
         * Enum fallback, kept by reference and used by read when poiStatus is missing or null.
         */
        public GsonTypeAdapter setDefaultPoiStatus(PoiStatus defaultPoiStatus) {
            this.defaultPoiStatus = defaultPoiStatus;
            return this;
        }
        public GsonTypeAdapter setDefaultPoiProvider(String defaultPoiProvider) {
            this.defaultPoiProvider = defaultPoiProvider;
            return this;
        }
        public GsonTypeAdapter setDefaultZoneCodeExternal(String defaultZoneCodeExternal) {
            this.defaultZoneCodeExternal = defaultZoneCodeExternal;
            return this;
        }
        public GsonTypeAdapter setDefaultZoneColor(ZoneColor defaultZoneColor) {
            this.defaultZoneColor = defaultZoneColor;
            return this;
        }
        public GsonTypeAdapter setDefaultMetaData(PoiMetaData defaultMetaData) {
            this.defaultMetaData = defaultMetaData;
            return this;
        }
        public GsonTypeAdapter setDefaultContractualPartnerName(String defaultContractualPartnerName) {
            this.defaultContractualPartnerName = defaultContractualPartnerName;
            return this;
        }

        /**
         * Fallback for availability, the last key both written and read.
         */
        public GsonTypeAdapter setDefaultAvailability(PredictionItem.Availability defaultAvailability) {
            this.defaultAvailability = defaultAvailability;
            return this;
        }

        /**
         * Writes one JSON object whose keys appear in a fixed order. Reference properties go
         * through their cached delegate, or become an explicit null when absent. Primitive
         * properties are boxed and always written.
         */
        @Override public void write(JsonWriter jsonWriter, ParkingPoiInfo object) throws IOException {
            // A null model becomes a bare JSON null instead of an object, mirroring read, which
            // returns null for a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys written here must stay identical to the case labels in read, or written data
            // will not round-trip. Several keys differ from the accessor names: id is written as
            // poiId, timeSteps as timeStepInfo and zoneColor as zoneColour.
            jsonWriter.beginObject();
            jsonWriter.name("poiId");
            // The null check comes before fetching the delegate, so nullValue is emitted directly.
            // When the writer's serializeNulls setting is off, Gson's JsonWriter drops the pending
            // name as well, so the key disappears from the output.
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // call use the same adapter even if another thread stores one in between.
                TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                if (stringAdapter4 == null) {
                    stringAdapter4 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter4;
                }
                stringAdapter4.write(jsonWriter, object.id());
            }
            jsonWriter.name("parkingObjectId");
            if (object.parkingObjectId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, object.parkingObjectId());
            }
            jsonWriter.name("poiName");
            if (object.poiName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, object.poiName());
            }
            jsonWriter.name("parkingObjectName");
            if (object.parkingObjectName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, object.parkingObjectName());
            }
            jsonWriter.name("latitude");
            // Latitude is a primitive, so it is written unconditionally; a model built with the
            // zero fallback emits 0.0.
            TypeAdapter<Double> gsonTypeAdapter = this.doubleAdapter;
            if (gsonTypeAdapter == null) {
                gsonTypeAdapter = gson.getAdapter(Double.class);
                this.doubleAdapter = gsonTypeAdapter;
            }
            // The double is boxed to Double for the delegate. With Gson's own Double adapter, NaN
            // or infinite values are rejected unless the Gson instance allows special
            // floating-point values.
            gsonTypeAdapter.write(jsonWriter, object.latitude());
            jsonWriter.name("longitude");
            TypeAdapter<Double> doubleAdapter2 = this.doubleAdapter;
            if (doubleAdapter2 == null) {
                doubleAdapter2 = gson.getAdapter(Double.class);
                this.doubleAdapter = doubleAdapter2;
            }
            // The explicit Double.valueOf does the same boxing that the latitude value gets
            // implicitly.
            doubleAdapter2.write(jsonWriter, Double.valueOf(object.longitude()));
            jsonWriter.name("workingHours");
            if (object.workingHours() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<WorkingHour>> listWorkingHourAdapter2 = this.listWorkingHourAdapter;
                if (listWorkingHourAdapter2 == null) {
                    // The list adapter is requested with a parameterized TypeToken so that Gson
                    // builds one that knows the element type WorkingHour. getAdapter on that token
                    // returns a wildcard-typed adapter, hence the unchecked cast.
                    listWorkingHourAdapter2 = (TypeAdapter<List<WorkingHour>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, WorkingHour.class));
                    this.listWorkingHourAdapter = listWorkingHourAdapter2;
                }
                listWorkingHourAdapter2.write(jsonWriter, object.workingHours());
            }
            // The JSON key is timeStepInfo, not timeSteps; the matching case in read must use the
            // same string.
            jsonWriter.name("timeStepInfo");
            if (object.timeSteps() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<TimeStep>> listTimeStepAdapter2 = this.listTimeStepAdapter;
                if (listTimeStepAdapter2 == null) {
                    listTimeStepAdapter2 = (TypeAdapter<List<TimeStep>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, TimeStep.class));
                    this.listTimeStepAdapter = listTimeStepAdapter2;
                }
                listTimeStepAdapter2.write(jsonWriter, object.timeSteps());
            }
            jsonWriter.name("shortCode");
            if (object.shortCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.shortCode());
            }
            jsonWriter.name("cityId");
            if (object.cityId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.cityId());
            }
            jsonWriter.name("cityName");
            if (object.cityName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.cityName());
            }
            // The four flags are primitive booleans, so they are always written as true or false
            // and never as null.
            jsonWriter.name("startStopEnabled");
            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
            if (booleanAdapter2 == null) {
                booleanAdapter2 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter2;
            }
            booleanAdapter2.write(jsonWriter, Boolean.valueOf(object.startStopEnabled()));
            jsonWriter.name("hasVignette");
            TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
            if (booleanAdapter3 == null) {
                booleanAdapter3 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter3;
            }
            booleanAdapter3.write(jsonWriter, Boolean.valueOf(object.hasVignette()));
            jsonWriter.name("timeAmountEnabled");
            TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
            if (booleanAdapter4 == null) {
                booleanAdapter4 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter4;
            }
            booleanAdapter4.write(jsonWriter, Boolean.valueOf(object.timeAmountEnabled()));
            // Written under broetchentasteAvailable; read stores this key into its
            // _isBroetchentasteAvailable local.
            jsonWriter.name("broetchentasteAvailable");
            TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
            if (booleanAdapter5 == null) {
                booleanAdapter5 = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter5;
            }
            booleanAdapter5.write(jsonWriter, Boolean.valueOf(object.broetchentasteAvailable()));
            jsonWriter.name("broetchentasteCode");
            if (object.broetchentasteCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(jsonWriter, object.broetchentasteCode());
            }
            // The int properties share intAdapter and are always written as JSON numbers, for
            // example 120 for a defaultParkingDuration of 120.
            jsonWriter.name("defaultParkingDuration");
            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
                intAdapter2 = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter2;
            }
            intAdapter2.write(jsonWriter, object.defaultParkingDuration());
            // The minimum and maximum park times are written as stored; this adapter enforces no
            // relation between them.
            jsonWriter.name("minParkTimeInMinutes");
            TypeAdapter<Integer> intAdapter3 = this.intAdapter;
            if (intAdapter3 == null) {
                intAdapter3 = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter3;
            }
            intAdapter3.write(jsonWriter, object.minParkTimeInMinutes());
            jsonWriter.name("maxParkTimeInMinutes");
            TypeAdapter<Integer> intAdapter4 = this.intAdapter;
            if (intAdapter4 == null) {
                intAdapter4 = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter4;
            }
            intAdapter4.write(jsonWriter, object.maxParkTimeInMinutes());
            jsonWriter.name("parkingIncrementPrice");
            TypeAdapter<Float> floatAdapter2 = this.floatAdapter;
            if (floatAdapter2 == null) {
                floatAdapter2 = gson.getAdapter(Float.class);
                this.floatAdapter = floatAdapter2;
            }
            // parkingIncrementPrice is boxed to Float, so a price of 0.5f is written as 0.5. As
            // with the doubles, whether non-finite values are accepted depends on the Gson
            // instance's special floating-point setting.
            floatAdapter2.write(jsonWriter, object.parkingIncrementPrice());
            jsonWriter.name("parkingIncrementDuration");
            TypeAdapter<Integer> intAdapter5 = this.intAdapter;
            if (intAdapter5 == null) {
                intAdapter5 = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter5;
            }
            intAdapter5.write(jsonWriter, object.parkingIncrementDuration());
            jsonWriter.name("broetchentasteTimeInMinutes");
            TypeAdapter<Integer> intAdapter6 = this.intAdapter;
            if (intAdapter6 == null) {
                intAdapter6 = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter6;
            }
            intAdapter6.write(jsonWriter, object.broetchentasteTimeInMinutes());
            // Enums are written through gson's adapter for PoiStatus; with Gson's built-in enum
            // handling, that is the constant's name or its serialized-name override.
            jsonWriter.name("poiStatus");
            if (object.poiStatus() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PoiStatus> poiStatusAdapter2 = this.poiStatusAdapter;
                if (poiStatusAdapter2 == null) {
                    poiStatusAdapter2 = gson.getAdapter(PoiStatus.class);
                    this.poiStatusAdapter = poiStatusAdapter2;
                }
                poiStatusAdapter2.write(jsonWriter, object.poiStatus());
            }
            jsonWriter.name("poiProvider");
            if (object.poiProvider() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                if (stringAdapter4 == null) {
                    stringAdapter4 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter4;
                }
                stringAdapter4.write(jsonWriter, object.poiProvider());
            }
            jsonWriter.name("zoneCodeExternal");
            if (object.zoneCodeExternal() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                if (stringAdapter5 == null) {
                    stringAdapter5 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter5;
                }
                stringAdapter5.write(jsonWriter, object.zoneCodeExternal());
            }
            // The wire key uses the British spelling zoneColour for the zoneColor property, and
            // read matches that same spelling.
            jsonWriter.name("zoneColour");
            if (object.zoneColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ZoneColor> zoneColorAdapter2 = this.zoneColorAdapter;
                if (zoneColorAdapter2 == null) {
                    zoneColorAdapter2 = gson.getAdapter(ZoneColor.class);
                    this.zoneColorAdapter = zoneColorAdapter2;
                }
                zoneColorAdapter2.write(jsonWriter, object.zoneColor());
            }
            // The nested value is handed whole to the PoiMetaData adapter, which writes its own
            // object in place.
            jsonWriter.name("metaData");
            if (object.metaData() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PoiMetaData> poiMetaDataAdapter2 = this.poiMetaDataAdapter;
                if (poiMetaDataAdapter2 == null) {
                    poiMetaDataAdapter2 = gson.getAdapter(PoiMetaData.class);
                    this.poiMetaDataAdapter = poiMetaDataAdapter2;
                }
                poiMetaDataAdapter2.write(jsonWriter, object.metaData());
            }
            jsonWriter.name("contractualPartnerName");
            if (object.contractualPartnerName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter6 = this.stringAdapter;
                if (stringAdapter6 == null) {
                    stringAdapter6 = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter6;
                }
                stringAdapter6.write(jsonWriter, object.contractualPartnerName());
            }

            // availability is the last key on the wire. Adding a property needs its key here, a
            // case in read, a fallback field and setter, and a constructor argument in the
            // matching position.
            jsonWriter.name("availability");
            if (object.availability() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PredictionItem.Availability> availabilityAdapter2 = this.availabilityAdapter;
                if (availabilityAdapter2 == null) {
                    availabilityAdapter2 = gson.getAdapter(PredictionItem.Availability.class);
                    this.availabilityAdapter = availabilityAdapter2;
                }
                availabilityAdapter2.write(jsonWriter, object.availability());
            }

            // Closes the object opened by beginObject. Every branch above writes exactly one value
            // after its name, which the writer requires before the next name or endObject.
            jsonWriter.endObject();
        }

        /**
         * Parses one JSON object into a ParkingPoiInfo. Each property starts at its fallback and
         * is overwritten by matching non-null keys in whatever order they arrive. The result is
         * built only after the closing brace.
         */
        @Override public ParkingPoiInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null at this position is consumed so the reader advances, and null is
            // returned instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Anything other than an object here, such as an array or a string, makes beginObject
            // throw, so malformed input fails instead of yielding a partial model.
            jsonReader.beginObject();
            // Fallbacks are copied into locals once per call. read never writes the fields, so one
            // adapter can be reused across many documents.
            String _id = this.defaultId;
            String _parkingObjectId = this.defaultParkingObjectId;
            String _poiName = this.defaultPoiName;
            String _parkingObjectName = this.defaultParkingObjectName;
            double _latitude = this.defaultLatitude;
            double _longitude = this.defaultLongitude;
            List<WorkingHour> _workingHours = this.defaultWorkingHours;
            List<TimeStep> _timeSteps = this.defaultTimeSteps;
            String _shortCode = this.defaultShortCode;
            String _cityId = this.defaultCityId;
            String _cityName = this.defaultCityName;
            boolean _startStopEnabled = this.defaultStartStopEnabled;
            boolean _hasVignette = this.defaultHasVignette;
            boolean _timeAmountEnabled = this.defaultTimeAmountEnabled;
            boolean _isBroetchentasteAvailable = this.defaultIsBroetchentasteAvailable;
            String _broetchentasteCode = this.defaultBroetchentasteCode;
            int _defaultParkingDuration = this.defaultDefaultParkingDuration;
            int _minParkTimeInMinutes = this.defaultMinParkTimeInMinutes;
            int _maxParkTimeInMinutes = this.defaultMaxParkTimeInMinutes;
            float _parkingIncrementPrice = this.defaultParkingIncrementPrice;
            int _parkingIncrementDuration = this.defaultParkingIncrementDuration;
            int _broetchentasteTimeInMinutes = this.defaultBroetchentasteTimeInMinutes;
            PoiStatus _poiStatus = this.defaultPoiStatus;
            String _poiProvider = this.defaultPoiProvider;
            String _zoneCodeExternal = this.defaultZoneCodeExternal;
            ZoneColor _zoneColor = this.defaultZoneColor;
            PoiMetaData _metaData = this.defaultMetaData;
            String _contractualPartnerName = this.defaultContractualPartnerName;
            PredictionItem.Availability _availability = this.defaultAvailability;

            // Keys are matched in any order. If a key appears twice, the later value overwrites
            // the earlier one; for example, two poiName entries keep the second.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and leaves the local at its fallback instead of
                // setting it to null, so {"minParkTimeInMinutes":null} yields the fallback 0. It
                // also means the unboxing calls below never see the null result that a JSON null
                // would otherwise produce.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Key matching is exact and case-sensitive, so poiid or PoiId falls through to
                    // the default branch and is skipped.
                    switch (_name) {
                        case "poiId": {
                            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                            if (stringAdapter4 == null) {
                                stringAdapter4 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter4;
                            }
                            // Gson's String adapter also accepts numbers and booleans, so "poiId":
                            // 42 is read as the text 42.
                            _id = stringAdapter4.read(jsonReader);

                            // continue jumps back to the while condition; every case ends this
                            // way, so no case falls through into the next.
                            continue;
                        }
                        case "parkingObjectId": {
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            _parkingObjectId = stringAdapter3.read(jsonReader);

                            continue;
                        }
                        case "poiName": {
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            _poiName = stringAdapter3.read(jsonReader);

                            continue;
                        }
                        case "parkingObjectName": {
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            _parkingObjectName = stringAdapter3.read(jsonReader);

                            continue;
                        }
                        case "latitude": {
                            TypeAdapter<Double> gsonTypeAdapter = this.doubleAdapter;
                            if (gsonTypeAdapter == null) {
                                gsonTypeAdapter = gson.getAdapter(Double.class);
                                this.doubleAdapter = gsonTypeAdapter;
                            }
                            // The Double result is unboxed. Gson's Double adapter also accepts a
                            // numeric string, so "48.1" and 48.1 both give 48.1.
                            _latitude = gsonTypeAdapter.read(jsonReader).doubleValue();

                            continue;
                        }
                        case "longitude": {
                            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
                            if (doubleAdapter == null) {
                                doubleAdapter = gson.getAdapter(Double.class);
                                this.doubleAdapter = doubleAdapter;
                            }
                            _longitude = doubleAdapter.read(jsonReader).doubleValue();

                            continue;
                        }
                        case "workingHours": {
                            TypeAdapter<List<WorkingHour>> listWorkingHourAdapter = this.listWorkingHourAdapter;
                            if (listWorkingHourAdapter == null) {
                                listWorkingHourAdapter = (TypeAdapter<List<WorkingHour>>) gson.getAdapter(
                                        TypeToken.getParameterized(List.class, WorkingHour.class));
                                this.listWorkingHourAdapter = listWorkingHourAdapter;
                            }
                            // The list delegate reads the whole JSON array, and the resulting list
                            // replaces the fallback entirely rather than being merged with it.
                            _workingHours = listWorkingHourAdapter.read(jsonReader);

                            continue;
                        }
                        case "timeStepInfo": {
                            TypeAdapter<List<TimeStep>> listTimeStepAdapter = this.listTimeStepAdapter;
                            if (listTimeStepAdapter == null) {
                                listTimeStepAdapter = (TypeAdapter<List<TimeStep>>) gson.getAdapter(
                                        TypeToken.getParameterized(List.class, TimeStep.class));
                                this.listTimeStepAdapter = listTimeStepAdapter;
                            }
                            // The timeStepInfo key feeds the timeSteps constructor argument,
                            // mirroring write.
                            _timeSteps = listTimeStepAdapter.read(jsonReader);

                            continue;
                        }
                        case "shortCode": {
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            _shortCode = stringAdapter2.read(jsonReader);

                            continue;
                        }
                        case "cityId": {
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            _cityId = stringAdapter2.read(jsonReader);

                            continue;
                        }
                        case "cityName": {
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            _cityName = stringAdapter2.read(jsonReader);

                            continue;
                        }
                        case "startStopEnabled": {
                            TypeAdapter<Boolean> booleanAdapter2 = this.booleanAdapter;
                            if (booleanAdapter2 == null) {
                                booleanAdapter2 = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter2;
                            }
                            // Gson's Boolean adapter also parses a quoted string, so "true" reads
                            // as true and any other text, such as "yes", reads as false.
                            _startStopEnabled = booleanAdapter2.read(jsonReader).booleanValue();

                            continue;
                        }
                        case "hasVignette": {
                            TypeAdapter<Boolean> booleanAdapter3 = this.booleanAdapter;
                            if (booleanAdapter3 == null) {
                                booleanAdapter3 = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter3;
                            }
                            _hasVignette = booleanAdapter3.read(jsonReader).booleanValue();

                            continue;
                        }
                        case "timeAmountEnabled": {
                            TypeAdapter<Boolean> booleanAdapter4 = this.booleanAdapter;
                            if (booleanAdapter4 == null) {
                                booleanAdapter4 = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter4;
                            }
                            _timeAmountEnabled = booleanAdapter4.read(jsonReader).booleanValue();

                            continue;
                        }
                        case "broetchentasteAvailable": {
                            TypeAdapter<Boolean> booleanAdapter5 = this.booleanAdapter;
                            if (booleanAdapter5 == null) {
                                booleanAdapter5 = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter5;
                            }
                            // The broetchentasteAvailable key fills the local named
                            // _isBroetchentasteAvailable.
                            _isBroetchentasteAvailable = booleanAdapter5.read(jsonReader).booleanValue();

                            continue;
                        }
                        case "broetchentasteCode": {
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            _broetchentasteCode = stringAdapter3.read(jsonReader);

                            continue;
                        }

                        case "defaultParkingDuration": {
                            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
                            if (intAdapter2 == null) {
                                intAdapter2 = gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter2;
                            }
                            // Integers go through Gson's Integer adapter, so 30 reads as 30. A
                            // fractional value such as 30.5, or a number beyond the int range,
                            // makes the read throw rather than truncate.
                            _defaultParkingDuration = intAdapter2.read(jsonReader).intValue();

                            continue;
                        }
                        case "minParkTimeInMinutes": {
                            TypeAdapter<Integer> intAdapter3 = this.intAdapter;
                            if (intAdapter3 == null) {
                                intAdapter3 = gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter3;
                            }
                            _minParkTimeInMinutes = intAdapter3.read(jsonReader).intValue();

                            continue;
                        }
                        case "maxParkTimeInMinutes": {
                            TypeAdapter<Integer> intAdapter4 = this.intAdapter;
                            if (intAdapter4 == null) {
                                intAdapter4 = gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter4;
                            }
                            _maxParkTimeInMinutes = intAdapter4.read(jsonReader).intValue();

                            continue;
                        }
                        case "parkingIncrementPrice": {
                            TypeAdapter<Float> floatAdapter2 = this.floatAdapter;
                            if (floatAdapter2 == null) {
                                floatAdapter2 = gson.getAdapter(Float.class);
                                this.floatAdapter = floatAdapter2;
                            }
                            // The float is unboxed from the Float adapter's result. A JSON 1.25
                            // becomes 1.25f, and values with more precision than a float holds are
                            // rounded.
                            _parkingIncrementPrice = floatAdapter2.read(jsonReader).floatValue();

                            continue;
                        }
                        case "parkingIncrementDuration": {
                            TypeAdapter<Integer> intAdapter5 = this.intAdapter;
                            if (intAdapter5 == null) {
                                intAdapter5 = gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter5;
                            }
                            _parkingIncrementDuration = intAdapter5.read(jsonReader).intValue();

                            continue;
                        }
                        case "broetchentasteTimeInMinutes": {
                            TypeAdapter<Integer> intAdapter6 = this.intAdapter;
                            if (intAdapter6 == null) {
                                intAdapter6 = gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter6;
                            }
                            _broetchentasteTimeInMinutes = intAdapter6.read(jsonReader).intValue();

                            continue;
                        }
                        case "poiStatus": {
                            TypeAdapter<PoiStatus> poiStatusAdapter2 = this.poiStatusAdapter;
                            if (poiStatusAdapter2 == null) {
                                poiStatusAdapter2 = gson.getAdapter(PoiStatus.class);
                                this.poiStatusAdapter = poiStatusAdapter2;
                            }
                            // With Gson's built-in enum handling, text that matches no PoiStatus
                            // constant yields null here. That null replaces the fallback, because
                            // only JSON null tokens are intercepted above.
                            _poiStatus = poiStatusAdapter2.read(jsonReader);

                            continue;
                        }
                        case "poiProvider": {
                            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                            if (stringAdapter4 == null) {
                                stringAdapter4 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter4;
                            }
                            _poiProvider = stringAdapter4.read(jsonReader);

                            continue;
                        }

                        case "zoneCodeExternal": {
                            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                            if (stringAdapter5 == null) {
                                stringAdapter5 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter5;
                            }
                            _zoneCodeExternal = stringAdapter5.read(jsonReader);

                            continue;
                        }
                        case "zoneColour": {
                            TypeAdapter<ZoneColor> zoneColorAdapter2 = this.zoneColorAdapter;
                            if (zoneColorAdapter2 == null) {
                                zoneColorAdapter2 = gson.getAdapter(ZoneColor.class);
                                this.zoneColorAdapter = zoneColorAdapter2;
                            }
                            // The zoneColour spelling must match write; a zoneColor key would
                            // reach the default branch and be skipped.
                            _zoneColor = zoneColorAdapter2.read(jsonReader);

                            continue;
                        }
                        case "metaData": {
                            TypeAdapter<PoiMetaData> poiMetaDataAdapter2 = this.poiMetaDataAdapter;
                            if (poiMetaDataAdapter2 == null) {
                                poiMetaDataAdapter2 = gson.getAdapter(PoiMetaData.class);
                                this.poiMetaDataAdapter = poiMetaDataAdapter2;
                            }
                            _metaData = poiMetaDataAdapter2.read(jsonReader);

                            continue;
                        }
                        case "contractualPartnerName": {
                            TypeAdapter<String> stringAdapter6 = this.stringAdapter;
                            if (stringAdapter6 == null) {
                                stringAdapter6 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter6;
                            }
                            _contractualPartnerName = stringAdapter6.read(jsonReader);

                            continue;
                        }
                        case "availability": {
                            TypeAdapter<PredictionItem.Availability> availabilityAdapter2 = this.availabilityAdapter;
                            if (availabilityAdapter2 == null) {
                                availabilityAdapter2 = gson.getAdapter(PredictionItem.Availability.class);
                                this.availabilityAdapter = availabilityAdapter2;
                            }
                            // availability is the last recognised key; any key after it in this
                            // switch goes to the default branch.
                            _availability = availabilityAdapter2.read(jsonReader);

                            continue;
                        }
                        default: {
                            // The whole value of an unknown key is skipped, including nested
                            // objects or arrays, so extra fields in the input do not break
                            // parsing.
                            jsonReader.skipValue();
                        }
                    }
                }
            }
            // Consumes the closing brace and throws if the object is not properly terminated, so
            // no model is built from a truncated object.
            jsonReader.endObject();
            // Arguments are positional and follow the constructor order, not the JSON key order.
            // Several neighbouring locals share a type, so a misordered argument would compile and
            // assign a value to the wrong property.
            return new AutoValue_ParkingPoiInfo(
                    _id,
                    _parkingObjectId,
                    _poiName,
                    _parkingObjectName,
                    _latitude,
                    _longitude,
                    _workingHours,
                    _timeSteps,
                    _shortCode,
                    _cityId,
                    _cityName,
                    _startStopEnabled,
                    _hasVignette,
                    _timeAmountEnabled,
                    _isBroetchentasteAvailable,
                    _broetchentasteCode,
                    _defaultParkingDuration,
                    _minParkTimeInMinutes,
                    _maxParkTimeInMinutes,
                    _parkingIncrementPrice,
                    _parkingIncrementDuration,
                    _broetchentasteTimeInMinutes,
                    _poiStatus,
                    _poiProvider,
                    _zoneCodeExternal,
                    _zoneColor,
                    _metaData,
                    _contractualPartnerName,
                    _availability);
        }
    }
}
