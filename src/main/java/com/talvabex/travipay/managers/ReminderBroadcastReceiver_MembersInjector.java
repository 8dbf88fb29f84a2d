/*
 * A Dagger MembersInjector that fills the two @Inject fields of ReminderBroadcastReceiver from
 * providers. The receiver calls it through the application component in onReceive. injectMembers
 * asks each provider on every call, so whether instances are shared between receivers depends on
 * the provider's binding. The static methods set one field each.
 */
package com.talvabex.travipay.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderBroadcastReceiver_MembersInjector implements MembersInjector<ReminderBroadcastReceiver> {
  private final Provider<ParkNotificationManager> parkNotificationManagerProvider;
  private final Provider<ReminderManager> reminderManagerProvider;

  public ReminderBroadcastReceiver_MembersInjector(
      Provider<ParkNotificationManager> parkNotificationManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {  
    // Java assert only runs with assertions enabled; otherwise a null provider is stored and fails
    // later at get().
    assert parkNotificationManagerProvider != null;
    this.parkNotificationManagerProvider = parkNotificationManagerProvider;
    assert reminderManagerProvider != null;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  public static MembersInjector<ReminderBroadcastReceiver> create(
      Provider<ParkNotificationManager> parkNotificationManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {  
      return new ReminderBroadcastReceiver_MembersInjector(parkNotificationManagerProvider, reminderManagerProvider);
  }

  @Override
  public void injectMembers(ReminderBroadcastReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parkNotificationManager = parkNotificationManagerProvider.get();
    instance.reminderManager = reminderManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance, so a null instance throws on
   * the field write.
   */
  public static void injectParkNotificationManager(ReminderBroadcastReceiver instance, Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    instance.parkNotificationManager = parkNotificationManagerProvider.get();
  }

  public static void injectReminderManager(ReminderBroadcastReceiver instance, Provider<ReminderManager> reminderManagerProvider) {
    instance.reminderManager = reminderManagerProvider.get();
  }
}
