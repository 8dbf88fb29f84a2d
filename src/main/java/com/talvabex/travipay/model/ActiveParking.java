/*
 * Holds the single current parking session or garage stay, stored as JSON under one preferences
 * key and also passed between Android components as a Parcelable. The factory methods build street
 * parkings (poiType 1, normal or start-stop) and garage stays (poiType 2), each stamped with its
 * creation time. save writes the object and load reads it back, falling back to a blank instance
 * when nothing usable is stored. isActive combines hasValue with a rule for each type, and
 * makeStopManually and makeGarageInactive change that rule's inputs; the object must be saved
 * again for the change to persist.
 */
package com.talvabex.travipay.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.talvabex.shared.utils.GsonParceler;

import java.util.Calendar;
import java.util.Date;

public class ActiveParking implements Parcelable {

    /**
     * Only key used by save and load, so one parking is kept at a time and each save overwrites
     * the previous one.
     */
    private final static String PREF_CURRENT_TRANS = "PREF_CURRENT_TRANS_V4";

    @SerializedName("isStartStop")
    public boolean isStartStop;
    @SerializedName("isStoppedManually")
    public boolean isStoppedManually;
    @SerializedName("transactionID")
    public long transactionID;
    @SerializedName("poiLocationID")
    public int poiLocationID;
    @SerializedName("lpn")
    public String lpn;
    @SerializedName("name")
    public String name;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("pin")
    public String pin;
    @SerializedName("location")
    public LatLng location;
    @SerializedName("timeStart")
    public Date timeStart;
    @SerializedName("timeEnd")
    public Date timeEnd;
    @SerializedName("poiType")
    public int poiType;
    @SerializedName("timestamp")
    public Date timestamp;

    public ActiveParking() {
    }

    /**
     * Serializes every field with the shared Gson and commits synchronously, so a load right after
     * this returns the new data; it locks the instance while load locks the class.
     */
    public synchronized void save(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(PREF_CURRENT_TRANS, GsonParceler.gson().toJson(this)).commit();
    }

