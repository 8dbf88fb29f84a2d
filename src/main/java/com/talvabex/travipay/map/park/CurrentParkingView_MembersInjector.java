/*
 * Fills CurrentParkingView's three injected fields from their providers. injectMembers sets all
 * three after checking the view, and each static helper sets one field without that check.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentParkingView_MembersInjector implements MembersInjector<CurrentParkingView> {
  private final Provider<PoiManager> poiManagerProvider;

  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  public CurrentParkingView_MembersInjector(
      Provider<PoiManager> poiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<MapController> mapControllerProvider) {
    // These checks run only when Java assertions are enabled; with assertions off, a null provider
    // is stored and fails on its first get() during injection.
    assert poiManagerProvider != null;
    this.poiManagerProvider = poiManagerProvider;
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<CurrentParkingView> create(
      Provider<PoiManager> poiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<MapController> mapControllerProvider) {
    return new CurrentParkingView_MembersInjector(
        poiManagerProvider, parkManagerProvider, mapControllerProvider);
  }

  @Override
  public void injectMembers(CurrentParkingView instance) {
    // A null view is rejected with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in constructor order, each from a new get(). Whether views share a
    // manager depends on how each provider is scoped.
    instance.poiManager = poiManagerProvider.get();
    instance.parkManager = parkManagerProvider.get();
    instance.mapController = mapControllerProvider.get();
  }

  /**
   * Each helper writes one field with no null check on the view, so a null view throws a
   * NullPointerException at the write.
   */
  public static void injectPoiManager(
      CurrentParkingView instance, Provider<PoiManager> poiManagerProvider) {
    instance.poiManager = poiManagerProvider.get();
  }

  public static void injectParkManager(
      CurrentParkingView instance, Provider<ParkManager> parkManagerProvider) {
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectMapController(
      CurrentParkingView instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }
}
