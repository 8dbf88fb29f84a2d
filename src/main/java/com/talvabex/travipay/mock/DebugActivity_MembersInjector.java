/*
 * Copies an ActivationProvider and a ParkNotificationManager from two Providers into a
 * DebugActivity. injectMembers sets both fields, activation first. The static methods each set one
 * field from a provider the caller supplies.
 */
package com.talvabex.travipay.mock;

import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.travipay.managers.ParkNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<ActivationProvider> activationProvider;

  private final Provider<ParkNotificationManager> parkNotificationManagerProvider;

  public DebugActivity_MembersInjector(
      Provider<ActivationProvider> activationProvider,
      Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails at the first injection.
    assert activationProvider != null;
    this.activationProvider = activationProvider;
    assert parkNotificationManagerProvider != null;
    this.parkNotificationManagerProvider = parkNotificationManagerProvider;
  }

  public static MembersInjector<DebugActivity> create(
      Provider<ActivationProvider> activationProvider,
      Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    return new DebugActivity_MembersInjector(activationProvider, parkNotificationManagerProvider);
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    // A null target is rejected before either provider's get is called, so neither provider is
    // asked for a value that could not be stored.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activationProvider = activationProvider.get();
    instance.parkNotificationManager = parkNotificationManagerProvider.get();
  }

  /**
   * Calls get on the provider passed in, not on the provider this instance holds, and does no null
   * check on instance.
   */
  public static void injectActivationProvider(
      DebugActivity instance, Provider<ActivationProvider> activationProvider) {
    instance.activationProvider = activationProvider.get();
  }

  public static void injectParkNotificationManager(
      DebugActivity instance,
      Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    instance.parkNotificationManager = parkNotificationManagerProvider.get();
  }
}
