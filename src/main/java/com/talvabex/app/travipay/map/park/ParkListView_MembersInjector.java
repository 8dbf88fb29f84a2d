/*
 * Sets the six injected fields of a ParkListView from Dagger providers. The constructor and create
 * only store the providers. injectMembers resolves each one and hands the value to a static setter
 * that writes the matching package-visible field, in the order parkScreenPresenter,
 * mapScreenPresenter, poiManager, mapController, parkManager, currentLocationProvider.
 * ParkListView reads poiManager, mapController and currentLocationProvider in reload and
 * onAttachedToWindow, so injection has to finish before the view is attached.
 */
package com.talvabex.app.travipay.map.park;

import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.appcore.managers.CurrentLocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkListView_MembersInjector implements MembersInjector<ParkListView> {
  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  private final Provider<PoiManager> poiManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ParkManager> parkManagerProvider;

  /**
   * This field holds the Provider; only its get result reaches
   * ParkListView.currentLocationProvider.
   */
  private final Provider<CurrentLocationProvider> currentLocationProvider;

  public ParkListView_MembersInjector(
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<PoiManager> poiManagerProvider, Provider<MapController> mapControllerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    this.poiManagerProvider = poiManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.parkManagerProvider = parkManagerProvider;
    this.currentLocationProvider = currentLocationProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor from the six providers.
   */
  public static MembersInjector<ParkListView> create(
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<PoiManager> poiManagerProvider, Provider<MapController> mapControllerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    return new ParkListView_MembersInjector(parkScreenPresenterProvider, mapScreenPresenterProvider, poiManagerProvider, mapControllerProvider, parkManagerProvider, currentLocationProvider);
  }

  /**
   * Calls get on each provider once per call, so whether views share instances depends on the
   * providers' scope.
   */
  @Override
  public void injectMembers(ParkListView instance) {
    injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    injectPoiManager(instance, poiManagerProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    injectParkManager(instance, parkManagerProvider.get());
    injectCurrentLocationProvider(instance, currentLocationProvider.get());
  }

  /**
   * Each static setter writes one field directly and can be used without an injector instance.
   */
  public static void injectParkScreenPresenter(ParkListView instance,
      ParkScreenPresenter parkScreenPresenter) {
    instance.parkScreenPresenter = parkScreenPresenter;
  }

  public static void injectMapScreenPresenter(ParkListView instance,
      MapScreenPresenter mapScreenPresenter) {
    instance.mapScreenPresenter = mapScreenPresenter;
  }

  public static void injectPoiManager(ParkListView instance, PoiManager poiManager) {
    instance.poiManager = poiManager;
  }

  public static void injectMapController(ParkListView instance, MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectParkManager(ParkListView instance, ParkManager parkManager) {
    instance.parkManager = parkManager;
  }

  public static void injectCurrentLocationProvider(ParkListView instance,
      CurrentLocationProvider currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider;
  }
}
