/*
 * Creates a FinesProvider for a Dagger graph from a UserService, a RemoteConfigManager and an
 * LpnManager. Their providers are captured at construction, and nothing is resolved until get
 * runs. get resolves the three in that order and passes the results to the static finesProvider
 * helper, which delegates to the module method. Nothing is cached, so each get produces whatever
 * the module returns for a freshly resolved set of inputs.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.FinesProvider;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_FinesProviderFactory implements Factory<FinesProvider> {
  private final AppCoreModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<LpnManager> lpnManagerProvider;

  public AppCoreModule_FinesProviderFactory(AppCoreModule module,
      Provider<UserService> userServiceProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<LpnManager> lpnManagerProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.lpnManagerProvider = lpnManagerProvider;
  }

  @Override
  public FinesProvider get() {
    // The inputs are resolved as user service, then remote config, then LPN manager. A provider
    // that throws stops the build before the module method runs.
    return finesProvider(module, userServiceProvider.get(), remoteConfigManagerProvider.get(), lpnManagerProvider.get());
  }

  public static AppCoreModule_FinesProviderFactory create(AppCoreModule module,
      Provider<UserService> userServiceProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<LpnManager> lpnManagerProvider) {
    return new AppCoreModule_FinesProviderFactory(module, userServiceProvider, remoteConfigManagerProvider, lpnManagerProvider);
  }

  public static FinesProvider finesProvider(AppCoreModule instance, UserService userService,
      RemoteConfigManager remoteConfigManager, LpnManager lpnManager) {
    // The module's FinesProvider must not be null; a null raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.finesProvider(userService, remoteConfigManager, lpnManager));
  }
}
