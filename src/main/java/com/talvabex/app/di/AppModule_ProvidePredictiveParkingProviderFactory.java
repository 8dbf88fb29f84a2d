/*
 * Adapts AppModule.providePredictiveParkingProvider to Dagger's Factory interface. It holds the
 * module and a Provider for the service. On each get(), it resolves the service and forwards both
 * to the static helper, which calls the module and rejects a null result.
 */
package com.talvabex.app.di;

import com.talvabex.app.travipay.providers.PredictiveParkingProvider;
import com.talvabex.core.services.PredictiveParkingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for
 * {@link AppModule#providePredictiveParkingProvider(PredictiveParkingService)}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvidePredictiveParkingProviderFactory implements Factory<PredictiveParkingProvider> {
  private final AppModule module;

  private final Provider<PredictiveParkingService> serviceProvider;

  public AppModule_ProvidePredictiveParkingProviderFactory(AppModule module,
      Provider<PredictiveParkingService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PredictiveParkingProvider get() {
    // No instance is cached here, and the module method uses new, so every get() returns a fresh
    // PredictiveParkingProvider.
    return providePredictiveParkingProvider(module, serviceProvider.get());
  }

  public static AppModule_ProvidePredictiveParkingProviderFactory create(AppModule module,
      Provider<PredictiveParkingService> serviceProvider) {
    return new AppModule_ProvidePredictiveParkingProviderFactory(module, serviceProvider);
  }

  public static PredictiveParkingProvider providePredictiveParkingProvider(AppModule instance,
      PredictiveParkingService service) {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null,
    // because a non-nullable @Provides must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.providePredictiveParkingProvider(service));
  }
}
