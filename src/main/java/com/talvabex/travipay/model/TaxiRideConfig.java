/*
 * Deprecated record of the one taxi booking, stored as JSON under PREF_TAXI_ORDER with a plain
 * Gson. createActiveRide builds an active record stamped with the booking time, and
 * saveTaxiRideConfig writes it. load reads it back and returns a blank inactive record when
 * nothing usable is stored. makeInactive runs load, clears the flag and saves.
 * isRideActiveAndFinished asks TaxiRideStatusProcessor whether the stored ride's status means
 * tracking should stop.
 */
package com.talvabex.travipay.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talvabex.travipay.MyApplication;
import com.talvabex.travipay.map.taxi.TaxiRideStatusProcessor;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

@Deprecated
public class TaxiRideConfig {

    public final static String PREF_TAXI_ORDER = "PREF_TAXI_ORDER";

    @SerializedName("hasActiveRide")
    public boolean hasActiveRide;
    @SerializedName("ride")
    public TaxiRide ride;
    @SerializedName("bookingTime")
    public Date bookingTime;
    @SerializedName("startAddress")
    public String startAddress;
    @SerializedName("startPosition")
    public LatLng startPosition;
    @SerializedName("destAddress")
    public String destAddress;
    @SerializedName("destPosition")
    public LatLng destPosition;
    public int pingCount;

    /**
     * Active only if the flag is set and a ride is present; a blank record from load fails both
     * checks.
     */
    public boolean isRideActive() {
        return hasActiveRide && ride != null;
    }

    public boolean isRideActiveAndFinished() {
        if (isRideActive()) {
            // Uses the application context from MyApplication, so it needs that singleton to be
            // initialised.
            TaxiRideStatusProcessor.Result result = TaxiRideStatusProcessor.processStatus(MyApplication.getInstance().getApplicationContext(), ride);
            return result.shouldStop;
        } else {
            return false;
        }
    }

    /**
     * Records the booking time as now and starts pingCount at 0.
     */
    public static TaxiRideConfig createActiveRide(TaxiRide ride, String startAddress, LatLng startPosition, String destAddress, LatLng destPosition) {
        TaxiRideConfig cfg = new TaxiRideConfig();
        cfg.hasActiveRide = true;
        cfg.ride = ride;
        cfg.bookingTime = Calendar.getInstance().getTime();
        cfg.startAddress = startAddress;
        cfg.startPosition = startPosition;
        cfg.destAddress = destAddress;
        cfg.destPosition = destPosition;
        cfg.pingCount = 0;

        return cfg;
    }

    public boolean hasExpired() {
        return true;
    }

    @NonNull
    public static synchronized TaxiRideConfig load(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final String taxiRideConfigJson = sp.getString(PREF_TAXI_ORDER, null);
        if (taxiRideConfigJson == null) {
            return new TaxiRideConfig();
        } else {
            Gson gson = new Gson();
            try {
                TaxiRideConfig cfg = gson.fromJson(taxiRideConfigJson, TaxiRideConfig.class);

                if (cfg != null) {
                    // Logs the parsed record again as JSON to the debug log.
                    Timber.d(gson.toJson(cfg));
                    return cfg;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return new TaxiRideConfig();
        }
    }

    /**
     * Load, change and save run inside one class-level lock, so concurrent callers of the
     * synchronized static methods cannot interleave. Saving only happens when the record was
     * active, so an inactive store is left untouched.
     */
    public static synchronized void makeInactive(Context context) {
        TaxiRideConfig cfg = TaxiRideConfig.load(context);
        if (cfg.isRideActive()) {
            cfg.hasActiveRide = false;
            cfg.saveTaxiRideConfig(context);
        }
    }

    public synchronized void saveTaxiRideConfig(Context context) {
        saveTaxiRideConfig(context, this);
    }

    public static synchronized void saveTaxiRideConfig(Context context, TaxiRideConfig cfg) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        // Passing null to putString removes the key, so the next load returns a blank record.
        if (cfg == null) {
            editor.putString(PREF_TAXI_ORDER, null);
        } else {
            Gson gson = new Gson();
            editor.putString(PREF_TAXI_ORDER, gson.toJson(cfg));
        }
        // commit writes synchronously, so a load right after this sees the new value.
        editor.commit();
    }
}
