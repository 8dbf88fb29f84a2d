/*
 * Supplies AuthControllerViewModel to Dagger by holding one provider per constructor dependency:
 * consent manager, consent cache manager and session manager. Each get call reads all three
 * providers in that order and forwards the values to newInstance, which constructs a new view
 * model each time.
 */
package com.talvabex.profile.auth;

import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthControllerViewModel_Factory implements Factory<AuthControllerViewModel> {
  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<ConsentCacheManager> consentCacheManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AuthControllerViewModel_Factory(Provider<ConsentManager> consentManagerProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.consentManagerProvider = consentManagerProvider;
    this.consentCacheManagerProvider = consentCacheManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthControllerViewModel get() {
    // Provider values are read when get runs, not when the factory is built, so the dependencies
    // are whatever the providers yield at that moment.
    return newInstance(consentManagerProvider.get(), consentCacheManagerProvider.get(), sessionManagerProvider.get());
  }

  public static AuthControllerViewModel_Factory create(
      Provider<ConsentManager> consentManagerProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthControllerViewModel_Factory(consentManagerProvider, consentCacheManagerProvider, sessionManagerProvider);
  }

  /**
   * Static, so the view model can also be built from values already in hand, without any
   * providers.
   */
  public static AuthControllerViewModel newInstance(ConsentManager consentManager,
      ConsentCacheManager consentCacheManager, SessionManager sessionManager) {
    return new AuthControllerViewModel(consentManager, consentCacheManager, sessionManager);
  }
}
