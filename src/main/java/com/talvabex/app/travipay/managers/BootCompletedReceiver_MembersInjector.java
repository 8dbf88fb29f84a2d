/*
 * Dagger members injector for BootCompletedReceiver. It holds a ReminderManager provider; on
 * injectMembers it takes an instance from that provider and assigns it to the receiver's field.
 */
package com.talvabex.app.travipay.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompletedReceiver_MembersInjector
    implements MembersInjector<BootCompletedReceiver> {
  private final Provider<ReminderManager> reminderManagerProvider;

  public BootCompletedReceiver_MembersInjector(
      Provider<ReminderManager> reminderManagerProvider) {
    this.reminderManagerProvider = reminderManagerProvider;
  }

  public static MembersInjector<BootCompletedReceiver> create(
      Provider<ReminderManager> reminderManagerProvider) {
    return new BootCompletedReceiver_MembersInjector(reminderManagerProvider);
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    injectReminderManager(instance, reminderManagerProvider.get());
  }

  public static void injectReminderManager(
      BootCompletedReceiver instance, ReminderManager reminderManager) {
    // Direct field assignment works because the field is package-private and this class is in the
    // same package.
    instance.reminderManager = reminderManager;
  }
}
