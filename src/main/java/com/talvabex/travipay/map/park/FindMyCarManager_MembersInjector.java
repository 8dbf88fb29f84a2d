/*
 * Fills a FindMyCarManager's two injected fields, the map activity and the map controller, from
 * providers fixed at construction. injectMembers sets both at once. The static helpers each set
 * one field from a provider passed in, and they skip the null check.
 */
package com.talvabex.travipay.map.park;

import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMyCarManager_MembersInjector implements MembersInjector<FindMyCarManager> {
  private final Provider<MapActivity> mActivityProvider;

  private final Provider<MapController> mapControllerProvider;

  public FindMyCarManager_MembersInjector(
      Provider<MapActivity> mActivityProvider, Provider<MapController> mapControllerProvider) {
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
  }

  public static MembersInjector<FindMyCarManager> create(
      Provider<MapActivity> mActivityProvider, Provider<MapController> mapControllerProvider) {
    return new FindMyCarManager_MembersInjector(mActivityProvider, mapControllerProvider);
  }

  @Override
  public void injectMembers(FindMyCarManager instance) {
    // A null target fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked anew on each injection, so what they return decides whether managers
    // share objects.
    instance.mActivity = mActivityProvider.get();
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectMActivity(
      FindMyCarManager instance, Provider<MapActivity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectMapController(
      FindMyCarManager instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }
}
