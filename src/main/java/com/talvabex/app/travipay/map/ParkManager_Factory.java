/*
 * Builds ParkManager from six Dagger providers. get() takes a fresh value from each provider and
 * passes them to the constructor. The garage service is the exception: it is wrapped with
 * DoubleCheck.lazy, so it is created on first use and then reused by that ParkManager. create
 * builds the factory itself, and newInstance calls the constructor directly with dependencies that
 * are already resolved.
 */
package com.talvabex.app.travipay.map;

import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.core.providers.GarageServiceProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkManager_Factory implements Factory<ParkManager> {
  private final Provider<MapActivity> mapActivityProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  /**
   * A plain provider; get() wraps it in a Lazy because ParkManager takes
   * Lazy<GarageServiceProvider>.
   */
  private final Provider<GarageServiceProvider> garageServiceProvider;

  private final Provider<PredictiveParkingManager> predictiveParkingManagerProvider;

  private final Provider<AdjustParamsCache> adjustParamsCacheProvider;

  public ParkManager_Factory(Provider<MapActivity> mapActivityProvider,
      Provider<MapController> mapControllerProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<GarageServiceProvider> garageServiceProvider,
      Provider<PredictiveParkingManager> predictiveParkingManagerProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    this.mapActivityProvider = mapActivityProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.currentLocationProvider = currentLocationProvider;
    this.garageServiceProvider = garageServiceProvider;
    this.predictiveParkingManagerProvider = predictiveParkingManagerProvider;
    this.adjustParamsCacheProvider = adjustParamsCacheProvider;
  }

  @Override
  public ParkManager get() {
    // Each call constructs a new ParkManager and calls get() on the other five providers.
    return newInstance(mapActivityProvider.get(), mapControllerProvider.get(), currentLocationProvider.get(), DoubleCheck.lazy(garageServiceProvider), predictiveParkingManagerProvider.get(), adjustParamsCacheProvider.get());
  }

  public static ParkManager_Factory create(Provider<MapActivity> mapActivityProvider,
      Provider<MapController> mapControllerProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<GarageServiceProvider> garageServiceProvider,
      Provider<PredictiveParkingManager> predictiveParkingManagerProvider,
      Provider<AdjustParamsCache> adjustParamsCacheProvider) {
    return new ParkManager_Factory(mapActivityProvider, mapControllerProvider, currentLocationProvider, garageServiceProvider, predictiveParkingManagerProvider, adjustParamsCacheProvider);
  }

  /**
   * Only forwards the resolved dependencies, the Lazy included, to the constructor in the same
   * order.
   */
  public static ParkManager newInstance(MapActivity mapActivity, MapController mapController,
      CurrentLocationProvider currentLocationProvider,
      Lazy<GarageServiceProvider> garageServiceProvider,
      PredictiveParkingManager predictiveParkingManager, AdjustParamsCache adjustParamsCache) {
    return new ParkManager(mapActivity, mapController, currentLocationProvider, garageServiceProvider, predictiveParkingManager, adjustParamsCache);
  }
}
