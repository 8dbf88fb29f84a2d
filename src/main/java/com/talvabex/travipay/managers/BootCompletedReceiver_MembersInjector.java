/*
 * Fills BootCompletedReceiver's reminderManager field from a Provider. injectMembers rejects a
 * null receiver with a NullPointerException. The static injectReminderManager sets the field
 * without that check. Both take a value from the provider on each call.
 */
package com.talvabex.travipay.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompletedReceiver_MembersInjector
    implements MembersInjector<BootCompletedReceiver> {
  private final Provider<ReminderManager> reminderManagerProvider;

  public BootCompletedReceiver_MembersInjector(Provider<ReminderManager> reminderManagerProvider) {
    // Checked only when Java assertions are enabled.
    assert reminderManagerProvider != null;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  public static MembersInjector<BootCompletedReceiver> create(
      Provider<ReminderManager> reminderManagerProvider) {
    return new BootCompletedReceiver_MembersInjector(reminderManagerProvider);
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.reminderManager = reminderManagerProvider.get();
  }

  public static void injectReminderManager(
      BootCompletedReceiver instance, Provider<ReminderManager> reminderManagerProvider) {
    instance.reminderManager = reminderManagerProvider.get();
  }
}
