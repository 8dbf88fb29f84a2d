/*
 * Dagger factory for ClosestPoiManager. Each get() builds a new instance with the empty
 * constructor, then fills its four field dependencies through ClosestPoiManager_MembersInjector,
 * pulling each one fresh from its provider. Any reuse of a single manager per activity has to come
 * from the component's scoping and not from this class.
 */
package com.talvabex.app.travipay.map;

import android.app.Application;

import com.talvabex.appcore.managers.CurrentLocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosestPoiManager_Factory implements Factory<ClosestPoiManager> {
  /**
   * One provider per injected field of ClosestPoiManager, in the same order as the injection calls
   * in get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<MapActivity> activityProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  public ClosestPoiManager_Factory(
      Provider<Application> applicationProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapActivity> activityProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    this.applicationProvider = applicationProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.activityProvider = activityProvider;
    this.currentLocationProvider = currentLocationProvider;
  }

  @Override
  public ClosestPoiManager get() {
    // The fields are set after construction because ClosestPoiManager takes its dependencies
    // through @Inject fields, not through constructor parameters.
    ClosestPoiManager instance = newInstance();
    ClosestPoiManager_MembersInjector.injectApplication(instance, applicationProvider.get());
    ClosestPoiManager_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    ClosestPoiManager_MembersInjector.injectActivity(instance, activityProvider.get());
    ClosestPoiManager_MembersInjector.injectCurrentLocationProvider(instance, currentLocationProvider.get());
    return instance;
  }

  /**
   * Static entry point that wires the four providers into a new factory.
   */
  public static ClosestPoiManager_Factory create(
      Provider<Application> applicationProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapActivity> activityProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    return new ClosestPoiManager_Factory(applicationProvider, mapControllerProvider, activityProvider, currentLocationProvider);
  }

  /**
   * Bare instance with no dependencies set. Using it without member injection leaves all four
   * fields null.
   */
  public static ClosestPoiManager newInstance() {
    return new ClosestPoiManager();
  }
}
