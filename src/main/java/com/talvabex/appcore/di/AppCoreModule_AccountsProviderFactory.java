/*
 * Dagger factory for the AccountsProvider binding. get() pulls the current SessionCacheManager
 * from its provider and passes it, with the module, to the static accountsProvider helper, which
 * calls the module's method. It holds no instance, so every get() builds a new AccountsProvider.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.session.SessionCacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_AccountsProviderFactory implements Factory<AccountsProvider> {
  private final AppCoreModule module;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  public AppCoreModule_AccountsProviderFactory(AppCoreModule module,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    this.module = module;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
  }

  @Override
  public AccountsProvider get() {
    return accountsProvider(module, sessionCacheManagerProvider.get());
  }

  public static AppCoreModule_AccountsProviderFactory create(AppCoreModule module,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    return new AppCoreModule_AccountsProviderFactory(module, sessionCacheManagerProvider);
  }

  /**
   * Throws if the module method returns null, so a null never enters the graph.
   */
  public static AccountsProvider accountsProvider(AppCoreModule instance,
      SessionCacheManager sessionCacheManager) {
    return Preconditions.checkNotNullFromProvides(instance.accountsProvider(sessionCacheManager));
  }
}
