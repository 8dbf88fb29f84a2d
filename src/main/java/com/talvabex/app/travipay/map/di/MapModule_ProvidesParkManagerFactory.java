/*
 * Supplies ParkManager for injection by resolving its injected dependencies and delegating to
 * MapModule.providesParkManager. The garage service provider is wrapped as a Lazy instead of being
 * resolved, so ParkManager decides when that service is created. The static helpers let callers
 * take the same path without constructing a factory.
 */
package com.talvabex.app.travipay.map.di;

import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.core.providers.GarageServiceProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvidesParkManagerFactory implements Factory<ParkManager> {
  private final MapModule module;

  /**
   * Providers are stored unresolved, and none is queried until get() runs.
   */
  private final Provider<CurrentLocationProvider> currentLocationProvider;

  private final Provider<GarageServiceProvider> garageServiceProvider;

  private final Provider<PredictiveParkingManager> predictiveParkingManagerProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  public MapModule_ProvidesParkManagerFactory(
      MapModule module,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<GarageServiceProvider> garageServiceProvider,
      Provider<PredictiveParkingManager> predictiveParkingManagerProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    this.module = module;
    this.currentLocationProvider = currentLocationProvider;
    this.garageServiceProvider = garageServiceProvider;
    this.predictiveParkingManagerProvider = predictiveParkingManagerProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
  }

  /**
   * This class keeps no instance: every get() resolves the location provider, predictive parking
   * manager and analytics cache again and asks the module for a new ParkManager.
   */
  @Override
  public ParkManager get() {
    // DoubleCheck.lazy yields a Lazy that queries the garage provider once, on its first get(),
    // and returns that cached value afterwards; each call here wraps a new Lazy, so that cache
    // belongs to one ParkManager.
    return providesParkManager(
        module,
        currentLocationProvider.get(),
        DoubleCheck.lazy(garageServiceProvider),
        predictiveParkingManagerProvider.get(),
        adjustParamsCacheProvider.get());
  }

  public static MapModule_ProvidesParkManagerFactory create(
      MapModule module,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<GarageServiceProvider> garageServiceProvider,
      Provider<PredictiveParkingManager> predictiveParkingManagerProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    return new MapModule_ProvidesParkManagerFactory(
        module,
        currentLocationProvider,
        garageServiceProvider,
        predictiveParkingManagerProvider,
        adjustParamsCacheProvider);
  }

  /** Proxies {@link MapModule#providesParkManager(CurrentLocationProvider, dagger.Lazy, PredictiveParkingManager, AdjustParamsCache)}. */
  public static ParkManager providesParkManager(
      MapModule instance,
      CurrentLocationProvider currentLocationProvider,
      Lazy<GarageServiceProvider> garageServiceProvider,
      PredictiveParkingManager predictiveParkingManager,
      AdjustParamsCache adjustParamsCache) {
    // The module's result is null-checked, so a null ParkManager fails here with an exception
    // instead of later in a consumer.
    return Preconditions.checkNotNullFromProvides(
        instance.providesParkManager(
            currentLocationProvider,
            garageServiceProvider,
            predictiveParkingManager,
            adjustParamsCache));
  }
}
