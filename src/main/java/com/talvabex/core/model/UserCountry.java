/*
 * Holds a country's id, name and code as read from JSON. countryIso comes from the key iso3166a2
 * and is the value that TravipayProfile.isPersonalTaxNumberValid compares against IT.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserCountry implements Parcelable {

    public static TypeAdapter<UserCountry> typeAdapter(Gson gson) {
        return new AutoValue_UserCountry.GsonTypeAdapter(gson);
    }

    /**
     * Returns a fixed country with the name Germany and the lowercase code de.
     */
    public static UserCountry mock() {
        return new AutoValue_UserCountry("2e79bb36-8255-4b3e-beb6-a2af03e20c6e", "Germany", "de");
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("iso3166a2")
    public abstract String countryIso();
}
