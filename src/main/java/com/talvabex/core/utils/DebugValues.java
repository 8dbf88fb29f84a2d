/*
 * Reads and writes debug switches and values kept in a private SharedPreferences file, addressed
 * either by key string or by string resource ID resolved through the application instance. Getters
 * that feed mock behaviour return null or false unless the build is debuggable and the general
 * mock switch is on. The plain getBoolean and getInt read the stored value with no such gate.
 */
package com.talvabex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvabex.core.AppConfig;
import com.talvabex.core.CoreApplication;
import com.talvabex.core.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public final class DebugValues {
	public static final String PREF_FILE = "debug_options";

	private DebugValues() {
		throw new AssertionError("Not instantiable");
	}

	/**
	 * Resource-ID overloads resolve the key text through the application instance and delegate, so
	 * that instance must already exist.
	 */
	public static void setBoolean(int keyResId, boolean val) {
		setBoolean(CoreApplication.getInstance().getString(keyResId), val);
	}

	public static void setBoolean(String key, boolean val) {
		final SharedPreferences.Editor editor = editor();
		editor.putBoolean(key, val);
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// read straight after sees the new value.
		editor.apply();
	}

	public static void setString(int keyResId, String val) {
		setString(CoreApplication.getInstance().getString(keyResId), val);
	}

	public static void setInt(int keyResId, int val) {
		setInt(CoreApplication.getInstance().getString(keyResId), val);
	}

	public static void setInt(String key, int val) {
		final SharedPreferences.Editor editor = editor();
		editor.putInt(key, val);
		editor.apply();
	}

	public static void setString(String key, String val) {
		final SharedPreferences.Editor editor = editor();
		editor.putString(key, val);
		editor.apply();
	}

	public static int getInt(String key) {
		// A missing key reads as 0, and no debuggable check is made.
		return reader().getInt(key, 0);
	}

	public static int getInt(int keyResId) {
		return getInt(CoreApplication.getInstance().getString(keyResId));
	}

	public static String getRawString(int keyResId) {
		return reader().getString(CoreApplication.getInstance().getString(keyResId), null);
	}

	/**
	 * Unlike getRawString, this returns null unless isGeneralMockTurnedOn holds, which itself
	 * requires a debuggable build.
	 */
	public static String getString(int keyResId) {
		return AppConfig.debuggable() && isGeneralMockTurnedOn() ? getRawString(keyResId) : null;
	}

	private static SharedPreferences.Editor editor() {
		return reader().edit();
	}

	private static SharedPreferences reader() {
		return CoreApplication.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(String prefName) {
		return reader().getBoolean(prefName, false);
	}

	public static boolean getBoolean(int prefNameResId) {
		return getBoolean(CoreApplication.getInstance().getString(prefNameResId));
	}

	/**
	 * Returns the value of the last preference if all preceding preferences are turned on.
	 */
	public static String getString(int...prefs) {
		if (!AppConfig.debuggable()) {
			return null;
		}
		// With no arguments there is no last preference to read.
		if (prefs.length < 1) {
			return null;
		}
		// For getString(A, B, C), A and B must each pass isPreferenceTurnedOn before C's value is
		// read. With one argument the range is empty, the loop checks nothing and returns true.
		if (!isPreferenceTurnedOn(Arrays.copyOfRange(prefs, 0, prefs.length - 1))) {
			return null;
		}
		// This resolves to the single-int getString, which applies the general mock gate again.
		return getString(prefs[prefs.length - 1]);
	}

	public static Set<String> getSelectedValues(int pickerPrefResId) {
		final Set<String> defaultValues = reader().getStringSet(CoreApplication.getInstance().getString(pickerPrefResId), null);
		// A missing key yields an empty immutable set instead of null.
		return defaultValues == null ? Collections.emptySet() : defaultValues;
	}

	public static boolean isGeneralMockTurnedOn() {
		return AppConfig.debuggable() && reader().getBoolean(CoreApplication.getInstance().getString(R.string.pref_debug_general_mock), false);
	}

	public static boolean isOptionTurnedOn(int prefNameResId) {
		return AppConfig.debuggable() && reader().getBoolean(CoreApplication.getInstance().getString(prefNameResId), false);
	}

	public static boolean isPreferenceTurnedOn(int prefResId) {
		// Stricter than getBoolean: it needs the general mock switch as well as this flag.
		return isGeneralMockTurnedOn() && getBoolean(prefResId);
	}

	public static boolean isPreferenceTurnedOn(int...prefResIds) {
		for (int prefId : prefResIds) {
			if (!isPreferenceTurnedOn(prefId)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isDebugValueSelected(int prefKeyResId, int prefValueResId) {
		// A missing key reads as an empty string, so equals is never handed null.
		return AppConfig.debuggable() && CoreApplication.getInstance().getString(prefValueResId).equals(reader().getString(CoreApplication.getInstance().getString(prefKeyResId), ""));
	}
}
