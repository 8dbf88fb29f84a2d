/*
 * Immutable record of one parking transaction as returned by the backend, with status, type and
 * location kept as raw strings and amounts as Price values. Helper methods compare those strings
 * with fixed literals to classify the transaction, build display labels and filter extra info
 * rows, and each comparison puts the literal first so a null field yields false rather than an
 * exception. New instances come from JSON through typeAdapter, from builder() or toBuilder(), or
 * from the deprecated mock.
 */
package com.talvabex.core.model;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@AutoValue
public abstract class Transaction implements Parcelable {
    @SerializedName("id")
    public abstract String id();

    @SerializedName("identificationMediaType")
    public abstract String identificationMediaType();

    @SerializedName("identificationMediaValue")
    public abstract String identificationMediaValue();

    @SerializedName("licensePlate")
    public abstract String licensePlate();

    @SerializedName("ownershipType")
    public abstract String ownershipType();

    @SerializedName("parkingObjectId")
    public abstract String parkingObjectId();

    @SerializedName("parkingObjectName")
    public abstract String parkingObjectName();

    @SerializedName("latitude") public abstract float latitude();
    @SerializedName("longitude") public abstract float longitude();

    @SerializedName("pin")
    public abstract String pin();

    @SerializedName("poiId")
    public abstract String poiId();

    @SerializedName("poiName")
    public abstract String poiName();

    @SerializedName("poiType") //OFF_STREET, ON_STREET
    public abstract String poiType();

    @SerializedName("startTime")
    public abstract Date startTime();

    @SerializedName("endTime")
    public abstract Date endTime();

    @SerializedName("durationInMin")
    public abstract Integer durationInMin(); //in minutes

    @SerializedName("price")
    public abstract Price fullPrice();

    @SerializedName("feeAmount")
    public abstract Price feeAmount();

    @SerializedName("discountAmount")
    public abstract Price discountAmount();

    @SerializedName("parkingPriceAmount")
    public abstract Price parkingPrice();

    @SerializedName("additionalTransInfo")
    public abstract List<TransactionAdditionalInfo> additionalTransInfo();

    @SerializedName("ticketCode")
    public abstract String ticketCode();

    @SerializedName("transactionStatus") //ACTIVE, FAILED, FINISHED
    public abstract String transactionStatus();
    @SerializedName("transactionStatusDescription")
    public abstract String transactionStatusDescription();
    @SerializedName("transactionStatusMessage")
    public abstract String transactionStatusMessage();

    @SerializedName("transactionType") //ON_STREET_START_STOP, ON_STREET_TIME_AMOUNT
    public abstract String transactionType();

    /**
     * Read from the key parkingDisc; the accessor and builder setter keep the is prefix, and mock
     * always passes false.
     */
    @SerializedName("parkingDisc")
    public abstract boolean isParkingDisc();

    /**
     * The only property marked Nullable, so it is the one value builder().build() accepts unset
     * and the constructor accepts as null.
     */
    @SerializedName("cityName")
    @Nullable
    public abstract String cityName();

    /**
     * Copies every property into a new Builder, so a caller can change a few fields and build a
     * modified copy while this instance stays unchanged.
     */
    public abstract Transaction.Builder toBuilder();

    /**
     * True for FAILED or FINISHED; ACTIVE, any other status and a null status give false, so
     * completed and active never both hold.
     */
    public boolean isCompleted() {
        return isFailed() || isFinished();
    }

    public boolean isActive() {
        return "ACTIVE".equals(transactionStatus());
    }

    public boolean isFinished() {
        return "FINISHED".equals(transactionStatus());
    }

    public boolean isFailed() {
        return "FAILED".equals(transactionStatus());
    }

    // For on street transactions

    public boolean isStartStop() {
        // These two types come from transactionType, independent of poiType, and for any other or
        // null type both isStartStop and isTimeAmount are false.
        return "ON_STREET_START_STOP".equals(transactionType());
    }

    public boolean isTimeAmount() {
        return "ON_STREET_TIME_AMOUNT".equals(transactionType());
    }

    /**
     * Location kind comes from poiType: ON_STREET is on street and OFF_STREET is a garage; any
     * other or null value makes both isOnStreet and isGarage false.
     */
    public boolean isOnStreet() {
        return "ON_STREET".equals(poiType());
    }

    public boolean isGarage() {
        return "OFF_STREET".equals(poiType());
    }

    public String getPoiNameLabel() {
        // Joins the non-empty parts: poi Lot A with city Springfield gives Lot A, Springfield,
        // only one of them gives that value alone, and neither gives an empty string.
        if (TextUtils.isEmpty(poiName()) && TextUtils.isEmpty(cityName())) {
            return "";
        } else if (TextUtils.isEmpty(cityName())) {
            return poiName();
        } else if (TextUtils.isEmpty(poiName())) {
            return cityName();
        } else {
            return String.format("%s, %s", poiName(), cityName());
        }
    }

