/*
 * A Dagger Factory for MainViewModel. get() asks the provider for a MyNotificationManager on each
 * call and passes it to newInstance, the one place the constructor is called.
 */
package com.talvabex.app;

import com.talvabex.app.travipay.managers.MyNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {

  private final Provider<MyNotificationManager> notificationManagerProvider;

  public MainViewModel_Factory(Provider<MyNotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call builds a new MainViewModel; whether the notification manager is shared depends on
    // how its provider is scoped.
    return newInstance(notificationManagerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<MyNotificationManager> notificationManagerProvider) {
    return new MainViewModel_Factory(notificationManagerProvider);
  }

  public static MainViewModel newInstance(MyNotificationManager notificationManager) {
    return new MainViewModel(notificationManager);
  }
}
