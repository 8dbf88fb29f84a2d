/*
 * Dagger factory for ConsentViewModel. Each get call pulls a ConsentProvider and a SessionManager
 * from their providers and builds a new view model, so no view model is shared between calls.
 * create wraps the two providers, and newInstance calls the constructor for code that already
 * holds both dependencies.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.providers.ConsentProvider;
import com.talvabex.appcore.session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentViewModel_Factory implements Factory<ConsentViewModel> {
  private final Provider<ConsentProvider> consentProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ConsentViewModel_Factory(Provider<ConsentProvider> consentProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.consentProvider = consentProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ConsentViewModel get() {
    // Whether the two dependencies are shared between view models depends on the providers, not on
    // this factory.
    return newInstance(consentProvider.get(), sessionManagerProvider.get());
  }

  public static ConsentViewModel_Factory create(Provider<ConsentProvider> consentProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ConsentViewModel_Factory(consentProvider, sessionManagerProvider);
  }

  public static ConsentViewModel newInstance(ConsentProvider consentProvider,
      SessionManager sessionManager) {
    return new ConsentViewModel(consentProvider, sessionManager);
  }
}
