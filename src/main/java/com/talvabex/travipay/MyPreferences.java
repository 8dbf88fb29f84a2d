/*
 * Reads and writes the app's saved settings and cached objects through Android SharedPreferences,
 * which it keeps in two stores. The default preferences file holds location, history, filters,
 * counters and settings-screen values. A separate file opened with MODE_MULTI_PROCESS holds the
 * profile name, email and taxi user. Objects are stored as JSON strings and parsed back on read; a
 * getter falls back to null or a fresh default when nothing is stored or parsing throws. Setters
 * write with commit, so the value is on disk when the call returns, and getInstance hands out one
 * shared instance created on first use.
 */
package com.talvabex.travipay;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.talvabex.shared.entity.AppHistory;
import com.talvabex.shared.utils.GsonParceler;
import com.talvabex.travipay.model.FilterSettings;
import com.talvabex.travipay.model.MyLocationData;
import com.talvabex.travipay.model.TaxiUser;

public class MyPreferences {
    private final String TAG = MyPreferences.class.getSimpleName();
    public static final String PREF_MY_LOC_DATA = "PREF_MY_LOC_DATA";
    public static final String PREF_PROFILE_NAME = "PREF_PROFILE_NAME";
    public static final String PREF_USER_EMAIL = "PREF_USER_EMAIL";
    public static final String PREF_TRAN_COUNTER = "PREF_TRAN_COUNTER";
    public static final String PREF_ACTIVATION = "PREF_ACTIVATION";
    public static final String PREF_TAXI_ORDER = "PREF_TAXI_ORDER";
    public static final String PREF_TAXI_USER = "PREF_TAXI_USER";
    public static final String PREF_FILTER_SETTINGS = "PREF_FILTER_SETTINGS";
    public static final String PREF_APP_HISTORY = "APP_HISTORY";
    public static final String PREF_SAVE_AUTO_LOC = "settings_save_location";
    public static final String PREF_RATE_POP_UP = "PREF_RATE_POP_UP";
    public static final String PREF_VODAFONE_CHECK = "PREF_VODAFONE_CHECK";

    private static MyPreferences mInstance;

    /**
     * The application context rather than the one passed in, so the instance can sit in the static
     * singleton without holding on to a shorter-lived component.
     */
    private final Context context;
    private final SharedPreferences defaultPreferences; // standard preferences
    /**
     * Name of the second preferences file: for a package name p it is p_preferences_multi. Only
     * the profile name, email and taxi user are kept there.
     */
    private String FILE_MULTIPROCESS;

    @Deprecated
    public MyPreferences(final @NonNull Context context) {
        this.context = context.getApplicationContext();
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        FILE_MULTIPROCESS = context.getPackageName() + "_preferences_multi";
    }

    /**
     * Builds the shared instance through the no-argument constructor on the first call and returns
     * that same object afterwards.
     */
    public static MyPreferences getInstance() {
        if (mInstance == null) {
            mInstance = new MyPreferences();
        }

        return mInstance;
    }

    /**
     * Takes its context from MyApplication.getInstance(), so callers supply none.
     */
    public MyPreferences() {
        this(MyApplication.getInstance().getApplicationContext());
    }

    /**
     * Returns 0 until the setter below has stored a time.
     */
    public long getLastVodafoneCheckMilis() {
        return defaultPreferences.getLong(PREF_VODAFONE_CHECK, 0);
    }

    public void setLastVodafoneCheckMilis(final long time) {
        final Editor e = defaultPreferences.edit();
        e.putLong(PREF_VODAFONE_CHECK, time);
        e.commit();
    }

    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key, so
     * getMyLocationData then returns null.
     */
    public void saveMyLocationData(final MyLocationData data) {
        final Editor e = defaultPreferences.edit();
        if (data == null) {
            e.putString(PREF_MY_LOC_DATA, null);
        } else {
            e.putString(PREF_MY_LOC_DATA, GsonParceler.gson().toJson(data));
        }
        e.commit();
    }

