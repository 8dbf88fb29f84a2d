/*
 * Dagger factory that builds a ReminderManager by delegating to the module, with the Application
 * and a ParkNotificationManager each taken from its own provider.
 */
package com.talvabex.travipay.di;

import android.app.Application;

import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravipayAppModule_ReminderManagerFactory implements Factory<ReminderManager> {
  private final TravipayAppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<ParkNotificationManager> parkNotificationManagerProvider;

  public TravipayAppModule_ReminderManagerFactory(
      TravipayAppModule module, 
      Provider<Application> applicationProvider, 
      Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    // The null checks apply only when assertions are enabled; create() passes its arguments
    // straight through to this constructor.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert parkNotificationManagerProvider != null;
    this.parkNotificationManagerProvider = parkNotificationManagerProvider;
  }

  @Override
  public ReminderManager get() {  
    // Both providers are asked on every call, application first, so whether the
    // ParkNotificationManager is shared depends on the provider passed in, not on this class; a
    // null from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.reminderManager(applicationProvider.get(), parkNotificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReminderManager> create(
      TravipayAppModule module, 
      Provider<Application> applicationProvider, 
      Provider<ParkNotificationManager> parkNotificationManagerProvider) {  
    return new TravipayAppModule_ReminderManagerFactory(module, applicationProvider, parkNotificationManagerProvider);
  }
}
