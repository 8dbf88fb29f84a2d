/*
 * Records one parking session, either on-street (poiType "ON_STREET") or garage (poiType
 * "OFF_STREET"), as public fields that Gson maps by their SerializedName keys and that also travel
 * through an Android Parcel. The three static factories fill the fields for each kind and stamp
 * the creation time into timestamp. isActive then decides from poiType, the end time and the
 * manual-stop flag whether the session still runs. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.talvabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.talvabex.core.utils.GsonHelper;

import java.util.Calendar;
import java.util.Date;

public class ActiveParking implements Parcelable {

    /**
     * Set to true only by createNewStartStopParking; the other factories leave it false.
     */
    @SerializedName("isStartStop")
    public boolean isStartStop;
    @SerializedName("isParkingDisc")
    public boolean isParkingDisc;
    @SerializedName("poiId")
    public String poiId;
    @SerializedName("transactionId")
    public String transactionId;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("parkingObjectName")
    public String parkingObjectName;
    @SerializedName("poiName")
    public String poiName;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("zoneCodeExternal")
    public String zoneCodeExternal;
    @SerializedName("timeStart")
    public Date timeStart;
    /**
     * For on-street sessions this is the planned end that isActive compares with the clock; for
     * garages it stays null while the session runs and is set by makeGarageInactive.
     */
    @SerializedName("timeEnd")
    public Date timeEnd;
    @SerializedName("parkingObjectId")
    public String parkingObjectId;
    /**
     * Selects the branch in isActive: only the exact strings "ON_STREET" and "OFF_STREET" count,
     * and any other value or null makes isActive return false.
     */
    @SerializedName("poiType")
    public String poiType;
    @SerializedName("lpn")
    public String lpn;
    @SerializedName("pin")
    public String pin;
    @SerializedName("parkingDiscDuration")
    public int parkingDiscDuration;
    /**
     * Creation time of the record, set from the current clock by each factory; getStartTime
     * compares it with timeStart.
     */
    @SerializedName("timestamp")
    public Date timestamp;
    /**
     * Set by makeStopManually; once true, an on-street session counts as inactive even before
     * timeEnd.
     */
    @SerializedName("isStoppedManually")
    public boolean isStoppedManually;
    @SerializedName("userId")
    public String userId;


    /**
     * Builds an on-street session, with parking disc data when isParkingDisc is true. isStartStop
     * is forced false, poiType becomes "ON_STREET" and timestamp takes the current time, while
     * isStoppedManually keeps its default false.
     */
    public static ActiveParking createNewParking(
            final String transactionId,
            final String poiId,
            final String parkingObjectId,
            final String poiName,
            final String parkingObjectName,
            final String zoneCodeExternal,
            final String cityName,
            final double latitude,
            final double longitude,
            final Date timeStart,
            final Date timeEnd,
            final String pin,
            final String lpn,
            final boolean isParkingDisc,
            final int parkingDiscDuration,
            final String userId) {
        final ActiveParking activeParkingInfo = new ActiveParking();
        activeParkingInfo.isStartStop = false;
        activeParkingInfo.isParkingDisc = isParkingDisc;
        activeParkingInfo.poiId = poiId;
        activeParkingInfo.latitude = latitude;
        activeParkingInfo.longitude = longitude;
        activeParkingInfo.transactionId = transactionId;
        activeParkingInfo.parkingObjectId = parkingObjectId;
        activeParkingInfo.poiName = poiName;
        activeParkingInfo.parkingObjectName = parkingObjectName;
        activeParkingInfo.zoneCodeExternal = zoneCodeExternal;
        activeParkingInfo.cityName = cityName;
        activeParkingInfo.timestamp = Calendar.getInstance().getTime();
        activeParkingInfo.timeStart = timeStart;
        activeParkingInfo.timeEnd = timeEnd;
        activeParkingInfo.poiType = "ON_STREET";
        activeParkingInfo.pin = pin;
        activeParkingInfo.lpn = lpn;
        activeParkingInfo.parkingDiscDuration = parkingDiscDuration;
        activeParkingInfo.userId = userId;
        return activeParkingInfo;
    }

    /**
     * Builds an on-street start/stop session with isStartStop true, no parking disc and a disc
     * duration of 0. Its parameters put zoneCodeExternal before poiName and lpn before pin, unlike
     * createNewParking, so callers passing strings by position must follow this order.
     */
    public static ActiveParking createNewStartStopParking(
            final String transactionId,
            final String poiId,
            final String parkingObjectId,
            final String zoneCodeExternal,
            final String poiName,
            final String parkingObjectName,
            final String cityName,
            final double latitude,
            final double longitude,
            final Date timeStart,
            final Date timeEnd,
            final String lpn,
            final String pin,
            final String userId) {

        final ActiveParking activeParkingInfo = new ActiveParking();
        activeParkingInfo.isStartStop = true;
        activeParkingInfo.isParkingDisc = false;
        activeParkingInfo.poiId = poiId;
        activeParkingInfo.transactionId = transactionId;
        activeParkingInfo.parkingObjectId = parkingObjectId;
        activeParkingInfo.latitude = latitude;
        activeParkingInfo.longitude = longitude;
        activeParkingInfo.poiName = poiName;
        activeParkingInfo.lpn = lpn;
        activeParkingInfo.parkingObjectName = parkingObjectName;
        activeParkingInfo.zoneCodeExternal = zoneCodeExternal;
        activeParkingInfo.cityName = cityName;
        activeParkingInfo.timestamp = Calendar.getInstance().getTime();
        activeParkingInfo.timeStart = timeStart;
        activeParkingInfo.timeEnd = timeEnd;
        activeParkingInfo.poiType = "ON_STREET";
        activeParkingInfo.pin = pin;
        activeParkingInfo.parkingDiscDuration = 0;
        activeParkingInfo.userId = userId;
        return activeParkingInfo;
    }

    /**
     * Builds a garage session with poiType "OFF_STREET"; zone code, pin, lpn and the disc fields
     * are not taken and stay null, false or 0. isActive treats a garage as running only while
     * timeEnd is null, so passing a non-null timeEnd creates an already finished session.
     */
    public static ActiveParking createNewGarage(
            final String transactionId,
            final String poiId,
            final String parkingObjectId,
            final String poiName,
            final String parkingObjectName,
            final String cityName,
            final Date timeStart,
            final Date timeEnd,
            final double latitude,
            final double longitude,
            final String userId) {
        final ActiveParking activeParkingInfo = new ActiveParking();
        activeParkingInfo.poiId = poiId;
        activeParkingInfo.parkingObjectId = parkingObjectId;
        activeParkingInfo.transactionId = transactionId;
        activeParkingInfo.poiType = "OFF_STREET";
        activeParkingInfo.poiName = poiName;
        activeParkingInfo.parkingObjectName = parkingObjectName;
        activeParkingInfo.timeStart = timeStart;
        activeParkingInfo.cityName = cityName;
        activeParkingInfo.timeEnd = timeEnd;
        activeParkingInfo.latitude = latitude;
        activeParkingInfo.longitude = longitude;
        activeParkingInfo.timestamp = Calendar.getInstance().getTime();
        activeParkingInfo.userId = userId;
        return activeParkingInfo;
    }

    public ActiveParking() {
    }

    /**
     * @return Returns {@code true} if the contained object is considered valid. Returns {@code false} if the object is not valid.
     */
    public boolean hasValue() {
        // All three identifiers must be present; isActive relies on this check for both session
        // kinds.
        return transactionId != null && poiId != null && timeStart != null;
    }

    /**
     * @return Returns whether the parking is still active
     */
    public boolean isActive() {
        if (isParking()) {
            // A missing timeEnd or a manual stop ends an on-street session regardless of the
            // clock.
            if (hasValue() && timeEnd != null && !isStoppedManually) {
                final Calendar currentTime = Calendar.getInstance();
                // diff is the current time minus timeEnd in milliseconds, and the session is
                // active only while it is negative. Example: timeEnd 10:00:00 and now 09:59:00
                // give -60000, so it is active; at exactly 10:00:00 diff is 0 and it is already
                // inactive.
                final long diff = currentTime.getTimeInMillis() - this.timeEnd.getTime();
                return !(diff >= 0);
            }
        } else {
            if (isGarage()) {
                // A garage runs until an end time exists, so makeGarageInactive turns this result
                // to false.
                return hasValue() && this.timeEnd == null;
            }
        }
        return false;
    }

    public boolean isParking() {
        return "ON_STREET".equals(poiType);
    }

    public boolean isGarage() {
        return "OFF_STREET".equals(poiType);
    }

    /**
     * Stamps the current time as the end, which isActive reads as a finished garage; on an
     * on-street session it moves the planned end to now, which also ends it.
     */
    public void makeGarageInactive() {
        this.timeEnd = Calendar.getInstance().getTime();
    }

    /**
     * Marks the session as stopped and returns the same object so the call can be chained;
     * isActive then reports false for an on-street session.
     */
    public ActiveParking makeStopManually() {
        this.isStoppedManually = true;
        return this;
    }

    public boolean isStartStop() {
        return isStartStop;
    }

    /**
     * Returns the earlier of the requested start and the record's creation time, or null when
     * either is missing. Example: timeStart 12:05 and timestamp 12:00 give 12:00; equal values
     * return timestamp because before is strict.
     */
    public Date getStartTime() {
        if (timeStart != null && timestamp != null) {
            return timeStart.before(timestamp) ? timeStart : timestamp;
        }
        return null;
    }

    public LatLng getPosition() {
        // A position is returned only when both coordinates are strictly positive; a zero or
        // negative latitude or longitude yields null.
        if (latitude > 0 && longitude > 0) {
            return new LatLng(latitude, longitude);
        }
        return null;
    }

    //region Parcelable
    protected ActiveParking(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them; booleans arrive as
        // bytes, and any non-zero byte means true.
        isStartStop = in.readByte() != 0;
        isStoppedManually = in.readByte() != 0;
        poiId = in.readString();
        parkingObjectId = in.readString();
        transactionId = in.readString();
        poiType = in.readString();
        lpn = in.readString();
        poiName = in.readString();
        parkingObjectName = in.readString();
        zoneCodeExternal = in.readString();
        cityName = in.readString();
        pin = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Dates travel as epoch milliseconds, with -1 standing for null, mirroring writeToParcel.
        final long beginTime = in.readLong();
        timeStart = beginTime == -1 ? null : new Date(beginTime);
        final long endTime = in.readLong();
        timeEnd = endTime == -1 ? null : new Date(endTime);
        final long timestamp = in.readLong();
        this.timestamp = timestamp == -1 ? null : new Date(timestamp);
        userId = in.readString();
        isParkingDisc = in.readByte() != 0;
        parkingDiscDuration = in.readInt();
    }

    @Override
    public String toString() {
        // Serializes this object with the Gson instance from GsonHelper, so the output uses the
        // SerializedName keys.
        return GsonHelper.get().toJson(this);
    }

    /**
     * Lets Android rebuild single instances through the Parcel constructor and allocate typed
     * arrays.
     */
    public static final Creator<ActiveParking> CREATOR = new Creator<ActiveParking>() {
        @Override
        public ActiveParking createFromParcel(Parcel in) {
            return new ActiveParking(in);
        }

        @Override
        public ActiveParking[] newArray(int size) {
            return new ActiveParking[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A change to the order or types here must be repeated in the Parcel constructor, because
        // the Parcel stores values by position without names.
        dest.writeByte((byte) (isStartStop ? 1 : 0));
        dest.writeByte((byte) (isStoppedManually ? 1 : 0));
        dest.writeString(poiId);
        dest.writeString(parkingObjectId);
        dest.writeString(transactionId);
        dest.writeString(poiType);
        dest.writeString(lpn);
        dest.writeString(poiName);
        dest.writeString(parkingObjectName);
        dest.writeString(zoneCodeExternal);
        dest.writeString(cityName);
        dest.writeString(pin);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(timeStart != null ? timeStart.getTime() : -1);
        dest.writeLong(timeEnd != null ? timeEnd.getTime() : -1);
        dest.writeLong(timestamp != null ? timestamp.getTime() : -1);
        dest.writeString(userId);
        dest.writeByte((byte) (isParkingDisc ? 1 : 0));
        dest.writeInt(parkingDiscDuration);
    }
//endregion
}
