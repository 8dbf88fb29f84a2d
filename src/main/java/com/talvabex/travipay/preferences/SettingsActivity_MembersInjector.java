/*
 * Sets the two manager fields of SettingsActivity from providers supplied at construction.
 * injectMembers sets both fields in one call, and the static helpers each set a single field from
 * a provider passed in. All of them write the activity's package-private fields directly, which
 * requires this class to sit in the same package.
 */
package com.talvabex.travipay.preferences;

import com.talvabex.travipay.managers.ParkNotificationManager;
import com.talvabex.travipay.managers.ReminderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<ParkNotificationManager> parkNotificationManagerProvider;

  private final Provider<ReminderManager> reminderManagerProvider;

  public SettingsActivity_MembersInjector(
      Provider<ParkNotificationManager> parkNotificationManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert parkNotificationManagerProvider != null;
    this.parkNotificationManagerProvider = parkNotificationManagerProvider;
    assert reminderManagerProvider != null;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<ParkNotificationManager> parkNotificationManagerProvider,
      Provider<ReminderManager> reminderManagerProvider) {
    return new SettingsActivity_MembersInjector(
        parkNotificationManagerProvider, reminderManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A null activity is refused before either provider is queried, so no provider work happens
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same manager instance comes back depends on
    // that provider.
    instance.parkNotificationManager = parkNotificationManagerProvider.get();
    instance.reminderManager = reminderManagerProvider.get();
  }

  /**
   * Sets only this one field, leaving the reminder manager untouched.
   */
  public static void injectParkNotificationManager(
      SettingsActivity instance,
      Provider<ParkNotificationManager> parkNotificationManagerProvider) {
    instance.parkNotificationManager = parkNotificationManagerProvider.get();
  }

  public static void injectReminderManager(
      SettingsActivity instance, Provider<ReminderManager> reminderManagerProvider) {
    // Counterpart of the helper above, setting only the reminder manager.
    instance.reminderManager = reminderManagerProvider.get();
  }
}