    /**
     * get last user's location
     *
     * @return the stored location data, or null if none is stored or it can't be parsed
     */
    public MyLocationData getMyLocationData() {
        final String ar = defaultPreferences.getString(PREF_MY_LOC_DATA, null);
        MyLocationData data = null;
        if (ar == null) {
            data = null;
        } else {
            try {
                data = GsonParceler.gson().fromJson(ar, MyLocationData.class);
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            }
        }
        return data;
    }

    /**
     * Defaults to true, so analytics counts as on until the user turns the setting off; the key
     * name comes from a string resource.
     */
    public boolean isAnalyticsOn() {
        return defaultPreferences.getBoolean(context.getString(R.string.settings_analytics_preference_name), true);
    }

    /**
     * Same JSON pattern as saveMyLocationData, and null clears the stored history.
     */
    public void saveAppHistory(final AppHistory data) {
        final Editor e = defaultPreferences.edit();
        if (data == null) {
            e.putString(PREF_APP_HISTORY, null);
        } else {
            e.putString(PREF_APP_HISTORY, GsonParceler.gson().toJson(data));
        }
        e.commit();
    }

    /**
     * Never returns null: a missing entry, a stored value that parses to null (such as the JSON
     * text null) and a parse exception each yield AppHistory.createEmpty().
     */
    public AppHistory getAppHistory() {
        final String ar = defaultPreferences.getString(PREF_APP_HISTORY, null);
        AppHistory data = null;
        if (ar == null) {
            data = AppHistory.createEmpty();
        } else {
            try {
                data = GsonParceler.gson().fromJson(ar, AppHistory.class);
                if (data == null) {
                    data = AppHistory.createEmpty();
                }
            } catch (Exception e) {
                e.printStackTrace();
                data = AppHistory.createEmpty();
            }
        }

        return data;
    }


    /**
     * Null removes the entry, after which getFilterSettings returns a newly constructed
     * FilterSettings.
     */
    public void saveFilterSettings(final FilterSettings data) {
        final Editor e = defaultPreferences.edit();
        if (data == null) {
            e.putString(PREF_FILTER_SETTINGS, null);
        } else {
            final Gson gson = new Gson();
            e.putString(PREF_FILTER_SETTINGS, gson.toJson(data));
        }
        e.commit();
    }

    @NonNull
    public FilterSettings getFilterSettings() {
        final String ar = defaultPreferences.getString(PREF_FILTER_SETTINGS, null);
        FilterSettings data = null;
        if (ar == null) {
            data = new FilterSettings();
        } else {
            try {
                data = GsonParceler.gson().fromJson(ar, FilterSettings.class);
            } catch (Exception e) {
                e.printStackTrace();
                data = new FilterSettings();
            }
        }
        return data;
    }

    public int getTransactionCounter() {
        return defaultPreferences.getInt(PREF_TRAN_COUNTER, 0);
    }

    /**
     * Reads the current count and writes it back plus one: a stored 4 becomes 5, and an unset
     * counter becomes 1.
     */
    public void increaseTranCounter() {
        final Editor e = defaultPreferences.edit();
        e.putInt(PREF_TRAN_COUNTER, this.getTransactionCounter() + 1);
        e.commit();
    }

    /**
     * False until setRatePopUp(true) has been called.
     */
    public boolean getRatePopUpDone() {
        return defaultPreferences.getBoolean(PREF_RATE_POP_UP, false);
    }

    public void setRatePopUp(boolean done) {
        final Editor e = defaultPreferences.edit();
        e.putBoolean(PREF_RATE_POP_UP, done);
        e.commit();
    }

    /**
     * Returns the string "0" when the user has never set this option.
     */
    public String getSettingsSaveLocation() {
        return defaultPreferences.getString(PREF_SAVE_AUTO_LOC, "0");
    }

    /**
     * Both reminder getters fall back to the same default resource string when their own key is
     * unset.
     */
    @NonNull
    public String getSettingsReminderTimeValue() {
        return defaultPreferences.getString(context.getString(R.string.settings_reminder_preference_name), context.getString(R.string.settings_reminder_default_value));
    }

