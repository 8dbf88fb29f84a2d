/*
 * Supplies ConsentProvider instances to Dagger. It keeps Providers for the two services and
 * resolves them on every get(). newInstance offers the same construction for callers that already
 * hold the services.
 */
package com.talvabex.appcore.providers;

import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentProvider_Factory implements Factory<ConsentProvider> {
  private final Provider<PublicService> publicServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public ConsentProvider_Factory(Provider<PublicService> publicServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.publicServiceProvider = publicServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ConsentProvider get() {
    // Each call asks both Providers again and builds a new ConsentProvider; this factory caches
    // nothing.
    return newInstance(publicServiceProvider.get(), userServiceProvider.get());
  }

  public static ConsentProvider_Factory create(Provider<PublicService> publicServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new ConsentProvider_Factory(publicServiceProvider, userServiceProvider);
  }

  public static ConsentProvider newInstance(PublicService publicService, UserService userService) {
    return new ConsentProvider(publicService, userService);
  }
}