    public String getTransactionBaseType() {
        String poiType = poiType();
        // Guarded because a Java switch on a null String throws NullPointerException; null and
        // unknown types both return null.
        if (poiType == null) {
            return null;
        }
        // Maps the poiType spelling to one without the underscore, e.g. OFF_STREET becomes
        // OFFSTREET.
        switch (poiType) {
            case "OFF_STREET":
                return "OFFSTREET";
            case "ON_STREET":
                return "ONSTREET";
            default:
                return null;
        }
    }

    public List<TransactionAdditionalInfo> getFilteredAdditionalInfo() {
        // Always returns a new mutable list, empty when additionalTransInfo is null, so callers
        // may change it without touching this transaction.
        List<TransactionAdditionalInfo> filteredInfo = new ArrayList<>();
        if (additionalTransInfo() == null) {
            return filteredInfo;
        }
        for (TransactionAdditionalInfo info : additionalTransInfo()) {
            String type = info.type();
            // Voucher rows are dropped by type; an entry with a null type or any other type is
            // kept in its original order.
            if ("voucherAmount".equals(type) || "voucherCode".equals(type)) {
                continue;
            }
            filteredInfo.add(info);
        }
        return filteredInfo;
    }

    public boolean hasLatLngData() {
        // Both coordinates must be non-zero: (48.2, 16.3) counts as located, while (48.2, 0.0) or
        // (0, 0) does not.
        return latitude() != 0f && longitude() != 0f;
    }

    public LatLng getLatLng() {
        // Widens the float coordinates to the doubles LatLng takes, without checking hasLatLngData
        // first.
        return new LatLng(latitude(), longitude());
    }

    public static Transaction.Builder builder() {
        // Starts an empty builder; every setter except cityName must be called before build(),
        // which throws IllegalStateException for any missing property.
        return new $$AutoValue_Transaction.Builder();
    }

    public static TypeAdapter<Transaction> typeAdapter(Gson gson) {
        return new $AutoValue_Transaction.GsonTypeAdapter(gson);
    }

    /**
     * Setters mirror each property and return the builder for chaining; build() creates the
     * immutable Transaction.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);
        public abstract Builder identificationMediaType(String identificationMediaType);
        public abstract Builder identificationMediaValue(String identificationMediaValue);
        public abstract Builder licensePlate(String licensePlate);
        public abstract Builder ownershipType(String ownershipType);
        public abstract Builder parkingObjectId(String parkingObjectId);
        public abstract Builder parkingObjectName(String parkingObjectName);
        public abstract Builder latitude(float latitude);
        public abstract Builder longitude(float longitude);
        public abstract Builder pin(String pin);
        public abstract Builder poiId(String poiId);
        public abstract Builder poiName(String poiName);
        public abstract Builder poiType(String poiType);
        public abstract Builder startTime(Date startTime);
        public abstract Builder endTime(Date endTime);
        public abstract Builder durationInMin(Integer durationInMin);
        public abstract Builder fullPrice(Price fullPrice);
        public abstract Builder feeAmount(Price feeAmount);
        public abstract Builder discountAmount(Price discountAmount);
        public abstract Builder parkingPrice(Price parkingPrice);
        public abstract Builder additionalTransInfo(List<TransactionAdditionalInfo> additionalTransInfo);
        public abstract Builder ticketCode(String ticketCode);
        public abstract Builder transactionStatus(String transactionStatus);
        public abstract Builder transactionStatusDescription(String transactionStatusDescription);
        public abstract Builder transactionStatusMessage(String transactionStatusMessage);
        public abstract Builder transactionType(String transactionType);
        public abstract Builder isParkingDisc(boolean isParkingDisc);
        public abstract Builder cityName(@Nullable String cityName);
        public abstract Transaction build();
    }

    /**
     * Use only for tests and mock setup.
     *
     * @deprecated Use {@link #builder()} instead.
     */
    @VisibleForTesting
    @Deprecated
    public static Transaction mock(String id, String identificationMediaType, String identificationMediaValue, String licensePlate, String ownershipType, String parkingObjectId, String parkingObjectName, float latitude, float longitude, String pin, String poiId, String poiName, String poiType, Date startTime, Date endTime, Integer durationInMin, Price fullPrice, Price feeAmount, Price discountAmount, Price parkingPrice, List<TransactionAdditionalInfo> additionalTransInfo, String ticketCode, String transactionStatus, String transactionStatusDescription, String transactionStatusMessage, String transactionType, String cityName) {
        // Passes the arguments in property declaration order and inserts false for isParkingDisc
        // between transactionType and cityName, since the parameter list has no parking-disc
        // argument.
        return new AutoValue_Transaction(id, identificationMediaType, identificationMediaValue, licensePlate, ownershipType, parkingObjectId, parkingObjectName, latitude, longitude, pin, poiId, poiName, poiType, startTime, endTime, durationInMin, fullPrice, feeAmount, discountAmount, parkingPrice, additionalTransInfo, ticketCode, transactionStatus, transactionStatusDescription, transactionStatusMessage, transactionType, false, cityName);
    }
}
