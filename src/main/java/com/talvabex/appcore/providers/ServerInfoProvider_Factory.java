/*
 * Creates ServerInfoProvider instances for dependency injection from two Providers.
 */
package com.talvabex.appcore.providers;

import android.app.Application;

import com.talvabex.core.services.PublicBasicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerInfoProvider_Factory implements Factory<ServerInfoProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<PublicBasicService> publicBasicServiceProvider;

  public ServerInfoProvider_Factory(
      Provider<Application> applicationProvider,
      Provider<PublicBasicService> publicBasicServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.publicBasicServiceProvider = publicBasicServiceProvider;
  }

  @Override
  public ServerInfoProvider get() {
    // The Application is resolved on each get(), but the PublicBasicService Provider itself is
    // handed over, so the service is looked up only when a request is made.
    return newInstance(applicationProvider.get(), publicBasicServiceProvider);
  }

  public static ServerInfoProvider_Factory create(
      Provider<Application> applicationProvider,
      Provider<PublicBasicService> publicBasicServiceProvider) {
    return new ServerInfoProvider_Factory(applicationProvider, publicBasicServiceProvider);
  }

  public static ServerInfoProvider newInstance(
      Application application, Provider<PublicBasicService> publicBasicServiceProvider) {
    return new ServerInfoProvider(application, publicBasicServiceProvider);
  }
}
