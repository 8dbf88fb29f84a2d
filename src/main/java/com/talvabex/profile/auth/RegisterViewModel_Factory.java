/*
 * Builds RegisterViewModel for Dagger from four dependencies: profile provider, consent cache
 * manager, public service and analytics. Each get call reads the four providers in that order and
 * passes the values to newInstance, which constructs and returns a new view model.
 */
package com.talvabex.profile.auth;

import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.core.services.PublicService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<ProfileProvider> profileProvider;

  private final Provider<ConsentCacheManager> consentCacheManagerProvider;

  private final Provider<PublicService> publicServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public RegisterViewModel_Factory(Provider<ProfileProvider> profileProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<PublicService> publicServiceProvider, Provider<Analytics> analyticsProvider) {
    this.profileProvider = profileProvider;
    this.consentCacheManagerProvider = consentCacheManagerProvider;
    this.publicServiceProvider = publicServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RegisterViewModel get() {
    // If one provider throws, the ones after it are not read and no view model is built.
    return newInstance(profileProvider.get(), consentCacheManagerProvider.get(), publicServiceProvider.get(), analyticsProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<ProfileProvider> profileProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<PublicService> publicServiceProvider, Provider<Analytics> analyticsProvider) {
    return new RegisterViewModel_Factory(profileProvider, consentCacheManagerProvider, publicServiceProvider, analyticsProvider);
  }

  /**
   * Accepts resolved values directly, so a caller holding the four dependencies can skip the
   * providers; the argument order follows the constructor.
   */
  public static RegisterViewModel newInstance(ProfileProvider profileProvider,
      ConsentCacheManager consentCacheManager, PublicService publicService, Analytics analytics) {
    return new RegisterViewModel(profileProvider, consentCacheManager, publicService, analytics);
  }
}
