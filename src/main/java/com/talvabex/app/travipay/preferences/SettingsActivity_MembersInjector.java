/*
 * Writes the notification manager and the reminder manager into a SettingsActivity's injected
 * fields. An instance holds one provider per field and calls get on each one during every
 * injectMembers call. DaggerSettingsActivity_Component skips the providers and calls the static
 * setters directly with values from AppComponent.
 */
package com.talvabex.app.travipay.preferences;

import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<MyNotificationManagerProxy> myNotificationManagerProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  public SettingsActivity_MembersInjector(
      Provider<MyNotificationManagerProxy> myNotificationManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    this.myNotificationManagerProvider = myNotificationManagerProvider;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<MyNotificationManagerProxy> myNotificationManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    return new SettingsActivity_MembersInjector(myNotificationManagerProvider, reminderManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Fields are set in this order, so if the first provider throws, the reminder manager stays
    // unset.
    injectMyNotificationManager(instance, myNotificationManagerProvider.get());
    injectReminderManager(instance, reminderManagerProvider.get());
  }

  public static void injectMyNotificationManager(SettingsActivity instance,
      MyNotificationManagerProxy myNotificationManager) {
    // Writes the field directly, which works because the field is package-private and this class
    // is in the same package.
    instance.myNotificationManager = myNotificationManager;
  }

  public static void injectReminderManager(SettingsActivity instance,
      ReminderManager reminderManager) {
    instance.reminderManager = reminderManager;
  }
}
