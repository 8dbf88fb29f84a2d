/*
 * Fills the eight injectable fields of a ParkScreenPresenter from Dagger Provider objects. The
 * providers are captured once, through the constructor or the create factory, and kept in final
 * fields. Each injectMembers call then asks every provider for a value and writes it straight into
 * the matching presenter field, so those fields must be reachable from this package. The static
 * injectX methods do the same for one field at a time, using a provider passed in.
 */
package com.talvabex.travipay.map.park;

import android.app.Application;

import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.map.ClosestPoiManager;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.managers.AddressSearchProvider;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkScreenPresenter_MembersInjector implements MembersInjector<ParkScreenPresenter> {
  /**
   * Each provider is held without being resolved; get() runs only during injection, so values are
   * fetched on each injectMembers call rather than once when the injector is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  private final Provider<AddressSearchProvider> addressSearchProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<TravipayProvider> travipayProvider;

  private final Provider<FindMyCarManager> findMyCarManagerProvider;

  private final Provider<ClosestPoiManager> closestPoiManagerProvider;

  private final Provider<MapActivity> mapActivityProvider;

  public ParkScreenPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<MapController> mapControllerProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<ClosestPoiManager> closestPoiManagerProvider,
      Provider<MapActivity> mapActivityProvider) {
    // Java assert only runs when assertions are enabled; with them off, a null provider is stored
    // as is and fails only when injectMembers calls get() on it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert currentLocationProvider != null;
    this.currentLocationProvider = currentLocationProvider;
    assert addressSearchProvider != null;
    this.addressSearchProvider = addressSearchProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert travipayProvider != null;
    this.travipayProvider = travipayProvider;
    assert findMyCarManagerProvider != null;
    this.findMyCarManagerProvider = findMyCarManagerProvider;
    assert closestPoiManagerProvider != null;
    this.closestPoiManagerProvider = closestPoiManagerProvider;
    assert mapActivityProvider != null;
    this.mapActivityProvider = mapActivityProvider;
  }

  /**
   * Forwards to the constructor with the same parameter order and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ParkScreenPresenter> create(
      Provider<Application> applicationProvider,
      Provider<CurrentLocationProvider> currentLocationProvider,
      Provider<AddressSearchProvider> addressSearchProvider,
      Provider<MapController> mapControllerProvider,
      Provider<TravipayProvider> travipayProvider,
      Provider<FindMyCarManager> findMyCarManagerProvider,
      Provider<ClosestPoiManager> closestPoiManagerProvider,
      Provider<MapActivity> mapActivityProvider) {
    return new ParkScreenPresenter_MembersInjector(
        applicationProvider,
        currentLocationProvider,
        addressSearchProvider,
        mapControllerProvider,
        travipayProvider,
        findMyCarManagerProvider,
        closestPoiManagerProvider,
        mapActivityProvider);
  }

  @Override
  public void injectMembers(ParkScreenPresenter instance) {
    // The explicit check makes a null instance fail with a clear message before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are resolved in this order; if one get() throws, the fields before it are already set
    // and those after it are left untouched.
    instance.application = applicationProvider.get();
    instance.currentLocationProvider = currentLocationProvider.get();
    instance.addressSearchProvider = addressSearchProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.travipayProvider = travipayProvider.get();
    instance.findMyCarManager = findMyCarManagerProvider.get();
    instance.closestPoiManager = closestPoiManagerProvider.get();
    instance.mapActivity = mapActivityProvider.get();
  }

  /**
   * Each single-field injector resolves only its own provider and does no null check on the
   * instance; with a null instance the provider is still called, and then the field write throws
   * NullPointerException.
   */
  public static void injectApplication(
      ParkScreenPresenter instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectCurrentLocationProvider(
      ParkScreenPresenter instance,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider.get();
  }

  public static void injectAddressSearchProvider(
      ParkScreenPresenter instance,
      Provider<AddressSearchProvider> addressSearchProvider) {
    instance.addressSearchProvider = addressSearchProvider.get();
  }

  public static void injectMapController(
      ParkScreenPresenter instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectTravipayProvider(
      ParkScreenPresenter instance, Provider<TravipayProvider> travipayProvider) {
    instance.travipayProvider = travipayProvider.get();
  }

  public static void injectFindMyCarManager(
      ParkScreenPresenter instance, Provider<FindMyCarManager> findMyCarManagerProvider) {
    instance.findMyCarManager = findMyCarManagerProvider.get();
  }

  public static void injectClosestPoiManager(
      ParkScreenPresenter instance, Provider<ClosestPoiManager> closestPoiManagerProvider) {
    instance.closestPoiManager = closestPoiManagerProvider.get();
  }

  public static void injectMapActivity(
      ParkScreenPresenter instance, Provider<MapActivity> mapActivityProvider) {
    instance.mapActivity = mapActivityProvider.get();
  }
}
