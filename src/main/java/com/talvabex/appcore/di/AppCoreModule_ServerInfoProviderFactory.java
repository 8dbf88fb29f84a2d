/*
 * Supplies a ServerInfoProvider built by AppCoreModule.serverInfoProvider from a provider of
 * PublicBasicService.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.core.services.PublicBasicService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ServerInfoProviderFactory implements Factory<ServerInfoProvider> {
  private final AppCoreModule module;

  private final Provider<PublicBasicService> serviceProvider;

  public AppCoreModule_ServerInfoProviderFactory(AppCoreModule module,
      Provider<PublicBasicService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ServerInfoProvider get() {
    // Unlike the sibling factories, get() passes the Provider itself instead of calling its get(),
    // so no PublicBasicService is obtained here. The module and what it builds decide when, or
    // whether, the service is resolved.
    return serverInfoProvider(module, serviceProvider);
  }

  public static AppCoreModule_ServerInfoProviderFactory create(AppCoreModule module,
      Provider<PublicBasicService> serviceProvider) {
    return new AppCoreModule_ServerInfoProviderFactory(module, serviceProvider);
  }

  public static ServerInfoProvider serverInfoProvider(AppCoreModule instance,
      Provider<PublicBasicService> serviceProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.serverInfoProvider(serviceProvider));
  }
}
