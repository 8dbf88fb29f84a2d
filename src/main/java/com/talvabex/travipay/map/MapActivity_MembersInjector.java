/*
 * Fills the seven @Inject fields of MapActivity from Providers. injectMembers sets all seven, and
 * each static inject method sets one. Every assignment calls get() at injection time, so the
 * binding's scope decides whether an instance is shared. ParkManager and MapController need no
 * import because they are in this package.
 */
package com.talvabex.travipay.map;

import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.managers.AddressSearchProvider;
import com.talvabex.travipay.map.park.FindMyCarManager;
import com.talvabex.travipay.map.park.ParkScreenPresenter;
import com.talvabex.travipay.map.screen.MapScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  /**
   * Despite its name, this holds a Provider of CurrentLocationProvider, not the provider object
   * itself.
   */
  private final Provider<CurrentLocationProvider> currentLocationProvider;
  private final Provider<FindMyCarManager> mFindMyCarManagerProvider;
  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;
  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;
  private final Provider<AddressSearchProvider> addressSearchProvider;
  private final Provider<ParkManager> mParkManagerProvider;
  private final Provider<MapController> mapControllerProvider;

  public MapActivity_MembersInjector(
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<FindMyCarManager> mFindMyCarManagerProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<ParkManager> mParkManagerProvider,
      Provider<MapController> mapControllerProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider shows up later as a
    // NullPointerException in injectMembers.
    assert currentLocationProvider != null;
    this.currentLocationProvider = currentLocationProvider;
    assert mFindMyCarManagerProvider != null;
    this.mFindMyCarManagerProvider = mFindMyCarManagerProvider;
    assert mapScreenPresenterProvider != null;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    assert parkScreenPresenterProvider != null;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    assert addressSearchProvider != null;
    this.addressSearchProvider = addressSearchProvider;
    assert mParkManagerProvider != null;
    this.mParkManagerProvider = mParkManagerProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }

  /**
   * Static factory, equal to calling the constructor with the same arguments.
   */
  public static MembersInjector<MapActivity> create(
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<FindMyCarManager> mFindMyCarManagerProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<ParkManager> mParkManagerProvider,
      Provider<MapController> mapControllerProvider) {
    return new MapActivity_MembersInjector(
        currentLocationProvider,
        mFindMyCarManagerProvider,
        mapScreenPresenterProvider,
        parkScreenPresenterProvider,
        addressSearchProvider,
        mParkManagerProvider,
        mapControllerProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // Throws before any field is assigned, so a failed call leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If one get() throws, the fields before it are already
    // set.
    instance.currentLocationProvider = currentLocationProvider.get();
    instance.mFindMyCarManager = mFindMyCarManagerProvider.get();
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
    instance.addressSearchProvider = addressSearchProvider.get();
    instance.mParkManager = mParkManagerProvider.get();
    instance.mapController = mapControllerProvider.get();
  }

  /**
   * Sets one field from one get() call and leaves the other fields unchanged.
   */
  public static void injectCurrentLocationProvider(
      MapActivity instance, Provider<CurrentLocationProvider> currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider.get();
  }

  public static void injectMFindMyCarManager(
      MapActivity instance, Provider<FindMyCarManager> mFindMyCarManagerProvider) {
    instance.mFindMyCarManager = mFindMyCarManagerProvider.get();
  }

  public static void injectMapScreenPresenter(
      MapActivity instance, Provider<MapScreenPresenter> mapScreenPresenterProvider) {
    instance.mapScreenPresenter = mapScreenPresenterProvider.get();
  }

  public static void injectParkScreenPresenter(
      MapActivity instance, Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
  }

  public static void injectAddressSearchProvider(
      MapActivity instance, Provider<AddressSearchProvider> addressSearchProvider) {
    instance.addressSearchProvider = addressSearchProvider.get();
  }

  public static void injectMParkManager(
      MapActivity instance, Provider<ParkManager> mParkManagerProvider) {
    instance.mParkManager = mParkManagerProvider.get();
  }

  public static void injectMapController(
      MapActivity instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }
}
