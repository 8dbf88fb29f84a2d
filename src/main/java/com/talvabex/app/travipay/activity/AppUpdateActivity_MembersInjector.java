/*
 * Copies a ServerInfoProvider into AppUpdateActivity's package-private field in one of two ways.
 * injectMembers calls get on the stored Provider each time it runs. The static
 * injectServerInfoProvider takes the instance directly, and it is the path
 * DaggerAppUpdateActivity_Component uses.
 */
package com.talvabex.app.travipay.activity;

import com.talvabex.appcore.providers.ServerInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateActivity_MembersInjector implements MembersInjector<AppUpdateActivity> {
  private final Provider<ServerInfoProvider> serverInfoProvider;

  public AppUpdateActivity_MembersInjector(Provider<ServerInfoProvider> serverInfoProvider) {
    this.serverInfoProvider = serverInfoProvider;
  }

  public static MembersInjector<AppUpdateActivity> create(
      Provider<ServerInfoProvider> serverInfoProvider) {
    return new AppUpdateActivity_MembersInjector(serverInfoProvider);
  }

  @Override
  public void injectMembers(AppUpdateActivity instance) {
    injectServerInfoProvider(instance, serverInfoProvider.get());
  }

  public static void injectServerInfoProvider(AppUpdateActivity instance,
      ServerInfoProvider serverInfoProvider) {
    instance.serverInfoProvider = serverInfoProvider;
  }
}
