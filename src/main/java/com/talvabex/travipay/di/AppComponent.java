/*
 * Declares the singleton-scoped Dagger component that joins TravipayAppModule and SharedAppModule
 * and adds this app's provision methods to those of SharedAppComponent. It also offers field
 * injection for two broadcast receivers, which the system constructs rather than Dagger.
 */
package com.talvabex.travipay.di;

import android.location.LocationManager;

import com.talvabex.shared.di.SharedAppComponent;
import com.talvabex.shared.di.SharedAppModule;
import com.talvabex.travipay.managers.BootCompletedReceiver;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderBroadcastReceiver;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.managers.ServerSettingsManager;
import com.talvabex.travipay.providers.ProfileProvider;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {
        TravipayAppModule.class,
        SharedAppModule.class})
public interface AppComponent extends SharedAppComponent {
    TravipayProvider provideTravipayProvider();
    CurrentLocationProvider provideCurrentLocationProvider();
    Retrofit provideRetrofit();

    LocationManager locationManager();
    ParkNotificationManager parkNotificationManager();
    ReminderManager reminderManager();
    ProfileProvider profileProvider();

    ServerSettingsManager providesServerSettingsManager();

    // Fills the receiver's injected fields; it must run before the receiver uses any of them.
    void inject(ReminderBroadcastReceiver reminderBroadcastReceiver);
    void inject(BootCompletedReceiver reminderBroadcastReceiver);
}
