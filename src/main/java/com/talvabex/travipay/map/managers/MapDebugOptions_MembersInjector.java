/*
 * Sets the four @Inject fields of MapDebugOptions from javax.inject providers. The providers are
 * kept from construction, and injectMembers pulls a value from each of them on every call. The
 * static inject methods each set one field from a provider passed in.
 */
package com.talvabex.travipay.map.managers;

import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDebugOptions_MembersInjector implements MembersInjector<MapDebugOptions> {
  private final Provider<MapActivity> activityProvider;
  private final Provider<MapController> mapControllerProvider;
  private final Provider<ParkManager> parkManagerProvider;
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  public MapDebugOptions_MembersInjector(Provider<MapActivity> activityProvider, Provider<MapController> mapControllerProvider, Provider<ParkManager> parkManagerProvider, Provider<MapScreenPresenter> mapScreenPresenterProvider) {  
    // Assertions are checked only when enabled; otherwise a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
  }

  public static MembersInjector<MapDebugOptions> create(Provider<MapActivity> activityProvider, Provider<MapController> mapControllerProvider, Provider<ParkManager> parkManagerProvider, Provider<MapScreenPresenter> mapScreenPresenterProvider) {  
      return new MapDebugOptions_MembersInjector(activityProvider, mapControllerProvider, parkManagerProvider, mapScreenPresenterProvider);
  }

  @Override
  public void injectMembers(MapDebugOptions instance) {  
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in a different order from their declarations; each get() is
    // independent, so the order matters only if a provider has side effects.
    instance.activity = activityProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.parkManager = parkManagerProvider.get();
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  /**
   * Each static helper sets one field and leaves the others as they are; none of them checks the
   * instance, so a null instance throws a NullPointerException on the assignment.
   */
  public static void injectActivity(MapDebugOptions instance, Provider<MapActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectMapController(MapDebugOptions instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectParkManager(MapDebugOptions instance, Provider<ParkManager> parkManagerProvider) {
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectMapScreenPresenter(MapDebugOptions instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }
}
