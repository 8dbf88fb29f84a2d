/*
 * Dagger members injector that fills the four @Inject fields of MapScreenView from providers.
 * injectMembers pulls one value from each provider per call and hands it to a static setter. The
 * setters assign the fields directly, which is why those fields are package-private rather than
 * private.
 */
package com.talvabex.app.travipay.map.screen;

import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapScreenView_MembersInjector implements MembersInjector<MapScreenView> {
  private final Provider<MapActivity> activityProvider;

  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  private final Provider<MapController> mapControllerProvider;

  /**
   * Holds the providers; values are fetched lazily on each injectMembers call, not here.
   */
  public MapScreenView_MembersInjector(Provider<MapActivity> activityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapController> mapControllerProvider) {
    this.activityProvider = activityProvider;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<MapScreenView> create(Provider<MapActivity> activityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapController> mapControllerProvider) {
    return new MapScreenView_MembersInjector(activityProvider, mapScreenPresenterProvider, parkScreenPresenterProvider, mapControllerProvider);
  }

  /**
   * Each call takes a fresh get() from every provider, so scoping is decided by the providers
   * themselves.
   */
  @Override
  public void injectMembers(MapScreenView instance) {
    injectActivity(instance, activityProvider.get());
    injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    injectMapController(instance, mapControllerProvider.get());
  }

  /**
   * Static setters let other generated code inject single fields without building this injector.
   */
  public static void injectActivity(MapScreenView instance, MapActivity activity) {
    instance.activity = activity;
  }

  public static void injectMapScreenPresenter(MapScreenView instance,
      MapScreenPresenter mapScreenPresenter) {
    instance.mapScreenPresenter = mapScreenPresenter;
  }

  public static void injectParkScreenPresenter(MapScreenView instance,
      ParkScreenPresenter parkScreenPresenter) {
    instance.parkScreenPresenter = parkScreenPresenter;
  }

  public static void injectMapController(MapScreenView instance, MapController mapController) {
    instance.mapController = mapController;
  }
}
