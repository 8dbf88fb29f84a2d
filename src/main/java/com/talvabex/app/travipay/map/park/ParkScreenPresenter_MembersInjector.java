/*
 * Fills the eleven dependency fields of a ParkScreenPresenter from Dagger Provider instances. The
 * constructor or the static create factory stores one Provider per field and resolves nothing yet.
 * injectMembers then calls get() on each provider in a fixed order and passes each result to a
 * matching static inject method, which writes the presenter's field directly. The static inject
 * methods can also be called alone to set one field without any provider. The presenter's fields
 * must be visible within this package, because these methods assign them from another class.
 */
package com.talvabex.app.travipay.map.park;

import android.app.Application;

import com.talvabex.app.travipay.map.ClosestPoiManager;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.managers.AddressSearchProvider;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.token.TokenManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkScreenPresenter_MembersInjector implements MembersInjector<ParkScreenPresenter> {
  /**
   * Each provider is read only inside injectMembers, so the presenter gets whatever get() returns
   * at the moment of injection.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  private final Provider<AddressSearchProvider> addressSearchProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<TravipayProvider> travipayProvider;

  private final Provider<PoiProvider> poiProvider;

  private final Provider<FindMyCarManager> findMyCarManagerProvider;

  private final Provider<ClosestPoiManager> closestPoiManagerProvider;

  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<MapActivity> mapActivityProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  /**
   * Only stores the providers. No get() call happens here, so building the injector never creates
   * the dependencies.
   */
  public ParkScreenPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<MapController> mapControllerProvider, Provider<TravipayProvider> travipayProvider,
      Provider<PoiProvider> poiProvider, Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<ClosestPoiManager> closestPoiManagerProvider,
      Provider<ParkManager> parkManagerProvider, Provider<MapActivity> mapActivityProvider,
      Provider<TokenManager> tokenManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.currentLocationProvider = currentLocationProvider;
    this.addressSearchProvider = addressSearchProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.travipayProvider = travipayProvider;
    this.poiProvider = poiProvider;
    this.findMyCarManagerProvider = findMyCarManagerProvider;
    this.closestPoiManagerProvider = closestPoiManagerProvider;
    this.parkManagerProvider = parkManagerProvider;
    this.mapActivityProvider = mapActivityProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor. Every parameter has a distinct Provider
   * type argument, so passing them in the wrong order at the call below would not compile.
   */
  public static MembersInjector<ParkScreenPresenter> create(
      Provider<Application> applicationProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<MapController> mapControllerProvider, Provider<TravipayProvider> travipayProvider,
      Provider<PoiProvider> poiProvider, Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<ClosestPoiManager> closestPoiManagerProvider,
      Provider<ParkManager> parkManagerProvider, Provider<MapActivity> mapActivityProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new ParkScreenPresenter_MembersInjector(applicationProvider, currentLocationProvider, addressSearchProvider, mapControllerProvider, travipayProvider, poiProvider, findMyCarManagerProvider, closestPoiManagerProvider, parkManagerProvider, mapActivityProvider, tokenManagerProvider);
  }

  @Override
  public void injectMembers(ParkScreenPresenter instance) {
    // The assignments run one after another, so if any get() throws, the fields after it stay
    // unset and the presenter is left partly injected.
    injectApplication(instance, applicationProvider.get());
    injectCurrentLocationProvider(instance, currentLocationProvider.get());
    injectAddressSearchProvider(instance, addressSearchProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    injectTravipayProvider(instance, travipayProvider.get());
    injectPoiProvider(instance, poiProvider.get());
    injectFindMyCarManager(instance, findMyCarManagerProvider.get());
    injectClosestPoiManager(instance, closestPoiManagerProvider.get());
    injectParkManager(instance, parkManagerProvider.get());
    injectMapActivity(instance, mapActivityProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
  }

  /**
   * Writes the field with no null check, so passing null clears it.
   */
  public static void injectApplication(ParkScreenPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectCurrentLocationProvider(ParkScreenPresenter instance,
      CurrentLocationProvider currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider;
  }

  public static void injectAddressSearchProvider(ParkScreenPresenter instance,
      AddressSearchProvider addressSearchProvider) {
    instance.addressSearchProvider = addressSearchProvider;
  }

  public static void injectMapController(ParkScreenPresenter instance,
      MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectTravipayProvider(ParkScreenPresenter instance,
      TravipayProvider travipayProvider) {
    instance.travipayProvider = travipayProvider;
  }

  public static void injectPoiProvider(ParkScreenPresenter instance, PoiProvider poiProvider) {
    instance.poiProvider = poiProvider;
  }

  /**
   * FindMyCarManager has no import, so it resolves to the type of that name in this same package.
   */
  public static void injectFindMyCarManager(ParkScreenPresenter instance,
      FindMyCarManager findMyCarManager) {
    instance.findMyCarManager = findMyCarManager;
  }

  public static void injectClosestPoiManager(ParkScreenPresenter instance,
      ClosestPoiManager closestPoiManager) {
    instance.closestPoiManager = closestPoiManager;
  }

  public static void injectParkManager(ParkScreenPresenter instance, ParkManager parkManager) {
    instance.parkManager = parkManager;
  }

  /**
   * The activity is injected like any other dependency, so the presenter keeps a direct reference
   * to it for as long as the field is set.
   */
  public static void injectMapActivity(ParkScreenPresenter instance, MapActivity mapActivity) {
    instance.mapActivity = mapActivity;
  }

  public static void injectTokenManager(ParkScreenPresenter instance, TokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }
}
