/*
 * Supplies a ParkingServiceProvider to a Dagger graph from one UserService. get resolves the
 * service from the held provider and passes it, with the module, to the static
 * parkingServiceProvider helper, which calls the module method.
 */
package com.talvabex.appcore.di;

import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCoreModule_ParkingServiceProviderFactory implements Factory<ParkingServiceProvider> {
  private final AppCoreModule module;

  private final Provider<UserService> userServiceProvider;

  public AppCoreModule_ParkingServiceProviderFactory(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ParkingServiceProvider get() {
    // The service is resolved on every call, so this class caches neither it nor the resulting
    // provider.
    return parkingServiceProvider(module, userServiceProvider.get());
  }

  public static AppCoreModule_ParkingServiceProviderFactory create(AppCoreModule module,
      Provider<UserService> userServiceProvider) {
    return new AppCoreModule_ParkingServiceProviderFactory(module, userServiceProvider);
  }

  public static ParkingServiceProvider parkingServiceProvider(AppCoreModule instance,
      UserService userService) {
    // A null from the module is reported as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.parkingServiceProvider(userService));
  }
}
