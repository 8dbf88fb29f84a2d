/*
 * Sets the four injected fields of a MapScreenView from stored providers. create and the
 * constructor keep the providers. injectMembers reads all four at once, and each static inject
 * method fills a single field. MapScreenView requests this injection in onFinishInflate, and its
 * drawer listener and map fragment lookup depend on the fields filled here.
 */
package com.talvabex.travipay.map.screen;

import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.park.ParkScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapScreenView_MembersInjector implements MembersInjector<MapScreenView> {
  private final Provider<MapActivity> activityProvider;

  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  private final Provider<MapController> mapControllerProvider;

  public MapScreenView_MembersInjector(
      Provider<MapActivity> activityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapController> mapControllerProvider) {
    // These asserts check only when assertions are enabled at runtime, so a null provider can
    // otherwise be stored unnoticed.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    assert parkScreenPresenterProvider != null;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<MapScreenView> create(
      Provider<MapActivity> activityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<MapController> mapControllerProvider) {
    return new MapScreenView_MembersInjector(
        activityProvider,
        mapScreenPresenterProvider,
        parkScreenPresenterProvider,
        mapControllerProvider);
  }

  @Override
  public void injectMembers(MapScreenView instance) {
    // A null target fails before any provider is called, so no dependency is fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All four providers are called on every injection with no lazy wrapping, so the activity,
    // both presenters and the controller are fetched right away. Whether repeated calls return the
    // same instances depends on how the providers are scoped.
    instance.activity = activityProvider.get();
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
    instance.mapController = mapControllerProvider.get();
  }

  /**
   * Each of these setters does the same work as the matching line of injectMembers, for one field
   * only.
   */
  public static void injectActivity(
      MapScreenView instance, Provider<MapActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectMapScreenPresenter(
      MapScreenView instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  public static void injectParkScreenPresenter(
      MapScreenView instance, Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
  }

  public static void injectMapController(
      MapScreenView instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }
}
