/*
 * Fills the six dependency fields of a PoiManager from the providers handed to the constructor or
 * to create, which keeps them for later use. The single entry point injectMembers pulls one value
 * from each provider per call and writes it straight into PoiManager's fields, so those fields
 * must be reachable from this package. The static inject methods do the same for one field at a
 * time.
 */
package com.talvabex.travipay.map;

import android.app.Application;

import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.park.ParkScreenPresenter;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiManager_MembersInjector implements MembersInjector<PoiManager> {
  private final Provider<Application> appContextProvider;

  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<TravipayProvider> travipayProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  public PoiManager_MembersInjector(
      Provider<Application> appContextProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    // Each of these asserts runs only when the JVM has assertions enabled, so a null provider may
    // slip through and fail later, on get().
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert parkScreenPresenterProvider != null;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
    assert travipayProvider != null;
    this.travipayProvider = travipayProvider;
    assert currentLocationProvider != null;
    this.currentLocationProvider = currentLocationProvider;
  }

  /**
   * Static factory that only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<PoiManager> create(
      Provider<Application> appContextProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    return new PoiManager_MembersInjector(
        appContextProvider,
        parkScreenPresenterProvider,
        mapControllerProvider,
        parkManagerProvider,
        travipayProvider,
        currentLocationProvider);
  }

  @Override
  public void injectMembers(PoiManager instance) {
    // A null target is rejected up front with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, one get() per provider per call; whether repeated
    // injections share an instance depends on how each provider is scoped.
    instance.appContext = appContextProvider.get();
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.parkManager = parkManagerProvider.get();
    instance.travipayProvider = travipayProvider.get();
    instance.currentLocationProvider = currentLocationProvider.get();
  }

  /**
   * Sets only this one field and does not check the target for null, unlike injectMembers.
   */
  public static void injectAppContext(PoiManager instance, Provider<Application> appContextProvider) {
    instance.appContext = appContextProvider.get();
  }

  public static void injectParkScreenPresenter(PoiManager instance, Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
  }

  public static void injectMapController(PoiManager instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectParkManager(PoiManager instance, Provider<ParkManager> parkManagerProvider) {
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectTravipayProvider(PoiManager instance, Provider<TravipayProvider> travipayProvider) {
    instance.travipayProvider = travipayProvider.get();
  }

  public static void injectCurrentLocationProvider(PoiManager instance, Provider<CurrentLocationProvider> currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider.get();
  }
}
