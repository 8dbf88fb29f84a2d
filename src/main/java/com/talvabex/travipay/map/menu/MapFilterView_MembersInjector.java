/*
 * Fills the injected fields of a MapFilterView from three Dagger providers. injectMembers sets all
 * three fields, and the static helpers set one field each.
 */
package com.talvabex.travipay.map.menu;

import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.managers.MapDebugOptions;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MapFilterView_MembersInjector implements MembersInjector<MapFilterView> {
  /**
   * The constructor asserts each provider is non-null; those checks only run when assertions are
   * enabled.
   */
  private final Provider<ParkManager> mParkManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<MapDebugOptions> optionsProvider;

  public MapFilterView_MembersInjector(
      Provider<ParkManager> mParkManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapDebugOptions> optionsProvider) {
    assert mParkManagerProvider != null;
    this.mParkManagerProvider = mParkManagerProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
  }

  public static MembersInjector<MapFilterView> create(
      Provider<ParkManager> mParkManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapDebugOptions> optionsProvider) {
    return new MapFilterView_MembersInjector(
        mParkManagerProvider, mapControllerProvider, optionsProvider);
  }

  /**
   * Throws NullPointerException for a null view. ParkManager and MapController are fetched right
   * away, while the debug options provider is wrapped so that it is called on the first get() and
   * its result is reused afterwards.
   */
  @Override
  public void injectMembers(MapFilterView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mParkManager = mParkManagerProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.options = DoubleCheck.lazy(optionsProvider);
  }

  /**
   * These helpers each set a single field, using the same fetch or wrapping as injectMembers.
   */
  public static void injectMParkManager(
      MapFilterView instance, Provider<ParkManager> mParkManagerProvider) {
    instance.mParkManager = mParkManagerProvider.get();
  }

  public static void injectMapController(
      MapFilterView instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectOptions(
      MapFilterView instance, Provider<MapDebugOptions> optionsProvider) {
    instance.options = DoubleCheck.lazy(optionsProvider);
  }
}
