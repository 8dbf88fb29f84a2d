/*
 * Dagger members injector for FindMyCarManager. injectMembers takes one value from each provider
 * and assigns mActivity and mapController through the static helpers. FindMyCarManager_Factory
 * uses those same helpers after construction, so the two fields must stay non-private for this
 * package.
 */
package com.talvabex.app.travipay.map.park;

import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMyCarManager_MembersInjector implements MembersInjector<FindMyCarManager> {
  private final Provider<MapActivity> mActivityProvider;

  private final Provider<MapController> mapControllerProvider;

  public FindMyCarManager_MembersInjector(Provider<MapActivity> mActivityProvider,
      Provider<MapController> mapControllerProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<FindMyCarManager> create(Provider<MapActivity> mActivityProvider,
      Provider<MapController> mapControllerProvider) {
    return new FindMyCarManager_MembersInjector(mActivityProvider, mapControllerProvider);
  }

  /**
   * The activity is assigned before the map controller; neither assignment depends on the other.
   */
  @Override
  public void injectMembers(FindMyCarManager instance) {
    injectMActivity(instance, mActivityProvider.get());
    injectMapController(instance, mapControllerProvider.get());
  }

  public static void injectMActivity(FindMyCarManager instance, MapActivity mActivity) {
    instance.mActivity = mActivity;
  }

  public static void injectMapController(FindMyCarManager instance, MapController mapController) {
    instance.mapController = mapController;
  }
}
