/*
 * Sets the injectable view model and session cache manager fields of an existing ConsentActivity.
 * injectMembers asks both stored providers for a value and passes each to a static setter that
 * writes the package-visible field directly. ConsentComponent fills the same fields when the
 * activity calls inject during onCreate.
 */
package com.talvabex.app.travipay.gdpr;

import com.talvabex.appcore.session.SessionCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentActivity_MembersInjector implements MembersInjector<ConsentActivity> {
  private final Provider<ConsentViewModel> consentViewModelProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerProvider;

  public ConsentActivity_MembersInjector(Provider<ConsentViewModel> consentViewModelProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    this.consentViewModelProvider = consentViewModelProvider;
    this.sessionCacheManagerProvider = sessionCacheManagerProvider;
  }

  public static MembersInjector<ConsentActivity> create(
      Provider<ConsentViewModel> consentViewModelProvider,
      Provider<SessionCacheManager> sessionCacheManagerProvider) {
    return new ConsentActivity_MembersInjector(consentViewModelProvider, sessionCacheManagerProvider);
  }

  /**
   * Asks each provider once per call, the view model first, and overwrites earlier values.
   */
  @Override
  public void injectMembers(ConsentActivity instance) {
    injectConsentViewModel(instance, consentViewModelProvider.get());
    injectSessionCacheManager(instance, sessionCacheManagerProvider.get());
  }

  public static void injectConsentViewModel(ConsentActivity instance,
      ConsentViewModel consentViewModel) {
    instance.consentViewModel = consentViewModel;
  }

  /**
   * The activity clears this cache's memory each time the user answers a screen and when back
   * press is not handled by the current state.
   */
  public static void injectSessionCacheManager(ConsentActivity instance,
      SessionCacheManager sessionCacheManager) {
    instance.sessionCacheManager = sessionCacheManager;
  }
}
