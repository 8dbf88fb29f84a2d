/*
 * Test module that reuses every AppModule binding except travipayProvider, which it overrides to
 * return the mock provider built from the same dependencies.
 */
package com.talvabex.app.travipay.mock;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvabex.app.di.AppModule;
import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.storage.AppPreferences;
import com.talvabex.appcore.storage.SettingsPreferences;

public class MockAppModule extends AppModule {
    public MockAppModule(Application application) {
        super(application);
    }

    @NonNull
    @Override
    public TravipayProvider travipayProvider(CurrentLocationProvider locationProvider,
                                                ReminderManager reminderManager,
                                                AppPreferences appPreferences,
                                                SettingsPreferences settingsPreferences) {
        // The application field comes from AppModule, so the mock gets the same application as the
        // real provider would.
        return new MockTravipayProvider(application, locationProvider, reminderManager, appPreferences, settingsPreferences);
    }


}
