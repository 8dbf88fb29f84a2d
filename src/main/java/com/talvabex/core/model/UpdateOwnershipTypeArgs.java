/*
 * Wraps a single ownership type string that Gson reads and writes under the key ownershipType. The
 * factory create is the only way shown here to build one, and the string must not be null because
 * AutoValue rejects null for it.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UpdateOwnershipTypeArgs implements Parcelable {

    public static UpdateOwnershipTypeArgs create(String ownershipType) {
        return new AutoValue_UpdateOwnershipTypeArgs(ownershipType);
    }

    public static TypeAdapter<UpdateOwnershipTypeArgs> typeAdapter(Gson gson) {
        return new AutoValue_UpdateOwnershipTypeArgs.GsonTypeAdapter(gson);
    }

    @SerializedName("ownershipType")
    public abstract String ownershipType();
}
