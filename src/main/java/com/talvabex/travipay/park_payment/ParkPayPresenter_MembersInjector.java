/*
 * Fills the five injected fields of ParkPayPresenter for Dagger. create stores one provider per
 * field. On every call, injectMembers asks each provider for a value and writes it straight into
 * the presenter's package-private fields. The static inject methods set a single field the same
 * way.
 */
package com.talvabex.travipay.park_payment;

import android.app.Application;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderManager;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is generated for use with Dagger.
 */
public final class ParkPayPresenter_MembersInjector implements MembersInjector<ParkPayPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<TraviPayService> mTraviPayServiceProvider;

  private final Provider<TravipayProvider> travipayProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  private final Provider<ParkNotificationManager> parkNotificationManagerProvider;

  public ParkPayPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<TraviPayService> mTraviPayServiceProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when injectMembers calls get on it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert mTraviPayServiceProvider != null;
    this.mTraviPayServiceProvider = mTraviPayServiceProvider;
    assert travipayProvider != null;
    this.travipayProvider = travipayProvider;
    assert reminderManagerProvider != null;
    this.reminderManagerProvider = reminderManagerProvider;
    assert parkNotificationManagerProvider != null;
    this.parkNotificationManagerProvider = parkNotificationManagerProvider;
  }

  public static MembersInjector<ParkPayPresenter> create(
      Provider<Application> applicationProvider,
      Provider<TraviPayService> mTraviPayServiceProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<ReminderManager> reminderManagerProvider,
      Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    return new ParkPayPresenter_MembersInjector(
        applicationProvider,
        mTraviPayServiceProvider,
        travipayProvider,
        reminderManagerProvider,
        parkNotificationManagerProvider);
  }

  /**
   * A null presenter fails fast with a NullPointerException. Values come from the provider get
   * calls in field order, so a provider that creates new objects gives this presenter its own
   * instances.
   */
  @Override
  public void injectMembers(ParkPayPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    instance.mTraviPayService = mTraviPayServiceProvider.get();
    instance.travipayProvider = travipayProvider.get();
    instance.reminderManager = reminderManagerProvider.get();
    instance.parkNotificationManager = parkNotificationManagerProvider.get();
  }

  /**
   * Sets only the application field, for callers that inject one field at a time.
   */
  public static void injectApplication(
      ParkPayPresenter instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectMTraviPayService(
      ParkPayPresenter instance, Provider<TraviPayService> mTraviPayServiceProvider) {
    instance.mTraviPayService = mTraviPayServiceProvider.get();
  }

  public static void injectTravipayProvider(
      ParkPayPresenter instance, Provider<TravipayProvider> travipayProvider) {
    instance.travipayProvider = travipayProvider.get();
  }

  public static void injectReminderManager(
      ParkPayPresenter instance, Provider<ReminderManager> reminderManagerProvider) {
    instance.reminderManager = reminderManagerProvider.get();
  }

  public static void injectParkNotificationManager(
      ParkPayPresenter instance, Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    instance.parkNotificationManager = parkNotificationManagerProvider.get();
  }
}
