/*
 * Models a point of interest's status as an enum whose wire strings match the constant names, plus
 * a Gson adapter that converts it to and from JSON. Reading checks a debug preference first: when
 * that preference names a status, each read returns it regardless of the JSON, otherwise the JSON
 * string is matched and anything unknown becomes NOT_VALID. getDefault applies the same preference
 * with NOT_VALID as its fallback. Writing emits the stored string, or a JSON null for a null
 * status.
 */
package com.talvabex.core.model.enums;

import androidx.annotation.Nullable;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.talvabex.core.CoreApplication;
import com.talvabex.core.R;
import com.talvabex.core.utils.DebugValues;

import java.io.IOException;

import timber.log.Timber;

public enum PoiStatus {
    /**
     * These names serve Gson's default enum handling; PoiStatusTypeAdapter ignores them and maps
     * strings on its own.
     */
    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),
    @SerializedName("NOT_ACTIVE")
    NOT_ACTIVE("NOT_ACTIVE"),
    @SerializedName("VALID")
    VALID("VALID"),
    @SerializedName("NOT_VALID")
    NOT_VALID("NOT_VALID"),
    @SerializedName("DELETED")
    DELETED("DELETED");

    /**
     * The string the adapter writes to JSON; for every constant it equals the constant's name.
     */
    private final String value;

    PoiStatus(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

    public boolean isActive() {
        return ACTIVE == this;
    }

    public static class PoiStatusTypeAdapter extends TypeAdapter<PoiStatus> {

        /**
         * Returns the debug PoiStatus selected by R#string.pref_debug_poi_info_status if it is recognized, otherwise {@link PoiStatus#NOT_VALID}.
         *
         * @return the value specifying the default PoiStatus value to use
         * @see R.string#pref_debug_poi_info_status
         */
        public static PoiStatus getDefault() {
            // Example: a preference holding the not-active resource text gives NOT_ACTIVE; an
            // absent or unrecognized preference gives NOT_VALID.
            final PoiStatus debugPoiStatus = extractDebugPoiStatus();
            return debugPoiStatus == null ? PoiStatus.NOT_VALID : debugPoiStatus;

        }

        @Nullable
        private static PoiStatus extractDebugPoiStatus() {
            final PoiStatus debugPoiStatus;
            // Read on each call rather than cached here, so a changed debug preference applies to
            // the next read.
            final String preferenceDebugPoiStatus = DebugValues.getString(R.string.pref_debug_poi_info_status);
            if (preferenceDebugPoiStatus != null) {
                // Each option is compared with a resource string, so the stored preference must
                // hold the exact text of one of these five resources.
                if (preferenceDebugPoiStatus.equals(CoreApplication.getInstance().getString(R.string.pref_debug_poi_info_status_active))) {
                    debugPoiStatus = ACTIVE;
                } else if (preferenceDebugPoiStatus.equals(CoreApplication.getInstance().getString(R.string.pref_debug_poi_info_status_not_active))) {
                    debugPoiStatus = NOT_ACTIVE;
                } else if (preferenceDebugPoiStatus.equals(CoreApplication.getInstance().getString(R.string.pref_debug_poi_info_status_valid))) {
                    debugPoiStatus = VALID;
                } else if (preferenceDebugPoiStatus.equals(CoreApplication.getInstance().getString(R.string.pref_debug_poi_info_status_not_valid))) {
                    debugPoiStatus = NOT_VALID;
                } else if (preferenceDebugPoiStatus.equals(CoreApplication.getInstance().getString(R.string.pref_debug_poi_info_status_deleted))) {
                    debugPoiStatus = DELETED;
                } else {
                    debugPoiStatus = null;
                    // An unrecognized value is logged and treated like no preference, so callers
                    // fall back to the JSON value or NOT_VALID.
                    Timber.w("Unrecognized debug value represented by `pref_debug_poi_info_status` [%s]", preferenceDebugPoiStatus);
                }
            } else {
                debugPoiStatus = null;
            }
            return debugPoiStatus;
        }

        @Override
        public void write(JsonWriter out, PoiStatus count) throws IOException {
            // A null status becomes an explicit JSON null rather than being skipped.
            if (count == null) {
                out.nullValue();
            } else {
                out.value(count.value());
            }
        }

        @Override
        public PoiStatus read(JsonReader in) throws IOException {
            final PoiStatus debugValue = extractDebugPoiStatus();
            // The string is consumed even when the debug value wins, keeping the reader positioned
            // at the next token.
            final String value = in.nextString();
            if (debugValue == null) {
                // Explicit matching avoids the exception valueOf throws on unknown input; for
                // example "PENDING" reaches the last branch and yields NOT_VALID.
                if ("ACTIVE".equals(value)) {
                    return PoiStatus.ACTIVE;
                } else if ("NOT_ACTIVE".equals(value)) {
                    return PoiStatus.NOT_ACTIVE;
                } else if ("VALID".equals(value)) {
                    return PoiStatus.VALID;
                } else if ("NOT_VALID".equals(value)) {
                    return PoiStatus.NOT_VALID;
                } else if ("DELETED".equals(value)) {
                    return PoiStatus.DELETED;
                } else {
                    Timber.w("Unrecognized value for PoiStatus [%s]", value);
                    return PoiStatus.NOT_VALID;
                }
            } else {
                Timber.v("Skipping value [%s] in favor of debugValue [%s]", value, debugValue);
                return debugValue;
            }
        }
    }
}
