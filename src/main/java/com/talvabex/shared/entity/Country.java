/*
 * Immutable country value with an id, a name and an ISO code, read from and written to the JSON
 * keys id, name and code.
 */
package com.talvabex.shared.entity;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Country implements Parcelable {

    public Country() {
    }

    /**
     * Always sets the code to de, whatever countryID or name is given.
     */
    public static Country create(int countryID, String name) {
        return new AutoValue_Country(countryID, name, "de");
    }

    @SuppressWarnings("unused")
    public static TypeAdapter<Country> typeAdapter(Gson gson) {
        return new $AutoValue_Country.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("code")
    public abstract String countryISO();
}
