/*
 * Immutable, Parcelable request body with licensePlate and annulationCode, derived from a Fine and
 * serialized by its Gson adapter.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PayFineRequest implements Parcelable {

    public static TypeAdapter<PayFineRequest> typeAdapter(Gson gson) {
        return new AutoValue_PayFineRequest.GsonTypeAdapter(gson);
    }

    /**
     * The fine's fineExternalCode becomes annulationCode, and licensePlate is copied as is.
     */
    public static PayFineRequest fromFine(Fine fine) {
        return new AutoValue_PayFineRequest(fine.licensePlate(), fine.fineExternalCode());
    }

    @SerializedName("licensePlate")
    public abstract String licensePlate();

    @SerializedName("annulationCode")
    public abstract String annulationCode();

}
