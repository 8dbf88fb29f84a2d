/*
 * Dagger members injector that fills the four @Inject fields of an existing ClosestPoiManager.
 * injectMembers reads each provider once per call and passes the value to a static setter. The
 * static setters are also what ClosestPoiManager_Factory.get() uses after construction. They write
 * the package-private fields directly, which only works because this class is in the same package.
 */
package com.talvabex.app.travipay.map;

import android.app.Application;

import com.talvabex.appcore.managers.CurrentLocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosestPoiManager_MembersInjector implements MembersInjector<ClosestPoiManager> {
  /**
   * One provider per injected field of ClosestPoiManager.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<MapActivity> activityProvider;

  private final Provider<CurrentLocationProvider> currentLocationProvider;

  public ClosestPoiManager_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapActivity> activityProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    // Providers are only stored here. Nothing is resolved until injectMembers runs.
    this.applicationProvider = applicationProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.activityProvider = activityProvider;
    this.currentLocationProvider = currentLocationProvider;
  }

  public static MembersInjector<ClosestPoiManager> create(
      Provider<Application> applicationProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapActivity> activityProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    // Static entry point that wires the four providers into a new injector.
    return new ClosestPoiManager_MembersInjector(applicationProvider, mapControllerProvider, activityProvider, currentLocationProvider);
  }

  @Override
  public void injectMembers(ClosestPoiManager instance) {
    // Assigns in a fixed order: application, map controller, activity, then location provider.
    // Each value comes from a new provider call.
    injectApplication(instance, applicationProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectCurrentLocationProvider(instance, currentLocationProvider.get());
  }

  /**
   * Each static setter writes one field directly with no checks, so a null argument leaves that
   * dependency null.
   */
  public static void injectApplication(ClosestPoiManager instance, Application application) {
    instance.application = application;
  }

  public static void injectMapController(ClosestPoiManager instance, MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectActivity(ClosestPoiManager instance, MapActivity activity) {
    instance.activity = activity;
  }

  public static void injectCurrentLocationProvider(ClosestPoiManager instance,
      CurrentLocationProvider currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider;
  }
}
