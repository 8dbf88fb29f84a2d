/*
 * Dagger members injector that fills the serverInfoProvider field of ServerInfoProgressDialog.
 * injectMembers asks the provider for a value on each call and hands it to
 * injectServerInfoProvider. That method assigns the package-private field directly, which works
 * because this class sits in the same package.
 */
package com.talvabex.app.travipay.widgets;

import com.talvabex.appcore.providers.ServerInfoProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerInfoProgressDialog_MembersInjector implements MembersInjector<ServerInfoProgressDialog> {
  private final Provider<ServerInfoProvider> serverInfoProvider;

  public ServerInfoProgressDialog_MembersInjector(Provider<ServerInfoProvider> serverInfoProvider) {
    this.serverInfoProvider = serverInfoProvider;
  }

  public static MembersInjector<ServerInfoProgressDialog> create(
      Provider<ServerInfoProvider> serverInfoProvider) {
    return new ServerInfoProgressDialog_MembersInjector(serverInfoProvider);
  }

  @Override
  public void injectMembers(ServerInfoProgressDialog instance) {
    injectServerInfoProvider(instance, serverInfoProvider.get());
  }

  public static void injectServerInfoProvider(ServerInfoProgressDialog instance,
      ServerInfoProvider serverInfoProvider) {
    instance.serverInfoProvider = serverInfoProvider;
  }
}
