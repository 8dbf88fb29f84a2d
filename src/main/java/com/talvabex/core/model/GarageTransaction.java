/*
 * Immutable value type for one garage parking transaction. Instances are read and written as JSON
 * through the generated Gson adapter from typeAdapter and passed between Android components as a
 * Parcelable. The status string drives every state check: INIT and PENDING count as pending,
 * ACTIVE as running, and FINISHED and FAILED as final. Instances have no setters, so a changed
 * copy is made through toBuilder, or a new one through builder.
 */
package com.talvabex.core.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@AutoValue
public abstract class GarageTransaction implements Parcelable {
    public GarageTransaction() {}

    @SerializedName("id")
    public abstract String id();

    @SerializedName("ticketCode")
    public abstract String ticketCode();

    @SerializedName("parkingObjectId")
    public abstract String parkingObjectId();

    @SerializedName("poiId")
    public abstract String poiId();

    @SerializedName("price")
    public abstract Price price();

    @SerializedName("status")
    public abstract String status();

    @SerializedName("statusDescription")
    public abstract String statusDescription();

    @SerializedName("statusMessage")
    public abstract String statusMessage();

    @SerializedName("startTime")
    public abstract Date startTime();

    @SerializedName("endTime")
    public abstract Date endTime();

    @SerializedName("duration")
    public abstract int duration();

    @SerializedName("pin")
    public abstract String pin();

    public abstract Builder toBuilder();

    /**
     * True for INIT or PENDING. status() is compared by calling equals on the literal, so a null
     * status gives false rather than throwing.
     */
    public boolean isOkForInit() {
        return "INIT".equals(status()) || "PENDING".equals(status());
    }

    public boolean isPending() {
        return "PENDING".equals(status()) || "INIT".equals(status());
    }

    public boolean isActivatedOrFinished() {
        return "ACTIVE".equals(status()) || "FINISHED".equals(status());
    }

    /**
     * Final means FAILED or FINISHED. INIT, PENDING, ACTIVE or any other status returns false.
     */
    public boolean isInFinalState() {
        return isFailed() || isFinished();
    }

    public boolean isActivated() {
        return "ACTIVE".equals(status());
    }

    public boolean isFinished() {
        return "FINISHED".equals(status());
    }

    public boolean isFailed() {
        return "FAILED".equals(status());
    }


    /**
     * Returns the generated adapter, which reads and writes the JSON keys named in the
     * SerializedName annotations above. startTime and endTime are parsed as Date by the given
     * Gson's date handling.
     */
    public static TypeAdapter<GarageTransaction> typeAdapter(Gson gson) {
        return new AutoValue_GarageTransaction.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder id(String id);

        public abstract Builder ticketCode(String ticketCode);

        public abstract Builder parkingObjectId(String parkingObjectId);

        public abstract Builder poiId(String poiId);

        public abstract Builder price(Price price);

        public abstract Builder status(String status);

        public abstract Builder statusDescription(String statusDescription);

        public abstract Builder statusMessage(String statusMessage);

        public abstract Builder startTime(Date startTime);

        public abstract Builder endTime(Date endTime);

        public abstract Builder duration(int duration);

        public abstract Builder pin(String pin);

        public abstract GarageTransaction build();
    }

    /**
     * Starts an empty builder. AutoValue's build() throws if any non-nullable property, such as id
     * or the primitive duration, was never set.
     */
    public static Builder builder() {
        return new AutoValue_GarageTransaction.Builder();
    }
}
