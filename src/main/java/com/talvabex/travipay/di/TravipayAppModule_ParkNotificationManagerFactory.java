/*
 * Dagger factory that builds a ParkNotificationManager by taking an Application and a
 * SystemTimeFormat from its providers and passing them to the module method.
 */
package com.talvabex.travipay.di;

import android.app.Application;

import com.talvabex.shared.utils.SystemTimeFormat;
import com.talvabex.travipay.managers.ParkNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravipayAppModule_ParkNotificationManagerFactory implements Factory<ParkNotificationManager> {
  private final TravipayAppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SystemTimeFormat> systemTimeFormatProvider;

  public TravipayAppModule_ParkNotificationManagerFactory(
      TravipayAppModule module, 
      Provider<Application> applicationProvider, 
      Provider<SystemTimeFormat> systemTimeFormatProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert systemTimeFormatProvider != null;
    this.systemTimeFormatProvider = systemTimeFormatProvider;
  }

  @Override
  public ParkNotificationManager get() {  
    // Each call fetches fresh values from both providers and calls the module again, so any
    // single-instance caching has to come from whatever wraps this factory; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.parkNotificationManager(applicationProvider.get(), systemTimeFormatProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParkNotificationManager> create(
      TravipayAppModule module, 
      Provider<Application> applicationProvider, 
      Provider<SystemTimeFormat> systemTimeFormatProvider) {  
    return new TravipayAppModule_ParkNotificationManagerFactory(module, applicationProvider, systemTimeFormatProvider);
  }
}
