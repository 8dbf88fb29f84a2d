/*
 * Dagger factory for FindMyCarManager. get builds an instance with the no-argument constructor and
 * then assigns the activity and map controller through the static helpers of
 * FindMyCarManager_MembersInjector. Each call produces a new manager, and the activity scope on
 * the class governs how often the component calls it.
 */
package com.talvabex.app.travipay.map.park;

import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMyCarManager_Factory implements Factory<FindMyCarManager> {
  private final Provider<MapActivity> mActivityProvider;

  private final Provider<MapController> mapControllerProvider;

  public FindMyCarManager_Factory(Provider<MapActivity> mActivityProvider,
      Provider<MapController> mapControllerProvider) {
    this.mActivityProvider = mActivityProvider;
    this.mapControllerProvider = mapControllerProvider;
  }

  @Override
  public FindMyCarManager get() {
    // The fields are set after construction, so the constructor itself must not touch mActivity or
    // mapController.
    FindMyCarManager instance = newInstance();
    FindMyCarManager_MembersInjector.injectMActivity(instance, mActivityProvider.get());
    FindMyCarManager_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    return instance;
  }

  public static FindMyCarManager_Factory create(Provider<MapActivity> mActivityProvider,
      Provider<MapController> mapControllerProvider) {
    return new FindMyCarManager_Factory(mActivityProvider, mapControllerProvider);
  }

  /**
   * Construction only; the returned manager has null dependencies until they are injected.
   */
  public static FindMyCarManager newInstance() {
    return new FindMyCarManager();
  }
}
