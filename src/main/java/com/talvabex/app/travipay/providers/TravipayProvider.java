/*
 * Records a newly paid parking session and its follow-ups. saveCurrentTransaction merges the
 * parking area and the transaction into an ActiveParking and stores it in the user preferences. It
 * then schedules a reminder when an end time exists, adds the prolongation shortcut and finally
 * runs processAutoLocationSavingAfterPayment. That last step reads the save-location setting and
 * stores either the device's current position or the active parking zone's position as the parking
 * location. It depends on the active parking having been saved first.
 */
package com.talvabex.app.travipay.providers;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.app.travipay.R;
import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.managers.ShorcutSettings;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.storage.AppPreferences;
import com.talvabex.appcore.storage.PreferenceProvider;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.core.model.ActiveParking;
import com.talvabex.core.model.MyLocationData;
import com.talvabex.core.model.ParkingPoiInfo;
import com.talvabex.core.model.ParkingTransaction;

import timber.log.Timber;

public class TravipayProvider {

    private final Application application;
    private final CurrentLocationProvider currentLocationProvider;
    private final ReminderManager reminderManager;
    private final AppPreferences appPreferences;
    private final SettingsPreferences settingsPreferences;

    public TravipayProvider(Application application,
                            CurrentLocationProvider currentLocationProvider,
                            ReminderManager reminderManager,
                            AppPreferences appPreferences,
                            SettingsPreferences settingsPreferences) {
        this.application = application;
        this.currentLocationProvider = currentLocationProvider;
        this.reminderManager = reminderManager;
        this.appPreferences = appPreferences;
        this.settingsPreferences = settingsPreferences;
    }

    /**
     * Synchronized, so two concurrent saves on the same provider cannot interleave their
     * preference writes and reminder scheduling. The parking from the call that writes last stays
     * stored.
     */
    public synchronized void saveCurrentTransaction(ParkingPoiInfo parkingArea, ParkingTransaction parkingTransaction) {

        // The active user id is read at save time, so the parking is tied to whichever user is
        // active at that moment.
        ActiveParking newActiveParking = ActiveParking.createNewParking(
                parkingTransaction.id(),   //Transaction ID
                parkingArea.id(),   //PoiId
                parkingArea.parkingObjectId(),   //ParkingObjectId
                parkingArea.poiName(),
                parkingArea.parkingObjectName(),
                parkingArea.zoneCodeExternal(),
                parkingArea.cityName(),
                parkingArea.latitude(),
                parkingArea.longitude(),
                parkingTransaction.parkingStart(),
                parkingTransaction.parkingEnd(),
                parkingTransaction.pin(),
                parkingTransaction.lpn(),
                parkingArea.isParkingDisc(),
                parkingArea.getParkingDiscDuration(),
                PreferenceProvider.getUserIdStore().getActiveId()
        );

        //Save active parking
        PreferenceProvider.getUserPrefs().setActiveParking(newActiveParking);

        //Make an alarm reminder
        if (newActiveParking.timeEnd != null) { // Reminder only when an end time is known
            reminderManager.makeReminderAlarm(newActiveParking);
        } else {
            Timber.d("Alarm not making due the activeParking.timeEnd() missing ? ");
        }

        //Add appShortcut
        ShorcutSettings.addParkProlongationShortcut(application);

        // Must run after setActiveParking, because the parking-zone option reads the active
        // parking back from preferences.
        processAutoLocationSavingAfterPayment();

    }

    /**
     * Any exception in this step is caught and logged. A failure to store the location therefore
     * never reaches the caller of saveCurrentTransaction.
     */
    public void processAutoLocationSavingAfterPayment() {
        try {
            LatLng currentPosition = currentLocationProvider.currentLatLng();
            String saveLocationValue = settingsPreferences.getSettingsSaveLocation(application.getString(R.string.settings_save_location_default_value));
            // The setting is matched against string resources. The current-location option is
            // skipped when no position is known, and a value that matches neither option stores
            // nothing.
            if (saveLocationValue.equals(application.getString(R.string.settings_save_location_value_current)) && currentPosition != null) {
                //Set parking location as current location
                appPreferences.setParkingLocation(new MyLocationData(currentPosition));
            } else if (saveLocationValue.equals(application.getString(R.string.settings_save_location_value_parking_zone))) {
                //Set parking location as active parking zone
                ActiveParking activeParking = PreferenceProvider.getUserPrefs().getActiveParking();
                // Only an active parking with a known position overwrites the stored parking
                // location; otherwise the previous location stays.
                if (activeParking.isActive() && activeParking.getPosition() != null) {
                    appPreferences.setParkingLocation(new MyLocationData(activeParking.getPosition()));
                }
            }
        } catch (Exception e) {
            Timber.i(e);
        }
    }
}
