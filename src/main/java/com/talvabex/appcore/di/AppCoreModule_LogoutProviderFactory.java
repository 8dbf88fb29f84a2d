/*
 * Supplies a LogoutProvider to a Dagger graph using an LpnManager. get resolves the manager from
 * the stored provider and hands it, with the module, to the static logoutProvider helper, which
 * calls the module method.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.providers.LogoutProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_LogoutProviderFactory implements Factory<LogoutProvider> {
  private final AppCoreModule module;

  private final Provider<LpnManager> lpnManagerProvider;

  public AppCoreModule_LogoutProviderFactory(AppCoreModule module,
      Provider<LpnManager> lpnManagerProvider) {
    this.module = module;
    this.lpnManagerProvider = lpnManagerProvider;
  }

  @Override
  public LogoutProvider get() {
    // The manager is fetched per call, not at construction, so its provider is not touched until a
    // LogoutProvider is needed.
    return logoutProvider(module, lpnManagerProvider.get());
  }

  public static AppCoreModule_LogoutProviderFactory create(AppCoreModule module,
      Provider<LpnManager> lpnManagerProvider) {
    return new AppCoreModule_LogoutProviderFactory(module, lpnManagerProvider);
  }

  public static LogoutProvider logoutProvider(AppCoreModule instance, LpnManager lpnManager) {
    // Raises a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.logoutProvider(lpnManager));
  }
}
