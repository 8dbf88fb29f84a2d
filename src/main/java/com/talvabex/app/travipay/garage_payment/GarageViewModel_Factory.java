/*
 * Builds GarageViewModel objects for the dependency graph. get first constructs a bare instance
 * with the no-argument constructor, then sets its service provider and token manager fields
 * through the static setters of GarageViewModel_MembersInjector. It asks each Provider for a value
 * on every call. create and newInstance are static entry points for the factory and for an
 * uninjected object.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.providers.GarageServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GarageViewModel_Factory implements Factory<GarageViewModel> {
  private final Provider<GarageServiceProvider> serviceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public GarageViewModel_Factory(Provider<GarageServiceProvider> serviceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public GarageViewModel get() {
    // Injection happens after construction, so the instance is incomplete until both setter calls
    // below return.
    GarageViewModel instance = newInstance();
    GarageViewModel_MembersInjector.injectServiceProvider(instance, serviceProvider.get());
    GarageViewModel_MembersInjector.injectTokenManager(instance, tokenManagerProvider.get());
    return instance;
  }

  public static GarageViewModel_Factory create(
      Provider<GarageServiceProvider> serviceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new GarageViewModel_Factory(serviceProvider, tokenManagerProvider);
  }

  /**
   * Returns an object with neither field set; a caller using this directly must inject the fields
   * itself.
   */
  public static GarageViewModel newInstance() {
    return new GarageViewModel();
  }
}
