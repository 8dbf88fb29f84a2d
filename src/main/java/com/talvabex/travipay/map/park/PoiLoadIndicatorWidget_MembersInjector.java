/*
 * Fills PoiLoadIndicatorWidget's poiManager and mapController fields from two providers, either
 * both at once through injectMembers or singly through the static helpers. Values are fetched from
 * the providers at the moment of injection.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.PoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiLoadIndicatorWidget_MembersInjector implements MembersInjector<PoiLoadIndicatorWidget> {
  private final Provider<PoiManager> poiManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  public PoiLoadIndicatorWidget_MembersInjector(
      Provider<PoiManager> poiManagerProvider, Provider<MapController> mapControllerProvider) {
    // Active only with assertions enabled; without them a null provider is accepted here and fails
    // later when injection calls get on it.
    assert poiManagerProvider != null;
    this.poiManagerProvider = poiManagerProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<PoiLoadIndicatorWidget> create(
      Provider<PoiManager> poiManagerProvider, Provider<MapController> mapControllerProvider) {
    return new PoiLoadIndicatorWidget_MembersInjector(poiManagerProvider, mapControllerProvider);
  }

  @Override
  public void injectMembers(PoiLoadIndicatorWidget instance) {
    // The explicit null check gives a clear message; the static helpers have none and fail on the
    // field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.poiManager = poiManagerProvider.get();
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectPoiManager(
      PoiLoadIndicatorWidget instance, Provider<PoiManager> poiManagerProvider) {
    instance.poiManager = poiManagerProvider.get();
  }

  public static void injectMapController(
      PoiLoadIndicatorWidget instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }
}
