/*
 * Assigns the mapController field of a MapPaddingManager. The value comes either from the stored
 * provider through injectMembers or from a caller-supplied value through the static
 * injectMapController, which the factory uses.
 */
package com.talvabex.app.travipay.map.managers;

import com.talvabex.app.travipay.map.MapController;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapPaddingManager_MembersInjector implements MembersInjector<MapPaddingManager> {
  private final Provider<MapController> mapControllerProvider;

  public MapPaddingManager_MembersInjector(Provider<MapController> mapControllerProvider) {
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<MapPaddingManager> create(
      Provider<MapController> mapControllerProvider) {
    return new MapPaddingManager_MembersInjector(mapControllerProvider);
  }

  @Override
  public void injectMembers(MapPaddingManager instance) {
    // The provider is queried at each injection, so each target gets whatever the provider returns
    // at that moment.
    injectMapController(instance, mapControllerProvider.get());
  }

  public static void injectMapController(MapPaddingManager instance, MapController mapController) {
    instance.mapController = mapController;
  }
}
