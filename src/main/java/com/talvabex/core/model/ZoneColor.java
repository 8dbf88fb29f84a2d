/*
 * Holds a zone's rgb value, code and name as read from JSON. The keys code and name map to the
 * accessors zoneCode and zoneName.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("SameParameterValue")
@AutoValue
public abstract class ZoneColor implements Parcelable {

    public static TypeAdapter<ZoneColor> typeAdapter(Gson gson) {
        return new AutoValue_ZoneColor.GsonTypeAdapter(gson);
    }

    /**
     * Package-private helper in which only the rgb value varies and the code and name are fixed
     * placeholder strings.
     */
    @SuppressWarnings("unused")
    static ZoneColor mock(String rgb) {
        return new AutoValue_ZoneColor(rgb, "ZONE_CODE", "Zone Name");
    }

    @SerializedName("rgb")
    public abstract String rgb();

    @SerializedName("code")
    public abstract String zoneCode();

    @SerializedName("name")
    public abstract String zoneName();
}
