/*
 * Sets the six @Inject fields of a ParkListView from Dagger Providers. The constructor, or the
 * create factory, stores one Provider per field. injectMembers then calls get() on each one and
 * assigns the result, while each static inject method does the same for a single field. The fields
 * are package-private in ParkListView, so this class must stay in the same package.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkListView_MembersInjector implements MembersInjector<ParkListView> {
  /**
   * One provider per injected field, stored once and queried again on every injection.
   */
  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;
  private final Provider<PoiManager> poiManagerProvider;
  private final Provider<MapController> mapControllerProvider;
  private final Provider<ParkManager> parkManagerProvider;
  private final Provider<CurrentLocationProvider> currentLocationProvider;

  public ParkListView_MembersInjector(
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails only when injection calls get() on it.
    assert parkScreenPresenterProvider != null;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    assert poiManagerProvider != null;
    this.poiManagerProvider = poiManagerProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
    assert currentLocationProvider != null;
    this.currentLocationProvider = currentLocationProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ParkListView> create(
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    return new ParkListView_MembersInjector(
        parkScreenPresenterProvider,
        mapScreenPresenterProvider,
        poiManagerProvider,
        mapControllerProvider,
        parkManagerProvider,
        currentLocationProvider);
  }

  @Override
  public void injectMembers(ParkListView instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new instance depends on how each provider is scoped.
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
    instance.poiManager = poiManagerProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.parkManager = parkManagerProvider.get();
    instance.currentLocationProvider = currentLocationProvider.get();
  }

  /**
   * Assigns only this one field and leaves the other five untouched.
   */
  public static void injectParkScreenPresenter(
      ParkListView instance, Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
  }

  public static void injectMapScreenPresenter(
      ParkListView instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  public static void injectPoiManager(
      ParkListView instance, Provider<PoiManager> poiManagerProvider) {
    instance.poiManager = poiManagerProvider.get();
  }

  public static void injectMapController(
      ParkListView instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectParkManager(
      ParkListView instance, Provider<ParkManager> parkManagerProvider) {
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectCurrentLocationProvider(
      ParkListView instance, Provider<CurrentLocationProvider> currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider.get();
  }
}