    public String getSettingsReminderStartStopValue() {
        return defaultPreferences.getString(context.getString(R.string.settings_reminder_start_stop_preference_name), context.getString(R.string.settings_reminder_default_value));
    }

    /**
     * Opens the multi-process file anew on every call instead of caching it, so each read and
     * write goes through getSharedPreferences with MODE_MULTI_PROCESS.
     */
    public void saveProfileName(String profileName) {
        final SharedPreferences prefs = context.getSharedPreferences(FILE_MULTIPROCESS, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_PROFILE_NAME, profileName);
        editor.commit();
    }

    /**
     * Returns an empty string, not null, when no name is saved.
     */
    public String getProfileName() {
        final SharedPreferences prefs = context.getSharedPreferences(
                FILE_MULTIPROCESS, Context.MODE_MULTI_PROCESS);
        return prefs.getString(PREF_PROFILE_NAME, "");
    }

    public void saveEmail(String email) {
        final SharedPreferences prefs = context.getSharedPreferences(FILE_MULTIPROCESS, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_USER_EMAIL, email);
        editor.commit();
    }

    @Deprecated
    public String getEmail() {
        final SharedPreferences prefs = context.getSharedPreferences(FILE_MULTIPROCESS, Context.MODE_MULTI_PROCESS);
        return prefs.getString(PREF_USER_EMAIL, "");
    }

    /**
     * Synchronized on this instance together with saveTaxiUser, so a read and a write from two
     * threads of this process don't interleave. A missing entry, a value that parses to null, or a
     * parse exception each give a new TaxiUser; a successful parse is serialised again and logged
     * at debug level.
     */
    @NonNull
    public synchronized TaxiUser getTaxiUser() {
        final SharedPreferences prefs = context.getSharedPreferences(FILE_MULTIPROCESS, Context.MODE_MULTI_PROCESS);
        final String ar = prefs.getString(PREF_TAXI_USER, null);
        if (ar == null) {
            return new TaxiUser();
        }
        TaxiUser order = null;
        final Gson gson = new Gson();
        try {
            order = gson.fromJson(ar, TaxiUser.class);
            if (order != null) {
                Log.d(TAG, gson.toJson(order));
            } else {
                order = new TaxiUser();
            }
        } catch (Exception e) {
            e.printStackTrace();
            order = new TaxiUser();
        }
        return order;
    }

    /**
     * Passing null removes the entry, so the next getTaxiUser returns a new TaxiUser.
     */
    public synchronized void saveTaxiUser(TaxiUser user) {
        final SharedPreferences prefs = context.getSharedPreferences(FILE_MULTIPROCESS, Context.MODE_MULTI_PROCESS);
        final SharedPreferences.Editor e = prefs.edit();
        if (user == null) {
            e.putString(PREF_TAXI_USER, null);
        } else {
            final Gson gson = new Gson();
            e.putString(PREF_TAXI_USER, gson.toJson(user));
        }
        e.commit();
    }


    /**
     * Reads the LatLng written by saveHardcodedAddress under the literal key
     * debug_hardcoded_address_v1, returning null when none is stored or it fails to parse.
     */
    public LatLng debugGetHardcodedAddress() {
        String ar = defaultPreferences.getString("debug_hardcoded_address_v1", null);
        LatLng data = null;
        if (ar == null) {
            data = null;
        } else {
            try {
                data = GsonParceler.gson().fromJson(ar, LatLng.class);
            } catch (Exception e) {
                e.printStackTrace();
                data = null;
            }
        }
        return data;
    }

    /**
     * Must use the same literal key as debugGetHardcodedAddress, since that key is not one of the
     * constants above.
     */
    public void saveHardcodedAddress(LatLng data) {
        final Editor e = defaultPreferences.edit();
        if (data == null) {
            e.putString("debug_hardcoded_address_v1", null);
        } else {
            e.putString("debug_hardcoded_address_v1", new Gson().toJson(data));
        }
        e.commit();
    }
}
