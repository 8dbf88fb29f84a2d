/*
 * Supplies a GarageServiceProvider to a Dagger graph, built from a single UserService. get pulls
 * the service from the held provider and passes it, with the module, to the static
 * garageServiceProvider helper, which calls the module method.
 */
package com.talvabex.appcore.di;

import com.talvabex.core.providers.GarageServiceProvider;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_GarageServiceProviderFactory implements Factory<GarageServiceProvider> {
  private final AppCoreModule module;

  /**
   * Despite its name, this supplies UserService instances; the module method receives the result
   * as its service argument.
   */
  private final Provider<UserService> serviceProvider;

  public AppCoreModule_GarageServiceProviderFactory(AppCoreModule module,
      Provider<UserService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GarageServiceProvider get() {
    return garageServiceProvider(module, serviceProvider.get());
  }

  public static AppCoreModule_GarageServiceProviderFactory create(AppCoreModule module,
      Provider<UserService> serviceProvider) {
    return new AppCoreModule_GarageServiceProviderFactory(module, serviceProvider);
  }

  public static GarageServiceProvider garageServiceProvider(AppCoreModule instance,
      UserService service) {
    // A null from the module method ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.garageServiceProvider(service));
  }
}
