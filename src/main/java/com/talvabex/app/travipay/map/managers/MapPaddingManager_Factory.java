/*
 * Creates MapPaddingManager objects for Dagger. It calls the package-private constructor and then
 * assigns mapController from the provider, and get() returns a new instance on each call.
 */
package com.talvabex.app.travipay.map.managers;

import com.talvabex.app.travipay.map.MapController;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapPaddingManager_Factory implements Factory<MapPaddingManager> {
  private final Provider<MapController> mapControllerProvider;

  public MapPaddingManager_Factory(Provider<MapController> mapControllerProvider) {
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public MapPaddingManager get() {
    MapPaddingManager instance = newInstance();
    // The controller has to be in place before setPadding runs, because setPadding dereferences it
    // without a check.
    MapPaddingManager_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    return instance;
  }

  public static MapPaddingManager_Factory create(Provider<MapController> mapControllerProvider) {
    return new MapPaddingManager_Factory(mapControllerProvider);
  }

  public static MapPaddingManager newInstance() {
    return new MapPaddingManager();
  }
}
