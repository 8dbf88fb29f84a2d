/*
 * Supplies the authorized interceptor binding. get() fetches a token manager and a login provider
 * from their providers, then passes them through the static helper to
 * NetworkModule.authorizedInterceptor. Nothing is cached here, so each get() yields a new
 * interceptor.
 */
package com.talvabex.appcore.di;

import com.talvabex.appcore.providers.LoginProvider;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_AuthorizedInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<LoginProvider> loginProvider;

  public NetworkModule_AuthorizedInterceptorFactory(NetworkModule module,
      Provider<TokenManager> tokenManagerProvider, Provider<LoginProvider> loginProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.loginProvider = loginProvider;
  }

  @Override
  public Interceptor get() {
    return authorizedInterceptor(module, tokenManagerProvider.get(), loginProvider.get());
  }

  public static NetworkModule_AuthorizedInterceptorFactory create(NetworkModule module,
      Provider<TokenManager> tokenManagerProvider, Provider<LoginProvider> loginProvider) {
    return new NetworkModule_AuthorizedInterceptorFactory(module, tokenManagerProvider, loginProvider);
  }

  /**
   * Static so callers holding ready instances can skip the providers; checkNotNullFromProvides
   * throws if the module method returns null.
   */
  public static Interceptor authorizedInterceptor(NetworkModule instance,
      TokenManager tokenManager, LoginProvider loginProvider) {
    return Preconditions.checkNotNullFromProvides(instance.authorizedInterceptor(tokenManager, loginProvider));
  }
}
