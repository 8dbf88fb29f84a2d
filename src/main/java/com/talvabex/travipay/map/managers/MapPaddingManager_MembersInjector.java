/*
 * Sets MapPaddingManager's single @Inject field, mapController, from a provider kept since
 * construction. injectMembers pulls a value for each instance it injects, and the static
 * injectMapController does the same with a provider passed in.
 */
package com.talvabex.travipay.map.managers;

import com.talvabex.travipay.map.MapController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPaddingManager_MembersInjector implements MembersInjector<MapPaddingManager> {
  private final Provider<MapController> mapControllerProvider;


  public MapPaddingManager_MembersInjector(Provider<MapController> mapControllerProvider) {  
    // This is checked only when Java assertions are enabled.
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }


  public static MembersInjector<MapPaddingManager> create(Provider<MapController> mapControllerProvider) {  
      return new MapPaddingManager_MembersInjector(mapControllerProvider);
  }

  @Override
  public void injectMembers(MapPaddingManager instance) {  
    // A null target fails with a NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectMapController(MapPaddingManager instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }
}
