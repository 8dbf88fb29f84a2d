/*
 * A SharedAppModule whose activation provider and TraviPayService are replaced by in-memory mocks.
 * The Application and Retrofit arguments are ignored, and each call creates a new instance.
 */
package com.talvabex.travipay.mock;

import android.app.Application;

import com.talvabex.shared.activation.ActivationSetup;
import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.di.AppSetup;
import com.talvabex.shared.di.SharedAppModule;
import com.talvabex.shared.ws.TraviPayService;

import retrofit2.Retrofit;

public class MockSharedAppModule extends SharedAppModule {

	public MockSharedAppModule(Application application, AppSetup appSetup, final ActivationSetup activationSetup) {
		super(application, appSetup, activationSetup);
	}

	@Override
	public ActivationProvider activationProvider(Application app) {
		return new MockActivationProvider();
	}

	@Override
	public TraviPayService traviPayService(Retrofit retrofit) {
		return new MockTravipayService();
	}
}
