/*
 * Dagger injector that fills ReminderBroadcastReceiver's two @Inject fields from providers. The
 * receiver cannot be built through a constructor, so the application component calls injectMembers
 * on an existing instance.
 */
package com.talvabex.app.travipay.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReminderBroadcastReceiver_MembersInjector implements MembersInjector<ReminderBroadcastReceiver> {
  private final Provider<MyNotificationManager> myNotificationManagerProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  public ReminderBroadcastReceiver_MembersInjector(
      Provider<MyNotificationManager> myNotificationManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    this.myNotificationManagerProvider = myNotificationManagerProvider;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  public static MembersInjector<ReminderBroadcastReceiver> create(
      Provider<MyNotificationManager> myNotificationManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    return new ReminderBroadcastReceiver_MembersInjector(myNotificationManagerProvider, reminderManagerProvider);
  }

  @Override
  public void injectMembers(ReminderBroadcastReceiver instance) {
    // Each injection takes fresh values from both providers.
    injectMyNotificationManager(instance, myNotificationManagerProvider.get());
    injectReminderManager(instance, reminderManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the injector sits in the receiver's
   * package.
   */
  public static void injectMyNotificationManager(ReminderBroadcastReceiver instance,
      MyNotificationManager myNotificationManager) {
    instance.myNotificationManager = myNotificationManager;
  }

  public static void injectReminderManager(ReminderBroadcastReceiver instance,
      ReminderManager reminderManager) {
    instance.reminderManager = reminderManager;
  }
}
