/*
 * Fills the four dependency fields of a MapFilterView from the providers given at construction.
 * injectMembers calls get() at once on the ParkManager and MapController providers. It wraps the
 * MapDebugOptions and RemoteConfigManager providers with DoubleCheck.lazy, so those two are only
 * obtained when the view first calls get() on its Lazy. Each static inject method assigns one
 * field directly, so the view's fields must be reachable from this package.
 */
package com.talvabex.app.travipay.map.menu;

import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.managers.MapDebugOptions;
import com.talvabex.appcore.managers.RemoteConfigManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MapFilterView_MembersInjector implements MembersInjector<MapFilterView> {
  private final Provider<ParkManager> mParkManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<MapDebugOptions> optionsProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerDelegateProvider;

  public MapFilterView_MembersInjector(
      Provider<ParkManager> mParkManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapDebugOptions> optionsProvider,
      Provider<RemoteConfigManager> remoteConfigManagerDelegateProvider) {
    this.mParkManagerProvider = mParkManagerProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.optionsProvider = optionsProvider;
    this.remoteConfigManagerDelegateProvider = remoteConfigManagerDelegateProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MapFilterView> create(
      Provider<ParkManager> mParkManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapDebugOptions> optionsProvider,
      Provider<RemoteConfigManager> remoteConfigManagerDelegateProvider) {
    return new MapFilterView_MembersInjector(mParkManagerProvider, mapControllerProvider, optionsProvider, remoteConfigManagerDelegateProvider);
  }

  /**
   * Any failure from the two eager providers surfaces during this call, not on first use. Calling
   * it again installs new Lazy wrappers, so values cached by the earlier wrappers are no longer
   * seen by the view.
   */
  @Override
  public void injectMembers(MapFilterView instance) {
    injectMParkManager(instance, mParkManagerProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    // DoubleCheck.lazy memoizes. The first get() on the returned Lazy calls optionsProvider once
    // under a lock, and every later get() returns that same instance.
    injectOptions(instance, DoubleCheck.lazy(optionsProvider));
    injectRemoteConfigManagerDelegate(instance, DoubleCheck.lazy(remoteConfigManagerDelegateProvider));
  }

  public static void injectMParkManager(MapFilterView instance, ParkManager mParkManager) {
    instance.mParkManager = mParkManager;
  }

  public static void injectMapController(MapFilterView instance, MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectOptions(MapFilterView instance, Lazy<MapDebugOptions> options) {
    instance.options = options;
  }

  public static void injectRemoteConfigManagerDelegate(MapFilterView instance,
      Lazy<RemoteConfigManager> remoteConfigManagerDelegate) {
    instance.remoteConfigManagerDelegate = remoteConfigManagerDelegate;
  }
}