    @NonNull
    public static synchronized ActiveParking load(Context context) {
        ActiveParking result;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // When the key is absent the default string is parsed, which gives null rather than an
            // exception, so the null check below covers both the missing and the empty case.
            final String publicTransactionNumberStr = sp.getString(PREF_CURRENT_TRANS, "");
            result = GsonParceler.gson().fromJson(publicTransactionNumberStr, ActiveParking.class);
            if(result == null)
                result = new ActiveParking();
        } catch (JsonParseException e) {
            // Malformed JSON also yields a blank instance, keeping the @NonNull contract; a blank
            // instance has zero ids, so hasValue and isActive return false for it.
            e.printStackTrace();
            result = new ActiveParking();
        }
        return result;
    }

    /**
     * Street parking with a fixed end time: poiType 1, isStartStop false, timestamp set to now;
     * location is built from the raw coordinates.
     */
    public static ActiveParking createNewParking(long transactionID, int poiLocationID, String name, String cityName, double lat, double lng, Date timeStart, Date timeEnd, String pin, String lpn) {
        ActiveParking activeParking = new ActiveParking();
        activeParking.isStartStop = false;
        activeParking.transactionID = transactionID;
        activeParking.poiLocationID = poiLocationID;
        activeParking.name = name;
        activeParking.cityName = cityName;
        activeParking.location = new LatLng(lat, lng);
        activeParking.timestamp = Calendar.getInstance().getTime();
        activeParking.timeStart = timeStart;
        activeParking.timeEnd = timeEnd;
        activeParking.poiType = 1;
        activeParking.pin = pin;
        activeParking.lpn = lpn;

        return activeParking;
    }

    /**
     * Same as createNewParking but flagged as start-stop, and lpn is left null because it is not a
     * parameter.
     */
    public static ActiveParking createNewStartStopParking(long transactionID, int poiLocationID, String name, String cityName, double lat, double lng, Date timeStart, Date timeEnd, String pin) {
        ActiveParking activeParking = new ActiveParking();
        activeParking.isStartStop = true;
        activeParking.transactionID = transactionID;
        activeParking.poiLocationID = poiLocationID;
        activeParking.name = name;
        activeParking.cityName = cityName;
        activeParking.location = new LatLng(lat, lng);
        activeParking.timestamp = Calendar.getInstance().getTime();
        activeParking.timeStart = timeStart;
        activeParking.timeEnd = timeEnd;
        activeParking.poiType = 1;
        activeParking.pin = pin;

        return activeParking;
    }

    /**
     * Ids must be strictly positive and location, name, cityName and timeStart non-null; timeEnd,
     * pin and lpn are not required here.
     */
    public boolean hasValue() {
        return transactionID > 0 && poiLocationID > 0
                && location != null
                && name != null && cityName != null && timeStart != null;
    }

    public boolean isActive() {
        boolean isActive;
        // Street parking counts as active only until timeEnd. Example: timeEnd 12:00 and now 11:45
        // gives -15 minutes, which is below 0, so it is active; at exactly 12:00 the difference is
        // 0 and it is inactive. A manual stop or a missing timeEnd also makes it inactive.
        if (poiType == 1 && hasValue() && (timeEnd != null && !isStoppedManually)) {
            isActive = (Calendar.getInstance().getTimeInMillis() - timeEnd.getTime()) < 0;
        } else if (poiType == 2 && hasValue() && timeEnd == null) {
            isActive = true;
        } else {
            isActive = false;
        }

        return isActive;
    }

    /**
     * Setting timeEnd to now ends a poiType 2 stay, and for poiType 1 the time check is no longer
     * negative from this moment on.
     */
    public void makeGarageInactive() {
        timeEnd = Calendar.getInstance().getTime();
    }

    /**
     * Returns this so calls can be chained, for example makeStopManually().save(context); timeEnd
     * is left unchanged.
     */
    public ActiveParking makeStopManually() {
        this.isStoppedManually = true;
        return this;
    }

    public boolean isStartStop() {
        return isStartStop;
    }

    /**
     * Parameter order puts poiLocationID before transactionID, unlike the parking factories.
     * poiType is 2, so timeEnd should be null for the stay to count as active; pin and lpn stay
     * unset.
     */
    public static ActiveParking createNewGarage(int poiLocationID, long transactionID, String name, String cityName,
                                                Date timeStart, Date timeEnd, LatLng location) {
        ActiveParking activeParking = new ActiveParking();
        activeParking.poiLocationID = poiLocationID;
        activeParking.transactionID = transactionID;
        activeParking.timeStart = timeStart;
        activeParking.name = name;
        activeParking.cityName = cityName;
        activeParking.timeEnd = timeEnd;
        activeParking.location = location;
        activeParking.poiType = 2;
        activeParking.timestamp = Calendar.getInstance().getTime();
        return activeParking;
    }

    /**
     * Returns the earlier of timeStart and the creation timestamp. Example: timeStart 10:05 and
     * timestamp 10:00 gives 10:00. Returns null if either one is missing.
     */
    @Nullable
    public Date getStartTime() {
        if(timeStart == null || timestamp == null)
            return null;
        if(timeStart.before(timestamp))
            return timeStart;
        else
            return timestamp;
    }

    /**
     * Produces the same JSON that save stores.
     */
    @Override
    public String toString() {
        return GsonParceler.gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly.
        // Booleans go out as bytes and dates as epoch milliseconds, with -1 marking null.
        dest.writeByte(this.isStartStop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isStoppedManually ? (byte) 1 : (byte) 0);
        dest.writeLong(this.transactionID);
        dest.writeInt(this.poiLocationID);
        dest.writeString(this.lpn);
        dest.writeString(this.name);
        dest.writeString(this.cityName);
        dest.writeString(this.pin);
        dest.writeParcelable(this.location, flags);
        dest.writeLong(this.timeStart != null ? this.timeStart.getTime() : -1);
        dest.writeLong(this.timeEnd != null ? this.timeEnd.getTime() : -1);
        dest.writeInt(this.poiType);
        dest.writeLong(this.timestamp != null ? this.timestamp.getTime() : -1);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them and turns -1 back into a null
     * Date.
     */
    protected ActiveParking(Parcel in) {
        this.isStartStop = in.readByte() != 0;
        this.isStoppedManually = in.readByte() != 0;
        this.transactionID = in.readLong();
        this.poiLocationID = in.readInt();
        this.lpn = in.readString();
        this.name = in.readString();
        this.cityName = in.readString();
        this.pin = in.readString();
        this.location = in.readParcelable(LatLng.class.getClassLoader());
        long tmpTimeStart = in.readLong();
        this.timeStart = tmpTimeStart == -1 ? null : new Date(tmpTimeStart);
        long tmpTimeEnd = in.readLong();
        this.timeEnd = tmpTimeEnd == -1 ? null : new Date(tmpTimeEnd);
        this.poiType = in.readInt();
        long tmpTimestamp = in.readLong();
        this.timestamp = tmpTimestamp == -1 ? null : new Date(tmpTimestamp);
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ActiveParking> CREATOR = new Parcelable.Creator<ActiveParking>() {
        @Override
        public ActiveParking createFromParcel(Parcel source) {
            return new ActiveParking(source);
        }

        @Override
        public ActiveParking[] newArray(int size) {
            return new ActiveParking[size];
        }
    };
}
