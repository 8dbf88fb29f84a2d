/*
 * Fills the five @Inject fields of ClosestPoiManager from Providers. The constructor only stores
 * the providers. injectMembers asks each provider for a value and writes it into the matching
 * package-visible field. The static inject methods set one field at a time from a given provider.
 * Whether a provider returns a shared or a new object depends on its binding, not on this class.
 */
package com.talvabex.travipay.map;

import android.app.Application;

import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.travipay.managers.CurrentLocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClosestPoiManager_MembersInjector implements MembersInjector<ClosestPoiManager> {
  private final Provider<Application> applicationProvider;
  private final Provider<MapController> mapControllerProvider;
  private final Provider<TraviPayService> traviPayServiceProvider;
  private final Provider<MapActivity> activityProvider;
  private final Provider<CurrentLocationProvider> currentLocationProvider;

  public ClosestPoiManager_MembersInjector(Provider<Application> applicationProvider,
      Provider<MapController> mapControllerProvider,
      Provider<TraviPayService> traviPayServiceProvider,
      Provider<MapActivity> activityProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in injectMembers.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert traviPayServiceProvider != null;
    this.traviPayServiceProvider = traviPayServiceProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert currentLocationProvider != null;
    this.currentLocationProvider = currentLocationProvider;
  }

  /**
   * Static entry point that simply wraps the constructor.
   */
  public static MembersInjector<ClosestPoiManager> create(
      Provider<Application> applicationProvider,
      Provider<MapController> mapControllerProvider,
      Provider<TraviPayService> traviPayServiceProvider,
      Provider<MapActivity> activityProvider,
      Provider<CurrentLocationProvider> currentLocationProvider) {
    return new ClosestPoiManager_MembersInjector(
        applicationProvider,
        mapControllerProvider,
        traviPayServiceProvider,
        activityProvider,
        currentLocationProvider);
  }

  @Override
  public void injectMembers(ClosestPoiManager instance) {
    // Rejects a null target with an explicit message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection, in field declaration order.
    instance.application = applicationProvider.get();
    instance.mapController = mapControllerProvider.get();
    instance.traviPayService = traviPayServiceProvider.get();
    instance.activity = activityProvider.get();
    instance.currentLocationProvider = currentLocationProvider.get();
  }

  /**
   * Sets a single field, for code that injects fields one by one; no null check is made on the
   * instance.
   */
  public static void injectApplication(
      ClosestPoiManager instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectMapController(
      ClosestPoiManager instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectTraviPayService(
      ClosestPoiManager instance, Provider<TraviPayService> traviPayServiceProvider) {
    instance.traviPayService = traviPayServiceProvider.get();
  }

  public static void injectActivity(
      ClosestPoiManager instance, Provider<MapActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectCurrentLocationProvider(
      ClosestPoiManager instance, Provider<CurrentLocationProvider> currentLocationProvider) {
    instance.currentLocationProvider = currentLocationProvider.get();
  }
}
