/*
 * A TravipayAppModule that swaps in mocks: POI loading goes to MockTraviPayProvider and profiles
 * go to MockProfileProvider. Every other binding comes from the parent module.
 */
package com.talvabex.travipay.mock;

import android.app.Application;

import com.talvabex.shared.ws.ProfileService;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.di.TravipayAppModule;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.providers.MockProfileProvider;
import com.talvabex.travipay.providers.ProfileProvider;
import com.talvabex.travipay.providers.TravipayProvider;

import okhttp3.OkHttpClient;

public class MockTravipayAppModule extends TravipayAppModule {

	@Override
	public TravipayProvider travipayProvider(Application app, OkHttpClient client, CurrentLocationProvider currentLocationProvider, TraviPayService service, ReminderManager reminderManager) {
		// Passes every dependency through unchanged, so the mock's parent class still has its real
		// collaborators, and only POI list creation is overridden.
		return new MockTraviPayProvider(app, client, currentLocationProvider, service, reminderManager);
	}

	@Override
	public ProfileProvider profileProvider(ProfileService profileService) {
		return new MockProfileProvider(profileService);
	}

}
