/*
 * Stores app-wide settings in one preference store that a singleton object holds. Each property's
 * getter reads, and its setter writes, under a key constant from AppPreferencesKt. Most values map
 * straight to primitive or string entries. The parking location is stored as Gson JSON, and the
 * last map location goes through the getLocation and setLocation helpers.
 */
package com.talvabex.appcore.storage

import com.google.android.gms.maps.model.LatLng
import com.talvabex.core.model.MyLocationData

import timber.log.Timber

internal object AppPreferencesImpl : AppPreferences {
    /**
     * Read once when the object is first initialised, so every property below uses this same
     * store.
     */
    private val prefs = PreferenceStore.appPrefs

    override var parkingLocation: MyLocationData?
        get() {
            // A missing key gives a null string. Any Gson parse failure is caught below.
            return try {
                PreferenceStore.gson.fromJson(
                    prefs.getString(PREF_PARKING_LOCATION, null),
                    MyLocationData::class.java
                )
            } catch (e: Exception) {
                // Malformed stored JSON is logged at info level and reads as no parking location,
                // so callers never see the exception.
                Timber.i(e)
                null
            }
        }
        set(value) {
            prefs.editor {
                // A null assignment deletes the entry, so the next read finds no string and
                // returns null.
                if (value == null) {
                    // Unset parking location.
                    remove(PREF_PARKING_LOCATION)
                } else {
                    // Set parking location.
                    putString(PREF_PARKING_LOCATION, PreferenceStore.gson.toJson(value))
                }
            }
        }

    /**
     * Reads true until a value is first written, as does showPayPalHintCancelled below.
     */
    override var showPayPalHint: Boolean
        get() = prefs.getBoolean(PREF_SHOW_PAYPAL_HINT, true)
        set(value) {
            prefs.editor { putBoolean(PREF_SHOW_PAYPAL_HINT, value) }
        }

    override var showPayPalHintCancelled: Boolean
        get() = prefs.getBoolean(PREF_SHOW_PAYPAL_HINT_CANCELLED, true)
        set(value) {
            prefs.editor { putBoolean(PREF_SHOW_PAYPAL_HINT_CANCELLED, value) }
        }

    override var lastMapLocation: LatLng?
        get() = prefs.getLocation(PREF_LAST_MAP_LOCATION)
        set(value) = prefs.setLocation(PREF_LAST_MAP_LOCATION, value)

    /**
     * Stored under the email confirmation key. A null assignment goes through putOrRemoveString,
     * unlike the plain putString used by defaultLpn and lpnList.
     */
    override var authClass: String?
        get() = prefs.getString(PREF_EMAIL_CONFIRMATION_AUTH_CLASS, null)
        set(value) {
            prefs.editor {
                putOrRemoveString(
                    PREF_EMAIL_CONFIRMATION_AUTH_CLASS,
                    value
                )
            }
        }

    /**
     * Reads 0 when no fetch time has been stored yet.
     */
    override var remoteConfigFetchTime: Long
        get() = prefs.getLong(PREF_REMOTE_CONFIG_FETCH_TIME, 0)
        set(value) {
            prefs.editor { putLong(PREF_REMOTE_CONFIG_FETCH_TIME, value) }
        }

    override var activeTenant: String?
        get() = prefs.getString(PREF_APP_ACTIVE_TENANT, null)
        set(value) {
            prefs.editor { putOrRemoveString(PREF_APP_ACTIVE_TENANT, value) }
        }

    /**
     * Reads 0 until a build number has been stored.
     */
    override var lastMigratedBuild: Int
        get() = prefs.getInt(PREF_LAST_MIGRATED_BUILD, 0)
        set(value) {
            prefs.editor { putInt(PREF_LAST_MIGRATED_BUILD, value) }
        }

    override var defaultLpn: String?
        get() = prefs.getString(PREF_DEFAULT_LPN, null)
        set(value) {
            prefs.editor { putString(PREF_DEFAULT_LPN, value) }
        }

    /**
     * Kept as one raw string, so any list encoding is the caller's job, as with
     * fbStorageUpdateTimeMap.
     */
    override var lpnList: String?
        get() = prefs.getString(PREF_LPN_ARRAY, null)
        set(value) {
            prefs.editor { putString(PREF_LPN_ARRAY, value) }
        }

    override var fbStorageUpdateTimeMap: String?
        get() = prefs.getString(PREF_FB_STORAGE_FILE_UPDATE_TIME, null)
        set(value) {
            prefs.editor { putString(PREF_FB_STORAGE_FILE_UPDATE_TIME, value) }
        }

    /**
     * This property and the three after it use the keys marked Deprecated in AppPreferencesKt.
     */
    override var activationMsisdn: String?
        get() = prefs.getString(PREF_ACTIVATION_MSISDN, null)
        set(value) {
            prefs.editor { putOrRemoveString(PREF_ACTIVATION_MSISDN, value) }
        }

    override var msisdnUsedOnAnotherAccount: Boolean
        get() = prefs.getBoolean(PREF_MSISDN_USED_ON_ANOTHER_ACCOUNT, false)
        set(value) {
            prefs.editor { putBoolean(PREF_MSISDN_USED_ON_ANOTHER_ACCOUNT, value) }
        }

    override var debugMsisdnConfirmationCode: String?
        get() = prefs.getString(PREF_DEBUG_MSISDN_CONFIRMATION_CODE, null)
        set(value) {
            prefs.editor { putOrRemoveString(PREF_DEBUG_MSISDN_CONFIRMATION_CODE, value) }
        }

    override var isDefaultPaymentDisplayed: Boolean
        get() = prefs.getBoolean(PREF_IS_DEFAULT_PAYMENT_DISPLAYED, false)
        set(value) {
            prefs.editor { putBoolean(PREF_IS_DEFAULT_PAYMENT_DISPLAYED, value) }
        }
}
