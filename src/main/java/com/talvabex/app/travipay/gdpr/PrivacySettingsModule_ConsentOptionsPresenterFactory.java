/*
 * Supplies PrivacySettingsPresenter instances through the module method
 * PrivacySettingsModule.consentOptionsPresenter rather than through the presenter's own
 * constructor. It holds one Provider per dependency. On every get() it pulls a value from each of
 * the four providers and passes them in the order consent cache, token, session, session cache.
 * The static consentOptionsPresenter lets a caller that already has the instances skip the
 * providers, and create is the static way to build the factory.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacySettingsModule_ConsentOptionsPresenterFactory implements Factory<PrivacySettingsPresenter> {
  private final Provider<ConsentCacheManager> consentCacheManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  public PrivacySettingsModule_ConsentOptionsPresenterFactory(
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
   * Each call asks every provider again, so whether the presenter's dependencies are shared or new
   * depends on how those providers are scoped.
   */
  @Override
  public PrivacySettingsPresenter get() {
    return consentOptionsPresenter(
        consentCacheManagerProvider.get(),
        tokenManagerProvider.get(),
        sessionManagerProvider.get(),
        sessionCacheManagerProvider.get());
  }

  public static PrivacySettingsModule_ConsentOptionsPresenterFactory create(
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<TokenManager> tokenManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    return new PrivacySettingsModule_ConsentOptionsPresenterFactory(consentCacheManagerProvider, tokenManagerProvider, sessionManagerProvider, sessionCacheManagerProvider);
  }

  public static PrivacySettingsPresenter consentOptionsPresenter(
      ConsentCacheManager consentCacheManager, TokenManager tokenManager,
      SessionManager sessionManager, SessionCacheManager sessionCacheManager) {
    // The module method's result goes through Dagger's checkNotNullFromProvides, so a null
    // presenter throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(PrivacySettingsModule.consentOptionsPresenter(consentCacheManager, tokenManager, sessionManager, sessionCacheManager));
  }
}
