/*
 * Fills the seven injected fields of a ParkScreenView from javax.inject Providers. The
 * constructor, or the create factory that wraps it, stores one Provider per field. injectMembers
 * then calls get() on each Provider and writes the result into the matching package-private field
 * of the view. The static inject methods set a single field from a Provider passed in, without
 * keeping it. A null view makes injectMembers throw NullPointerException.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.managers.MapPaddingManager;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkScreenView_MembersInjector implements MembersInjector<ParkScreenView> {
  private final Provider<ParkScreenPresenter> presenterProvider;
  private final Provider<MapActivity> mapActivityProvider;
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;
  private final Provider<MapController> mapControllerProvider;
  private final Provider<PoiManager> poiManagerProvider;
  private final Provider<ParkManager> parkManagerProvider;
  private final Provider<MapPaddingManager> mapPaddingManagerProvider;

  public ParkScreenView_MembersInjector(
      Provider<ParkScreenPresenter> presenterProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<MapController> mapControllerProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider) {
    // These asserts only run when the runtime enables assertions; otherwise a null Provider is
    // stored and only fails when get() is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mapActivityProvider != null;
    this.mapActivityProvider = mapActivityProvider;
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert poiManagerProvider != null;
    this.poiManagerProvider = poiManagerProvider;
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
    assert mapPaddingManagerProvider != null;
    this.mapPaddingManagerProvider = mapPaddingManagerProvider;
  }

  /**
   * Equivalent to calling the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<ParkScreenView> create(
      Provider<ParkScreenPresenter> presenterProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<MapController> mapControllerProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider) {
    return new ParkScreenView_MembersInjector(
        presenterProvider,
        mapActivityProvider,
        mapScreenPresenterProvider,
        mapControllerProvider,
        poiManagerProvider,
        parkManagerProvider,
        mapPaddingManagerProvider);
  }

  @Override
  public void injectMembers(ParkScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injection; whether the same object comes back each
    // time depends on how each Provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.mapActivity = mapActivityProvider.get();
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.poiManager = poiManagerProvider.get();
    instance.parkManager = parkManagerProvider.get();
    instance.mapPaddingManager = mapPaddingManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these do no null check; a null instance fails on the field write with a
   * NullPointerException.
   */
  public static void injectPresenter(
      ParkScreenView instance, Provider<ParkScreenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectMapActivity(
      ParkScreenView instance, Provider<MapActivity> mapActivityProvider) {
    instance.mapActivity = mapActivityProvider.get();
  }

  public static void injectMapScreenPresenter(
      ParkScreenView instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  public static void injectMapController(
      ParkScreenView instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectPoiManager(
      ParkScreenView instance, Provider<PoiManager> poiManagerProvider) {
    instance.poiManager = poiManagerProvider.get();
  }

  public static void injectParkManager(
      ParkScreenView instance, Provider<ParkManager> parkManagerProvider) {
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectMapPaddingManager(
      ParkScreenView instance, Provider<MapPaddingManager> mapPaddingManagerProvider) {
    instance.mapPaddingManager = mapPaddingManagerProvider.get();
  }
}
