/*
 * Dagger factory for GarageService. get() resolves the ActivationProvider provider and then the
 * TraviPayService provider. It passes both to SharedAppModule.garageService, which builds a new
 * GarageServiceBase each time, and rejects a null result.
 */
package com.talvabex.shared.di;

import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.garagepayment.GarageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedAppModule_GarageServiceFactory implements Factory<GarageService> {
  private final SharedAppModule module;
  private final Provider<ActivationProvider> activationProvider;
  private final Provider<TraviPayService> serviceProvider;

  public SharedAppModule_GarageServiceFactory(
      SharedAppModule module,
      Provider<ActivationProvider> activationProvider,
      Provider<TraviPayService> serviceProvider) {  
    // Checked only with assertions enabled; without them, a null provider fails at its first use
    // in get().
    assert module != null;
    this.module = module;
    assert activationProvider != null;
    this.activationProvider = activationProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GarageService get() {  
    // The two providers are resolved in argument order, and a null return from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.garageService(activationProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GarageService> create(
      SharedAppModule module,
      Provider<ActivationProvider> activationProvider,
      Provider<TraviPayService> serviceProvider) {  
    return new SharedAppModule_GarageServiceFactory(module, activationProvider, serviceProvider);
  }

  /**
   * Builds the service from arguments the caller already has, skipping the providers and the null
   * check.
   */
  public static GarageService proxyGarageService(
      SharedAppModule instance, ActivationProvider activationProvider, TraviPayService service) {  
    return instance.garageService(activationProvider, service);
  }
}
