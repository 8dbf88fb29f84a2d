/*
 * Creates ActivationViewModel instances from five dependencies: token manager, session manager,
 * session cache manager, activation service provider and analytics. The factory stores one
 * provider per dependency and resolves nothing until get is called. get asks each provider once
 * and forwards the results to newInstance, the only place that calls the constructor. The static
 * create and newInstance let callers either wrap providers or build an instance straight from
 * objects they already hold.
 */
package com.talvabex.activation.ui;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.providers.ActivationServiceProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivationViewModel_Factory implements Factory<ActivationViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  private final Provider<ActivationServiceProvider> activationServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public ActivationViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ActivationServiceProvider> activationServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
    this.activationServiceProvider = activationServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivationViewModel get() {
    // Providers are read in the constructor's argument order, one get each. Each call therefore
    // yields a ViewModel built from whatever instances the providers return at that moment.
    return newInstance(tokenManagerProvider.get(), sessionManagerProvider.get(), sessionCacheManagerProvider.get(), activationServiceProvider.get(), analyticsProvider.get());
  }

  public static ActivationViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider,
      Provider<ActivationServiceProvider> activationServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new ActivationViewModel_Factory(tokenManagerProvider, sessionManagerProvider, sessionCacheManagerProvider, activationServiceProvider, analyticsProvider);
  }

  /**
   * This skips the providers entirely. Callers that already hold all five objects can build the
   * ViewModel without a factory, with arguments in the same order as the ActivationViewModel
   * constructor.
   */
  public static ActivationViewModel newInstance(TokenManager tokenManager,
      SessionManager sessionManager, SessionCacheManager sessionCacheManager,
      ActivationServiceProvider activationServiceProvider, Analytics analytics) {
    return new ActivationViewModel(tokenManager, sessionManager, sessionCacheManager, activationServiceProvider, analytics);
  }
}
