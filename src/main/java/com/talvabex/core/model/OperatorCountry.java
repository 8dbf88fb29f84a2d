/*
 * Immutable country entry read from JSON. It holds the ISO code from key iso3166a2, a phone prefix
 * and a list of Operator entries.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

@AutoValue
public abstract class OperatorCountry implements Parcelable {
    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("iso3166a2")
    public abstract String countryIso();

    @SerializedName("phonePrefix")
    public abstract String phonePrefix();

    @SerializedName("operators")
    public abstract List<Operator> operators();

    public static TypeAdapter<OperatorCountry> typeAdapter(Gson gson) {
        return new AutoValue_OperatorCountry.GsonTypeAdapter(gson);
    }

    /**
     * The caller supplies the name and ISO code. The id is a random UUID, the phone prefix is
     * fixed to +49, and the operator list is an immutable singleton holding one Operator.mock().
     */
    public static OperatorCountry mock(String name, String iso) {
        return new AutoValue_OperatorCountry(UUID.randomUUID().toString(), name,
                iso, "+49", Collections.singletonList(Operator.mock()));
    }
}
