/*
 * Fills the injectable fields of a MapActivity from Dagger providers. A caller builds one injector
 * through create or the constructor, passing eleven providers, and then calls injectMembers on an
 * activity. That method resolves each provider and hands the value to the matching static inject
 * method, which writes one field directly. Nine fields receive an object resolved at injection
 * time, while the push and server-info fields receive a Lazy wrapper whose provider is not
 * resolved until the activity asks for it.
 */
package com.talvabex.app.travipay.map;

import com.talvabex.app.travipay.map.managers.AddressSearchProvider;
import com.talvabex.app.travipay.map.managers.HeatmapTileProvider;
import com.talvabex.app.travipay.map.park.FindMyCarManager;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.ServerInfoProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {

  // Providers are kept unresolved here; nothing is obtained from them until injectMembers runs, so
  // one injector can serve several activity instances.
  private final Provider<AddressSearchProvider> addressSearchProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  private final Provider<FindMyCarManager> findMyCarManagerProvider;

  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FirebasePushProvider> firebasePushProvider;

  private final Provider<ServerInfoProvider> serverInfoProvider;

  private final Provider<HeatmapTileProvider> heatmapTileProvider;

  // Parameters arrive in a fixed order, location provider first and analytics last, which differs
  // from the field declaration order; create forwards its arguments in the same order, so any
  // reordering must be made in both places.
  public MapActivity_MembersInjector(Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<ParkManager> parkManagerProvider, Provider<MapController> mapControllerProvider,
      Provider<FirebasePushProvider> firebasePushProvider,
      Provider<ServerInfoProvider> serverInfoProvider,
      Provider<HeatmapTileProvider> heatmapTileProvider, Provider<Analytics> analyticsProvider) {
    this.currentLocationProvider = currentLocationProvider;
    this.findMyCarManagerProvider = findMyCarManagerProvider;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
    this.addressSearchProvider = addressSearchProvider;
    this.parkManagerProvider = parkManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.firebasePushProvider = firebasePushProvider;
    this.serverInfoProvider = serverInfoProvider;
    this.heatmapTileProvider = heatmapTileProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Only wraps the constructor, returning the injector typed as MembersInjector so callers depend
  // on the interface.
  public static MembersInjector<MapActivity> create(
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<ParkManager> parkManagerProvider, Provider<MapController> mapControllerProvider,
      Provider<FirebasePushProvider> firebasePushProvider,
      Provider<ServerInfoProvider> serverInfoProvider,
      Provider<HeatmapTileProvider> heatmapTileProvider, Provider<Analytics> analyticsProvider) {
    return new MapActivity_MembersInjector(currentLocationProvider, findMyCarManagerProvider, mapScreenPresenterProvider, parkScreenPresenterProvider, addressSearchProvider, parkManagerProvider, mapControllerProvider, firebasePushProvider, serverInfoProvider, heatmapTileProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    // Fields are written one after another in this order; if any provider's get() throws, the
    // fields after it stay unset on the instance. Whether two injections receive the same object
    // depends on how each provider is scoped, not on this class.
    injectCurrentLocationProvider(instance, currentLocationProvider.get());
    injectFindMyCarManager(instance, findMyCarManagerProvider.get());
    injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    injectAddressSearchProvider(instance, addressSearchProvider.get());
    injectParkManager(instance, parkManagerProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    // DoubleCheck.lazy wraps the provider so its get() is called at most once, on the first
    // Lazy.get() from the activity, and that result is cached for later calls; the push and
    // server-info objects are therefore not created during injection.
    injectFirebasePushProvider(instance, DoubleCheck.lazy(firebasePushProvider));
    injectServerInfoProvider(instance, DoubleCheck.lazy(serverInfoProvider));
    injectHeatmapTileProvider(instance, heatmapTileProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // Each static inject method assigns one field directly, so the target fields of MapActivity must
  // be visible within this package; a single method can also be called on its own to set just that
  // dependency.
  public static void injectCurrentLocationProvider(MapActivity instance,
      CurrentLocationProvider currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider;
  }

  public static void injectFindMyCarManager(MapActivity instance,
      FindMyCarManager findMyCarManager) {
    instance.findMyCarManager = findMyCarManager;
  }

  public static void injectMapScreenPresenter(MapActivity instance,
      MapScreenPresenter mapScreenPresenter) {
    instance.mapScreenPresenter = mapScreenPresenter;
  }

  public static void injectParkScreenPresenter(MapActivity instance,
      ParkScreenPresenter parkScreenPresenter) {
    instance.parkScreenPresenter = parkScreenPresenter;
  }

  public static void injectAddressSearchProvider(MapActivity instance,
      AddressSearchProvider addressSearchProvider) {
    instance.addressSearchProvider = addressSearchProvider;
  }

  public static void injectParkManager(MapActivity instance, ParkManager parkManager) {
    instance.parkManager = parkManager;
  }

  public static void injectMapController(MapActivity instance, MapController mapController) {
    instance.mapController = mapController;
  }

  // Stores the Lazy wrapper itself, not a resolved FirebasePushProvider; the activity resolves it
  // by calling get().
  public static void injectFirebasePushProvider(MapActivity instance,
      Lazy<FirebasePushProvider> firebasePushProvider) {
    instance.firebasePushProvider = firebasePushProvider;
  }

  public static void injectServerInfoProvider(MapActivity instance,
      Lazy<ServerInfoProvider> serverInfoProvider) {
    instance.serverInfoProvider = serverInfoProvider;
  }

  public static void injectHeatmapTileProvider(MapActivity instance,
      HeatmapTileProvider heatmapTileProvider) {
    instance.heatmapTileProvider = heatmapTileProvider;
  }

  public static void injectAnalytics(MapActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
