/*
 * Sets the three injected fields of a MapListPoiAdapter from Dagger providers. injectMembers calls
 * get on each provider once per injection, in the order poiManager, parkManager,
 * parkScreenPresenter. The static inject methods write the package-visible fields directly, which
 * needs this class to sit in the adapter's package.
 */
package com.talvabex.app.travipay.map.park;

import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.PoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapListPoiAdapter_MembersInjector implements MembersInjector<MapListPoiAdapter> {
  private final Provider<PoiManager> poiManagerProvider;

  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  /**
   * Providers are stored here without being resolved; values are only obtained when injectMembers
   * runs.
   */
  public MapListPoiAdapter_MembersInjector(Provider<PoiManager> poiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    this.poiManagerProvider = poiManagerProvider;
    this.parkManagerProvider = parkManagerProvider;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
  }

  public static MembersInjector<MapListPoiAdapter> create(
      Provider<PoiManager> poiManagerProvider, Provider<ParkManager> parkManagerProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    return new MapListPoiAdapter_MembersInjector(poiManagerProvider, parkManagerProvider, parkScreenPresenterProvider);
  }

  /**
   * Each call fetches values from the providers again, so whether adapters share instances depends
   * on the providers' scope.
   */
  @Override
  public void injectMembers(MapListPoiAdapter instance) {
    injectPoiManager(instance, poiManagerProvider.get());
    injectParkManager(instance, parkManagerProvider.get());
    injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
  }

  public static void injectPoiManager(MapListPoiAdapter instance, PoiManager poiManager) {
    instance.poiManager = poiManager;
  }

  public static void injectParkManager(MapListPoiAdapter instance, ParkManager parkManager) {
    instance.parkManager = parkManager;
  }

  public static void injectParkScreenPresenter(MapListPoiAdapter instance,
      ParkScreenPresenter parkScreenPresenter) {
    instance.parkScreenPresenter = parkScreenPresenter;
  }
}
