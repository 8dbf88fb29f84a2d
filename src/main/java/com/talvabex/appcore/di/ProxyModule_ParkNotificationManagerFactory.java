/*
 * Creates the MyNotificationManagerProxy through ProxyModule.parkNotificationManager(), using the
 * Application taken from the provider. get() fetches the Application and calls the module method
 * each time, so repeated calls return whatever the module returns for each call. The static method
 * serves callers that already hold the Application, and a null from the module raises a
 * NullPointerException.
 */
package com.talvabex.appcore.di;

import android.app.Application;

import com.talvabex.appcore.managers.MyNotificationManagerProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProxyModule_ParkNotificationManagerFactory implements Factory<MyNotificationManagerProxy> {
  private final ProxyModule module;

  private final Provider<Application> applicationProvider;

  public ProxyModule_ParkNotificationManagerFactory(ProxyModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyNotificationManagerProxy get() {
    return parkNotificationManager(module, applicationProvider.get());
  }

  public static ProxyModule_ParkNotificationManagerFactory create(ProxyModule module,
      Provider<Application> applicationProvider) {
    return new ProxyModule_ParkNotificationManagerFactory(module, applicationProvider);
  }

  public static MyNotificationManagerProxy parkNotificationManager(ProxyModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.parkNotificationManager(application));
  }
}
