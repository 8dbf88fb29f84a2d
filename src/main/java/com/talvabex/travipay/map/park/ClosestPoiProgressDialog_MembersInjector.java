/*
 * Writes the four injected fields of ClosestPoiProgressDialog from their providers. injectMembers
 * fills all four, and each static helper fills one field for callers that hold only that provider.
 * The field types show what the dialog works with: TravipayProvider, ClosestPoiManager,
 * MapController and ParkScreenPresenter.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.map.ClosestPoiManager;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.providers.TravipayProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosestPoiProgressDialog_MembersInjector
    implements MembersInjector<ClosestPoiProgressDialog> {
  private final Provider<TravipayProvider> providerProvider;

  private final Provider<ClosestPoiManager> closestPoiManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  public ClosestPoiProgressDialog_MembersInjector(
      Provider<TravipayProvider> providerProvider,
      Provider<ClosestPoiManager> closestPoiManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    // These null checks take effect only when Java assertions are enabled. With assertions off, a
    // null provider is stored and fails on its first get().
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert closestPoiManagerProvider != null;
    this.closestPoiManagerProvider = closestPoiManagerProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert parkScreenPresenterProvider != null;
    this.parkScreenPresenterProvider = parkScreenPresenterProvider;
  }

  public static MembersInjector<ClosestPoiProgressDialog> create(
      Provider<TravipayProvider> providerProvider,
      Provider<ClosestPoiManager> closestPoiManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    return new ClosestPoiProgressDialog_MembersInjector(
        providerProvider, closestPoiManagerProvider, mapControllerProvider, parkScreenPresenterProvider);
  }

  @Override
  public void injectMembers(ClosestPoiProgressDialog instance) {
    // The instance is checked once before any field is written, so a null argument never leaves
    // some fields set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in a different order from the constructor's parameters. Each get() is
    // independent, so the order matters only if a provider's get() has side effects.
    instance.provider = providerProvider.get();
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
    instance.closestPoiManager = closestPoiManagerProvider.get();
    instance.mapController = mapControllerProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers don't check the instance, so a null instance throws a
   * NullPointerException at the field write with no message.
   */
  public static void injectProvider(
      ClosestPoiProgressDialog instance, Provider<TravipayProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }

  public static void injectParkScreenPresenter(
      ClosestPoiProgressDialog instance, Provider<ParkScreenPresenter> parkScreenPresenterProvider) {
    instance.parkScreenPresenter = parkScreenPresenterProvider.get();
  }

  public static void injectClosestPoiManager(
      ClosestPoiProgressDialog instance, Provider<ClosestPoiManager> closestPoiManagerProvider) {
    instance.closestPoiManager = closestPoiManagerProvider.get();
  }

  public static void injectMapController(
      ClosestPoiProgressDialog instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }
}
