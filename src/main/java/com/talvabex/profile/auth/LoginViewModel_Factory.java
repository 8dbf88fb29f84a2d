/*
 * Creates LoginViewModel for Dagger from seven dependencies: login, consent cache, session, token,
 * analytics, consent and profile. The factory holds one provider per dependency, and get reads all
 * seven on each call and hands them to newInstance, which passes them straight to the view model
 * constructor. Every get therefore yields a new LoginViewModel, while whether the dependencies
 * themselves are shared depends on the providers.
 */
package com.talvabex.profile.auth;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.providers.ConsentProvider;
import com.talvabex.appcore.providers.LoginProvider;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The field order matches the constructor parameter order, and both get and newInstance follow it.
 */
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginProvider> loginProvider;

  private final Provider<ConsentCacheManager> consentCacheManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConsentProvider> consentProvider;

  private final Provider<ProfileProvider> profileProvider;

  public LoginViewModel_Factory(Provider<LoginProvider> loginProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<ConsentProvider> consentProvider, Provider<ProfileProvider> profileProvider) {
    this.loginProvider = loginProvider;
    this.consentCacheManagerProvider = consentCacheManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.consentProvider = consentProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are evaluated left to right, so if a provider throws here, the providers after it
    // are not read and no view model is built.
    return newInstance(loginProvider.get(), consentCacheManagerProvider.get(), sessionManagerProvider.get(), tokenManagerProvider.get(), analyticsProvider.get(), consentProvider.get(), profileProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor, so both ways of building the factory give the
   * same result.
   */
  public static LoginViewModel_Factory create(Provider<LoginProvider> loginProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<ConsentProvider> consentProvider, Provider<ProfileProvider> profileProvider) {
    return new LoginViewModel_Factory(loginProvider, consentCacheManagerProvider, sessionManagerProvider, tokenManagerProvider, analyticsProvider, consentProvider, profileProvider);
  }

  /**
   * Takes already resolved values, so it can build the view model without going through any
   * provider.
   */
  public static LoginViewModel newInstance(LoginProvider loginProvider,
      ConsentCacheManager consentCacheManager, SessionManager sessionManager,
      TokenManager tokenManager, Analytics analytics, ConsentProvider consentProvider,
      ProfileProvider profileProvider) {
    return new LoginViewModel(loginProvider, consentCacheManager, sessionManager, tokenManager, analytics, consentProvider, profileProvider);
  }
}
