/*
 * Builds PrivacySettingsPresenter by calling its @Inject constructor directly. It keeps one
 * Provider for each of the four dependencies. On every get() it takes one value from each and
 * passes them to newInstance in constructor order. create wraps the providers in a new factory,
 * and newInstance lets a caller that already has the instances build the presenter without
 * providers.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsPresenter_Factory implements Factory<PrivacySettingsPresenter> {
  private final Provider<ConsentCacheManager> consentCacheManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  public PrivacySettingsPresenter_Factory(
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    this.consentCacheManagerProvider = consentCacheManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
  }

  /**
   * Nothing is cached: each call yields a new presenter, and the providers decide whether its
   * dependencies are new or shared.
   */
  @Override
  public PrivacySettingsPresenter get() {
    return newInstance(
        consentCacheManagerProvider.get(),
        tokenManagerProvider.get(),
        sessionManagerProvider.get(),
        sessionCacheManagerProvider.get());
  }

  public static PrivacySettingsPresenter_Factory create(
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    return new PrivacySettingsPresenter_Factory(consentCacheManagerProvider, tokenManagerProvider, sessionManagerProvider, sessionCacheManagerProvider);
  }

  /**
   * Unlike PrivacySettingsModule_ConsentOptionsPresenterFactory, no null check is applied here,
   * since a constructor call cannot return null.
   */
  public static PrivacySettingsPresenter newInstance(ConsentCacheManager consentCacheManager,
      TokenManager tokenManager, SessionManager sessionManager,
      SessionCacheManager sessionCacheManager) {
    return new PrivacySettingsPresenter(consentCacheManager, tokenManager, sessionManager, sessionCacheManager);
  }
}
