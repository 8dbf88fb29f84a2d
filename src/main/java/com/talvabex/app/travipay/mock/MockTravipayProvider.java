/*
 * Mock TravipayProvider that passes every dependency straight to the real base class. It adds a
 * counter and a helper that picks a random point within a radius of a given longitude and
 * latitude.
 */
package com.talvabex.app.travipay.mock;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;
import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.storage.AppPreferences;
import com.talvabex.appcore.storage.SettingsPreferences;

import java.util.Random;

class MockTravipayProvider extends TravipayProvider {

    int n = 0;

    public MockTravipayProvider(Application application, CurrentLocationProvider locationProvider, ReminderManager reminderManager, AppPreferences appPreferences, SettingsPreferences settingsPreferences) {
        super(application, locationProvider, reminderManager, appPreferences, settingsPreferences);
    }

    /**
     * x0 is longitude and y0 is latitude. Taking sqrt(u) spreads points evenly over the disc
     * rather than bunching them at the centre. Example: a radius of 1110 m gives 0.01 degrees, and
     * at latitude 60 the cosine is 0.5, so the east-west offset is doubled.
     */
    public static LatLng randomLocation(double x0, double y0, int radius) {
        Random random = new Random();
        // Convert radius from meters to degrees
        double radiusInDegrees = radius / 111000f;

        double u = random.nextDouble();
        double v = random.nextDouble();
        double w = radiusInDegrees * Math.sqrt(u);
        double t = 2 * Math.PI * v;
        double x = w * Math.cos(t);
        double y = w * Math.sin(t);

        // Adjust the x-coordinate for the shrinking of the east-west distances
        double new_x = x / Math.cos(Math.toRadians(y0));

        double foundLongitude = new_x + x0;
        double foundLatitude = y + y0;
        return new LatLng(foundLatitude, foundLongitude);
    }
}
