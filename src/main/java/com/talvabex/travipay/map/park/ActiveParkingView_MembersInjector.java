/*
 * Fills the four @Inject fields of ActiveParkingView from Dagger Providers. The constructor, or
 * create, stores one Provider per field. injectMembers then pulls a value from each Provider on
 * every call, so repeated injection gets fresh or shared instances as the Providers decide. The
 * static inject methods each set a single field from a given Provider.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.PoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveParkingView_MembersInjector implements MembersInjector<ActiveParkingView> {
  private final Provider<MapController> mapControllerProvider;

  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  private final Provider<PoiManager> poiManagerProvider;

  public ActiveParkingView_MembersInjector(
      Provider<MapController> mapControllerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<PoiManager> poiManagerProvider) {
    // These checks take effect only when Java assertions are enabled.
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert parkManagerProvider != null;
    this.parkManagerProvider = parkManagerProvider;
    assert parkScreenPresenterProvider != null;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    assert poiManagerProvider != null;
    this.poiManagerProvider = poiManagerProvider;
  }

  /**
   * Factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ActiveParkingView> create(
      Provider<MapController> mapControllerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<PoiManager> poiManagerProvider) {
    return new ActiveParkingView_MembersInjector(
        mapControllerProvider,
        parkManagerProvider,
        parkScreenPresenterProvider,
        poiManagerProvider);
  }

  @Override
  public void injectMembers(ActiveParkingView instance) {
    // A null target is rejected with a NullPointerException before any Provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay non-private in ActiveParkingView for this
    // same-package access.
    instance.mapController = mapControllerProvider.get();
    instance.parkManager = parkManagerProvider.get();
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
    instance.poiManager = poiManagerProvider.get();
  }

  /**
   * Sets only mapController, without the null check injectMembers performs; the other static
   * methods below work the same way for their own field.
   */
  public static void injectMapController(
      ActiveParkingView instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectParkManager(
      ActiveParkingView instance, Provider<ParkManager> parkManagerProvider) {
    instance.parkManager = parkManagerProvider.get();
  }

  public static void injectParkScreenPresenter(
      ActiveParkingView instance, Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
  }

  public static void injectPoiManager(
      ActiveParkingView instance, Provider<PoiManager> poiManagerProvider) {
    instance.poiManager = poiManagerProvider.get();
  }
}
