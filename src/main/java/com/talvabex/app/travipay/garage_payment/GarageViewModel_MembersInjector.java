/*
 * Sets the two injectable fields of an existing GarageViewModel: the garage service provider and
 * the token manager. injectMembers asks each stored Provider for a value and passes it to the
 * matching static setter. GarageViewModel_Factory calls the same setters without creating an
 * injector.
 */
package com.talvabex.app.travipay.garage_payment;

import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.providers.GarageServiceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageViewModel_MembersInjector implements MembersInjector<GarageViewModel> {
  private final Provider<GarageServiceProvider> serviceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  public GarageViewModel_MembersInjector(Provider<GarageServiceProvider> serviceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  public static MembersInjector<GarageViewModel> create(
      Provider<GarageServiceProvider> serviceProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new GarageViewModel_MembersInjector(serviceProvider, tokenManagerProvider);
  }

  /**
   * Asks each provider once per call, the service provider first, and overwrites any values
   * already in the fields.
   */
  @Override
  public void injectMembers(GarageViewModel instance) {
    injectServiceProvider(instance, serviceProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so no constructor or setter on GarageViewModel is
   * involved.
   */
  public static void injectServiceProvider(GarageViewModel instance,
      GarageServiceProvider serviceProvider) {
    instance.serviceProvider = serviceProvider;
  }

  public static void injectTokenManager(GarageViewModel instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
