/*
 * Converts ParkingTimeAmountInitArgs to and from a JSON object with the fields poiId, lpn, code,
 * ownershipType and scaEnabled, using Gson. The abstract class only passes its constructor
 * arguments to its superclass, and the nested GsonTypeAdapter does the JSON work. write emits all
 * five fields in a fixed order. read starts from per-adapter defaults, overwrites them with
 * whichever fields appear, and builds an AutoValue_ParkingTimeAmountInitArgs. The String and
 * Boolean adapters are fetched from the Gson instance on first use and then cached.
 */
package com.talvabex.core.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ParkingTimeAmountInitArgs extends $$AutoValue_ParkingTimeAmountInitArgs {

	$AutoValue_ParkingTimeAmountInitArgs(String poiId, String lpn, String code, String ownershipType,
			boolean scaEnabled) {
		super(poiId, lpn, code, ownershipType, scaEnabled);
	}

	public static final class GsonTypeAdapter extends TypeAdapter<ParkingTimeAmountInitArgs> {
		private final Gson gson;
		/**
		 * Each use copies the cached adapter into a local, so the null check and the call see the
		 * same reference. If two threads race, both may look up the adapter, which only repeats
		 * the lookup.
		 */
		private volatile TypeAdapter<String> stringAdapter;
		private volatile TypeAdapter<Boolean> booleanAdapter;

		/**
		 * read falls back to these for any field that is absent or explicitly null. For example,
		 * with no setters called, {"lpn":"X"} gives poiId null and scaEnabled false.
		 */
		private String defaultPoiId = null;
		private String defaultLpn = null;
		private String defaultCode = null;
		private String defaultOwnershipType = null;
		private boolean defaultScaEnabled = false;

		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, ParkingTimeAmountInitArgs object) throws IOException {
			// A null object becomes a JSON null instead of an empty object.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("poiId");
			// A null string field is still written by name with a JSON null value, so every output
			// object has all five keys.
			if (object.poiId() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
				if (tmpStringAdapter == null) {
					stringAdapter = tmpStringAdapter = this.gson.getAdapter(String.class);
				}
				tmpStringAdapter.write(jsonWriter, object.poiId());
			}
			jsonWriter.name("lpn");
			if (object.lpn() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
				if (tmpStringAdapter == null) {
					stringAdapter = tmpStringAdapter = this.gson.getAdapter(String.class);
				}
				tmpStringAdapter.write(jsonWriter, object.lpn());
			}
			jsonWriter.name("code");
			if (object.code() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
				if (tmpStringAdapter == null) {
					stringAdapter = tmpStringAdapter = this.gson.getAdapter(String.class);
				}
				tmpStringAdapter.write(jsonWriter, object.code());
			}
			jsonWriter.name("ownershipType");
			if (object.ownershipType() == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
				if (tmpStringAdapter == null) {
					stringAdapter = tmpStringAdapter = this.gson.getAdapter(String.class);
				}
				tmpStringAdapter.write(jsonWriter, object.ownershipType());
			}
			// scaEnabled is a primitive, so it needs no null branch; it is boxed to Boolean for
			// the adapter.
			jsonWriter.name("scaEnabled");
			TypeAdapter<Boolean> tmpBooleanAdapter = this.booleanAdapter;
			if (tmpBooleanAdapter == null) {
				booleanAdapter = tmpBooleanAdapter = this.gson.getAdapter(Boolean.class);
			}
			tmpBooleanAdapter.write(jsonWriter, object.scaEnabled());
			jsonWriter.endObject();
		}

		@Override
		public ParkingTimeAmountInitArgs read(JsonReader jsonReader) throws IOException {
			// A JSON null in place of the whole object yields a null result.
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			String poiId = this.defaultPoiId;
			String lpn = this.defaultLpn;
			String code = this.defaultCode;
			String ownershipType = this.defaultOwnershipType;
			boolean scaEnabled = this.defaultScaEnabled;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// A null field value is consumed and skipped, so the field keeps its default
				// instead of being set to null. For example, "scaEnabled": null leaves the
				// primitive at defaultScaEnabled rather than unboxing null.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				switch (_name) {
				case "poiId": {
					TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
					if (tmpStringAdapter == null) {
						stringAdapter = tmpStringAdapter = this.gson.getAdapter(String.class);
					}
					poiId = tmpStringAdapter.read(jsonReader);
					break;
				}
				case "lpn": {
					TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
					if (tmpStringAdapter == null) {
						stringAdapter = tmpStringAdapter = this.gson.getAdapter(String.class);
					}
					lpn = tmpStringAdapter.read(jsonReader);
					break;
				}
				case "code": {
					TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
					if (tmpStringAdapter == null) {
						stringAdapter = tmpStringAdapter = this.gson.getAdapter(String.class);
					}
					code = tmpStringAdapter.read(jsonReader);
					break;
				}
				case "ownershipType": {
					TypeAdapter<String> tmpStringAdapter = this.stringAdapter;
					if (tmpStringAdapter == null) {
						stringAdapter = tmpStringAdapter = this.gson.getAdapter(String.class);
					}
					ownershipType = tmpStringAdapter.read(jsonReader);
					break;
				}
				case "scaEnabled": {
					TypeAdapter<Boolean> tmpBooleanAdapter = this.booleanAdapter;
					if (tmpBooleanAdapter == null) {
						booleanAdapter = tmpBooleanAdapter = this.gson.getAdapter(Boolean.class);
					}
					// Unboxing here cannot meet null, because null values were filtered out before
					// the switch.
					scaEnabled = tmpBooleanAdapter.read(jsonReader);
					break;
				}
				// Unknown names have their entire value skipped, including nested objects or
				// arrays, so extra input fields do not break parsing.
				default: {
					jsonReader.skipValue();
				}
				}
			}
			jsonReader.endObject();
			return new AutoValue_ParkingTimeAmountInitArgs(poiId, lpn, code, ownershipType, scaEnabled);
		}

		/**
		 * Each setter changes the defaults for every later read on this adapter instance and
		 * returns the adapter so calls can be chained.
		 */
		public GsonTypeAdapter setDefaultPoiId(String defaultPoiId) {
			this.defaultPoiId = defaultPoiId;
			return this;
		}

		public GsonTypeAdapter setDefaultLpn(String defaultLpn) {
			this.defaultLpn = defaultLpn;
			return this;
		}

		public GsonTypeAdapter setDefaultCode(String defaultCode) {
			this.defaultCode = defaultCode;
			return this;
		}

		public GsonTypeAdapter setDefaultOwnershipType(String defaultOwnershipType) {
			this.defaultOwnershipType = defaultOwnershipType;
			return this;
		}

		public GsonTypeAdapter setDefaultScaEnabled(boolean defaultScaEnabled) {
			this.defaultScaEnabled = defaultScaEnabled;
			return this;
		}

	}
}
