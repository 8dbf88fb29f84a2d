/*
 * Dagger module that supplies one shared instance each of the TravipayProvider, the
 * parking-notification and reminder managers, the ProfileProvider and the platform
 * LocationManager. The managers form a chain: ParkNotificationManager is built from the
 * Application and a SystemTimeFormat and feeds ReminderManager, which in turn feeds
 * TravipayProvider along with the HTTP client, the current-location provider and TraviPayService.
 * Because every method is @Singleton, the component calls each at most once and reuses the result.
 */
package com.talvabex.travipay.di;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.shared.ws.ProfileService;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.providers.ProfileProvider;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class TravipayAppModule {
    @Provides @Singleton
    public TravipayProvider travipayProvider(Application application, OkHttpClient client, CurrentLocationProvider currentLocationProvider, TraviPayService traviPayService, ReminderManager reminderManager) {
        return new TravipayProvider(application, client, currentLocationProvider, traviPayService, reminderManager);
    }

    @Provides @Singleton
    public LocationManager locationManager(Application app) {
        // getSystemService returns Object, so the cast to LocationManager is needed here.
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides @Singleton
    public ParkNotificationManager parkNotificationManager(Application application, SystemTimeFormat timeFormat) {
        return new ParkNotificationManager(application, timeFormat);
    }

    @Provides @Singleton
    public ReminderManager reminderManager(Application application, ParkNotificationManager parkNotificationManager) {
        return new ReminderManager(application, parkNotificationManager);
    }

    @Provides @Singleton
    public ProfileProvider profileProvider(ProfileService profileService) {
        return new ProfileProvider(profileService);
    }
}
