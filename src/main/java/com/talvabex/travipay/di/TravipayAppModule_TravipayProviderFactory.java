/*
 * Dagger factory that assembles a TravipayProvider from five dependencies. It holds each of them
 * as a Provider and resolves them only when get() runs, so creating the factory builds nothing by
 * itself.
 */
package com.talvabex.travipay.di;

import android.app.Application;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TravipayAppModule_TravipayProviderFactory implements Factory<TravipayProvider> {
  private final TravipayAppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<OkHttpClient> clientProvider;
  /**
   * Despite its name, this field is a Provider of CurrentLocationProvider, not the location
   * provider itself.
   */
  private final Provider<CurrentLocationProvider> currentLocationProvider;
  private final Provider<TraviPayService> serviceProvider;
  private final Provider<ReminderManager> reminderManagerProvider;

  public TravipayAppModule_TravipayProviderFactory(
      TravipayAppModule module, 
      Provider<Application> applicationProvider, 
      Provider<OkHttpClient> clientProvider, 
      Provider<CurrentLocationProvider> currentLocationProvider, 
      Provider<TraviPayService> serviceProvider, 
      Provider<ReminderManager> reminderManagerProvider) {
    // Each assert guards one field and runs only with assertions enabled, so in a normal build
    // nulls are stored unchecked.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert currentLocationProvider != null;
    this.currentLocationProvider = currentLocationProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert reminderManagerProvider != null;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  @Override
  public TravipayProvider get() {  
    // Java evaluates arguments left to right, so the providers are resolved in parameter order,
    // from application through reminder manager, before the module method runs; a null result
    // becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.travipayProvider(applicationProvider.get(), clientProvider.get(), currentLocationProvider.get(), serviceProvider.get(), reminderManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TravipayProvider> create(
      TravipayAppModule module, 
      Provider<Application> applicationProvider, 
      Provider<OkHttpClient> clientProvider, 
      Provider<CurrentLocationProvider> currentLocationProvider, 
      Provider<TraviPayService> serviceProvider, 
      Provider<ReminderManager> reminderManagerProvider) {  
    return new TravipayAppModule_TravipayProviderFactory(module, applicationProvider, clientProvider, currentLocationProvider, serviceProvider, reminderManagerProvider);
  }
}
