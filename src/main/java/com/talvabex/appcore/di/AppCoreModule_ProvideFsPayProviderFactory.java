/*
 * Produces an FsPayProvider from a UserService, a SessionCacheManager and a RemoteConfigManager,
 * each taken from its own provider, by calling AppCoreModule.provideFsPayProvider. get() resolves
 * the dependencies and delegates to the static provideFsPayProvider, which is where the module is
 * called and its result checked for null.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.FsPayProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ProvideFsPayProviderFactory implements Factory<FsPayProvider> {
  private final AppCoreModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  /**
   * Despite its name, this holds a provider of RemoteConfigManager; it feeds the third argument of
   * the module call.
   */
  private final Provider<RemoteConfigManager> remoteConfigProvider;

  public AppCoreModule_ProvideFsPayProviderFactory(AppCoreModule module,
      Provider<UserService> userServiceProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FsPayProvider get() {
    // Dependencies are resolved in argument order on every call: user service first, then session
    // cache, then remote config. No result is stored between calls.
    return provideFsPayProvider(module, userServiceProvider.get(), sessionCacheManagerProvider.get(), remoteConfigProvider.get());
  }

  public static AppCoreModule_ProvideFsPayProviderFactory create(AppCoreModule module,
      Provider<UserService> userServiceProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<RemoteConfigManager> remoteConfigProvider) {
    return new AppCoreModule_ProvideFsPayProviderFactory(module, userServiceProvider, sessionCacheManagerProvider, remoteConfigProvider);
  }

  public static FsPayProvider provideFsPayProvider(AppCoreModule instance, UserService userService,
      SessionCacheManager sessionCacheManager, RemoteConfigManager remoteConfigManager) {
    // A null return from the module method makes this throw NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFsPayProvider(userService, sessionCacheManager, remoteConfigManager));
  }
}
