/*
 * Builds ParkScreenPresenter instances for Dagger. The constructor stores one Provider for each
 * injected presenter field. get() creates a presenter with the no-argument constructor, then
 * passes each provider's value to the matching ParkScreenPresenter_MembersInjector method. Nothing
 * is kept between calls: each get() calls get() on every provider again and returns a new
 * presenter. The static create() and newInstance() build the factory and a bare presenter with
 * nothing injected.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkScreenPresenter_Factory implements Factory<ParkScreenPresenter> {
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
   * Providers are stored exactly as given, with no checks; create() passes them in this parameter
   * order.
   */
  public ParkScreenPresenter_Factory(
      Provider<Application> applicationProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<MapController> mapControllerProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<PoiProvider> poiProvider,
      Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<ClosestPoiManager> closestPoiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<MapActivity> mapActivityProvider,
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

  @Override
  public ParkScreenPresenter get() {
    // The presenter exists before any field is set, so its constructor runs with every injected
    // field still null, and the instance is ready only after all eleven inject calls below.
    ParkScreenPresenter instance = newInstance();
    ParkScreenPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ParkScreenPresenter_MembersInjector.injectCurrentLocationProvider(instance, currentLocationProvider.get());
    ParkScreenPresenter_MembersInjector.injectAddressSearchProvider(instance, addressSearchProvider.get());
    ParkScreenPresenter_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    ParkScreenPresenter_MembersInjector.injectTravipayProvider(instance, travipayProvider.get());
    ParkScreenPresenter_MembersInjector.injectPoiProvider(instance, poiProvider.get());
    ParkScreenPresenter_MembersInjector.injectFindMyCarManager(instance, findMyCarManagerProvider.get());
    ParkScreenPresenter_MembersInjector.injectClosestPoiManager(instance, closestPoiManagerProvider.get());
    ParkScreenPresenter_MembersInjector.injectParkManager(instance, parkManagerProvider.get());
    ParkScreenPresenter_MembersInjector.injectMapActivity(instance, mapActivityProvider.get());
    ParkScreenPresenter_MembersInjector.injectTokenManager(instance, tokenManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; none of them is resolved until get() is called.
   */
  public static ParkScreenPresenter_Factory create(
      Provider<Application> applicationProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<MapController> mapControllerProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<PoiProvider> poiProvider,
      Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<ClosestPoiManager> closestPoiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<TokenManager> tokenManagerProvider) {
    return new ParkScreenPresenter_Factory(applicationProvider, currentLocationProvider, addressSearchProvider, mapControllerProvider, travipayProvider, poiProvider, findMyCarManagerProvider, closestPoiManagerProvider, parkManagerProvider, mapActivityProvider, tokenManagerProvider);
  }

  /**
   * Returns a presenter with no fields injected; takeView uses mapController, findMyCarManager and
   * others at once, so those fields must be filled before the view is attached.
   */
  public static ParkScreenPresenter newInstance() {
    return new ParkScreenPresenter();
  }
}
