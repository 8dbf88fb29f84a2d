/*
 * Builds BannerManager objects for dependency injection. The factory holds one provider for
 * TokenManager and one for SessionManager. Each call to get() asks both providers for a value and
 * passes the two values to newInstance, which calls the constructor directly. create() is the
 * static way to wrap two providers in a new factory.
 */
package com.talvabex.appcore.session;

import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerManager_Factory implements Factory<BannerManager> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public BannerManager_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BannerManager get() {
    return newInstance(tokenManagerProvider.get(), sessionManagerProvider.get());
  }

  public static BannerManager_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new BannerManager_Factory(tokenManagerProvider, sessionManagerProvider);
  }

  public static BannerManager newInstance(TokenManager tokenManager,
      SessionManager sessionManager) {
    return new BannerManager(tokenManager, sessionManager);
  }
}
