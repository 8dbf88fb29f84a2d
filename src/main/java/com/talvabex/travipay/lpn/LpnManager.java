/*
 * Stores a list of LPN values and a chosen default in the app's default shared preferences. The
 * list is kept as one JSON string array under PREF_LPN_HISTORY and the default as a plain string
 * under PREF_LPN_DEFAULT. Each change reads the whole list, edits it in memory and writes it back
 * with a synchronous commit.
 */
package com.talvabex.travipay.lpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LpnManager {
    public static final String PREF_LPN_DEFAULT = "PREF_LPN_DEFAULT";
    public static final String PREF_LPN_HISTORY = "PREF_LPN_HISTORY";
    private final SharedPreferences privatePreferences;
    private final Gson gson = new Gson();

    public LpnManager(Context context) {
        this.privatePreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Returns the stored default when it is non-empty and still in the history, else the first
     * history entry, else null. For example, with history [A, B], a stored B gives B, a stored C
     * gives A, and an empty history gives null.
     */
    public String getDefaultLpn() {
        try {
            String defaultLpn = privatePreferences.getString(PREF_LPN_DEFAULT, "");
            List<String> history = getLpnHistory();
            if (!TextUtils.isEmpty(defaultLpn) && history.contains(defaultLpn)) {
                return defaultLpn;
            } else if (history.size() > 0) {
                return history.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setDefaultLpn(String currentLpn) {
        SharedPreferences.Editor editor = privatePreferences.edit();
        editor.putString(PREF_LPN_DEFAULT, currentLpn);
        editor.commit();
    }

    public List<String> getLpnHistory() {
        String json = privatePreferences.getString(PREF_LPN_HISTORY, "");
        try {
            // Gson yields null for the empty default string, so a missing key ends in an empty
            // list; malformed JSON is caught below and gives the same result.
            String[] allowedLpn = gson.fromJson(json, String[].class);
            if (allowedLpn != null) {
                // Copied into an ArrayList because Arrays.asList returns a fixed-size list, and
                // callers add and remove entries.
                return new ArrayList<>(Arrays.asList(allowedLpn));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Returns true only when the value was absent and has been appended; a duplicate leaves
     * storage untouched and returns false.
     */
    public boolean addNewLpnToHistory(String lpn) {
        boolean isContainsItem = false;
        List<String> current = getLpnHistory();
        if (!current.contains(lpn)) {
            isContainsItem = true;
            current.add(lpn);
            String json = gson.toJson(current);
            SharedPreferences.Editor editor = privatePreferences.edit();
            editor.putString(PREF_LPN_HISTORY, json);
            editor.commit();
        }
        return isContainsItem;
    }

    public void storeLpnHistory(List<String> newData) {
        String json = gson.toJson(newData);
        SharedPreferences.Editor editor = privatePreferences.edit();
        editor.putString(PREF_LPN_HISTORY, json);
        editor.commit();
    }

    public void removeLpnFromHistory(String lpnValue){
        List<String> current = getLpnHistory();
        current.remove(lpnValue);
        if (lpnValue.equals(getDefaultLpn())){
            setDefaultLpn(null);
        }
        String json = gson.toJson(current);
        SharedPreferences.Editor editor = privatePreferences.edit();
        editor.putString(PREF_LPN_HISTORY, json);
        editor.commit();
    }
}
