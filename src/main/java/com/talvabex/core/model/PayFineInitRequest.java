/*
 * Immutable, Parcelable request body with annulationCode, scaEnabled, fineProvider and
 * licensePlate. It is built with create and serialized by its Gson adapter under the
 * @SerializedName keys.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PayFineInitRequest implements Parcelable {

    public static TypeAdapter<PayFineInitRequest> typeAdapter(Gson gson) {
        return new AutoValue_PayFineInitRequest.GsonTypeAdapter(gson);
    }

    public static PayFineInitRequest create(String annulationCode, boolean scaEnabled,
                                            String fineProvider, String licensePlate) {
        return new AutoValue_PayFineInitRequest(annulationCode, scaEnabled, fineProvider, licensePlate);
    }

    @SerializedName("annulationCode")
    public abstract String annulationCode();

    /**
     * Declared as a boxed Boolean while create takes a primitive, so instances built by create
     * always hold an autoboxed, non-null value.
     */
    @SerializedName("scaEnabled")
    public abstract Boolean scaEnabled();

    @SerializedName("fineProvider")
    public abstract String fineProvider();

    @SerializedName("licensePlate")
    public abstract String licensePlate();
}
