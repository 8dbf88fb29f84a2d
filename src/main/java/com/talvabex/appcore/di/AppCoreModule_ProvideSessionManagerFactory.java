/*
 * Builds the SessionManager from a SessionCacheManager, a ProfileProvider and a TokenManager
 * through AppCoreModule.provideSessionManager. get() resolves all three inputs before the module
 * method is entered. A failure while obtaining any input therefore surfaces here, before a
 * SessionManager exists.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppCoreModule module;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  /**
   * Unlike the other fields, this one lacks the Provider suffix, but it still holds a provider of
   * ProfileProvider rather than a ProfileProvider itself.
   */
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public AppCoreModule_ProvideSessionManagerFactory(AppCoreModule module,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ProfileProvider> profileProvider, Provider<TokenManager> tokenManagerProvider) {
    this.module = module;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
    this.profileProvider = profileProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public SessionManager get() {
    // The order is session cache, then profile, then token, and all three are fetched from their
    // providers on each call.
    return provideSessionManager(module, sessionCacheManagerProvider.get(), profileProvider.get(), tokenManagerProvider.get());
  }

  public static AppCoreModule_ProvideSessionManagerFactory create(AppCoreModule module,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ProfileProvider> profileProvider, Provider<TokenManager> tokenManagerProvider) {
    return new AppCoreModule_ProvideSessionManagerFactory(module, sessionCacheManagerProvider, profileProvider, tokenManagerProvider);
  }

  public static SessionManager provideSessionManager(AppCoreModule instance,
      SessionCacheManager sessionCacheManager, ProfileProvider profileProvider,
      TokenManager tokenManager) {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(sessionCacheManager, profileProvider, tokenManager));
  }
}
