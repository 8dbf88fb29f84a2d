/*
 * Fills the injected fields of a ParkManager from five providers. injectMembers sets the location
 * provider, activation provider, map controller and map activity at once, each from a single get()
 * call. The garage service is wrapped in a Dagger Lazy, so its provider is first called only when
 * ParkManager asks for it. The static inject methods each set one of those fields the same way,
 * for use one at a time.
 */
package com.talvabex.travipay.map;

import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.travipay.managers.CurrentLocationProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ParkManager_MembersInjector implements MembersInjector<ParkManager> {
  private final Provider<ActivationProvider> activationProvider;

  private final Provider<MapActivity> mapActivityProvider;

  private final Provider<GarageService> garageServiceProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  public ParkManager_MembersInjector(
      Provider<ActivationProvider> activationProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<GarageService> garageServiceProvider,
      Provider<MapController> mapControllerProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    // These assertions check only when assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert activationProvider != null;
    this.activationProvider = activationProvider;
    assert mapActivityProvider != null;
    this.mapActivityProvider = mapActivityProvider;
    assert garageServiceProvider != null;
    this.garageServiceProvider = garageServiceProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert currentLocationProvider != null;
    this.currentLocationProvider = currentLocationProvider;
  }

  public static MembersInjector<ParkManager> create(
      Provider<ActivationProvider> activationProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<GarageService> garageServiceProvider,
      Provider<MapController> mapControllerProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    return new ParkManager_MembersInjector(
        activationProvider,
        mapActivityProvider,
        garageServiceProvider,
        mapControllerProvider,
        currentLocationProvider);
  }

  @Override
  public void injectMembers(ParkManager instance) {
    // A null target is rejected with this message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() here resolves its dependency immediately, so any failure in building one surfaces
    // during injection.
    instance.currentLocationProvider = currentLocationProvider.get();
    instance.activationProvider = activationProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.mapActivity = mapActivityProvider.get();
    // DoubleCheck.lazy calls garageServiceProvider on the first get() of the returned Lazy and
    // then returns that same instance on later calls.
    instance.garageService = DoubleCheck.lazy(garageServiceProvider);
  }

  public static void injectCurrentLocationProvider(
      ParkManager instance, Provider<CurrentLocationProvider> currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider.get();
  }

  public static void injectActivationProvider(
      ParkManager instance, Provider<ActivationProvider> activationProvider) {
    instance.activationProvider = activationProvider.get();
  }

  public static void injectMapController(
      ParkManager instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectMapActivity(
      ParkManager instance, Provider<MapActivity> mapActivityProvider) {
    instance.mapActivity = mapActivityProvider.get();
  }

  public static void injectGarageService(
      ParkManager instance, Provider<GarageService> garageServiceProvider) {
    // Same lazy wrapping as in injectMembers, so the service is still not resolved at injection
    // time.
    instance.garageService = DoubleCheck.lazy(garageServiceProvider);
  }
}
