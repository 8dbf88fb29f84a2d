/*
 * Creates ActivateFragmentViewModel instances from six dependencies: token manager, activation
 * service provider, SIM operator manager, consent cache manager, profile provider and analytics.
 * The factory keeps one provider per dependency and defers resolution, so nothing is requested
 * until get runs. get pulls one value from each provider in turn and hands them to newInstance,
 * the single place that calls the constructor. create wraps providers, while newInstance builds
 * directly from resolved objects.
 */
package com.talvabex.activation.ui.activate;

import com.talvabex.activation.manager.SimCardOperatorManager;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.providers.ActivationServiceProvider;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateFragmentViewModel_Factory implements Factory<ActivateFragmentViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ActivationServiceProvider> activationServiceProvider;

  /**
   * This supplies the operator manager, which itself needs a SimCardManager for construction, as
   * SimCardOperatorManager_Factory shows.
   */
  private final Provider<SimCardOperatorManager> simCardOperatorManagerProvider;

  private final Provider<ConsentCacheManager> consentCacheManagerProvider;

  private final Provider<ProfileProvider> profileProvider;

  private final Provider<Analytics> analyticsProvider;

  public ActivateFragmentViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<ActivationServiceProvider> activationServiceProvider,
      Provider<SimCardOperatorManager> simCardOperatorManagerProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<ProfileProvider> profileProvider, Provider<Analytics> analyticsProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.activationServiceProvider = activationServiceProvider;
    this.simCardOperatorManagerProvider = simCardOperatorManagerProvider;
    this.consentCacheManagerProvider = consentCacheManagerProvider;
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivateFragmentViewModel get() {
    // Every call requests all six providers again. Two ViewModels share a dependency only if the
    // binding behind that provider returns the same instance each time.
    return newInstance(tokenManagerProvider.get(), activationServiceProvider.get(), simCardOperatorManagerProvider.get(), consentCacheManagerProvider.get(), profileProvider.get(), analyticsProvider.get());
  }

  public static ActivateFragmentViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<ActivationServiceProvider> activationServiceProvider,
      Provider<SimCardOperatorManager> simCardOperatorManagerProvider,
      Provider<ConsentCacheManager> consentCacheManagerProvider,
      Provider<ProfileProvider> profileProvider, Provider<Analytics> analyticsProvider) {
    return new ActivateFragmentViewModel_Factory(tokenManagerProvider, activationServiceProvider, simCardOperatorManagerProvider, consentCacheManagerProvider, profileProvider, analyticsProvider);
  }

  /**
   * Static entry point for building the ViewModel from already resolved objects. The parameter
   * order follows the constructor, with ActivationServiceProvider second and Analytics last.
   */
  public static ActivateFragmentViewModel newInstance(TokenManager tokenManager,
      ActivationServiceProvider activationServiceProvider,
      SimCardOperatorManager simCardOperatorManager, ConsentCacheManager consentCacheManager,
      ProfileProvider profileProvider, Analytics analytics) {
    return new ActivateFragmentViewModel(tokenManager, activationServiceProvider, simCardOperatorManager, consentCacheManager, profileProvider, analytics);
  }
}
