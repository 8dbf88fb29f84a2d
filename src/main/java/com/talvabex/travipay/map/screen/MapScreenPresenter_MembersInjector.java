/*
 * Fills the injected fields of a MapScreenPresenter from six providers. The constructor, reached
 * through create, stores the providers. injectMembers then writes all six fields in one pass, and
 * each static inject method sets a single field from a provider it is given. The session and
 * location managers are wrapped as lazy handles, so their providers are consulted only when the
 * presenter first asks for them. The other four are fetched as soon as injection runs.
 */
package com.talvabex.travipay.map.screen;

import android.location.LocationManager;

import com.talvabex.shared.profile.SessionManager;
import com.talvabex.travipay.managers.ServerSettingsManager;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.PoiManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MapScreenPresenter_MembersInjector
    implements MembersInjector<MapScreenPresenter> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<MapActivity> mapActivityProvider;

  private final Provider<PoiManager> poiManagerProvider;

  private final Provider<ServerSettingsManager> serverSettingsManagerProvider;

  public MapScreenPresenter_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<ServerSettingsManager> serverSettingsManagerProvider) {
    // These asserts check only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored and fails later, on first use.
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
    assert mapControllerProvider != null;
    this.mapControllerProvider = mapControllerProvider;
    assert mapActivityProvider != null;
    this.mapActivityProvider = mapActivityProvider;
    assert poiManagerProvider != null;
    this.poiManagerProvider = poiManagerProvider;
    assert serverSettingsManagerProvider != null;
    this.serverSettingsManagerProvider = serverSettingsManagerProvider;
  }

  public static MembersInjector<MapScreenPresenter> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<ServerSettingsManager> serverSettingsManagerProvider) {
    return new MapScreenPresenter_MembersInjector(
        sessionManagerProvider,
        locationManagerProvider,
        mapControllerProvider,
        mapActivityProvider,
        poiManagerProvider,
        serverSettingsManagerProvider);
  }

  @Override
  public void injectMembers(MapScreenPresenter instance) {
    // The null check comes before any field is written, so a rejected call leaves no partly
    // injected object behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and reuses that
    // value afterwards. The SessionManager and LocationManager are therefore not built until the
    // presenter needs them.
    instance.sessionManager = DoubleCheck.lazy(sessionManagerProvider);
    instance.locationManager = DoubleCheck.lazy(locationManagerProvider);
    // These four providers are called right now, so any failure while building the controller,
    // activity, POI manager or settings manager shows up during injection rather than later.
    instance.mapController = mapControllerProvider.get();
    instance.mapActivity = mapActivityProvider.get();
    instance.poiManager = poiManagerProvider.get();
    instance.serverSettingsManager = serverSettingsManagerProvider.get();
  }

  /**
   * The single-field setters below match injectMembers field by field and keep the same choice for
   * each dependency: lazy handles for the session and location managers, and immediate get() for
   * the rest.
   */
  public static void injectSessionManager(
      MapScreenPresenter instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = DoubleCheck.lazy(sessionManagerProvider);
  }

  public static void injectLocationManager(
      MapScreenPresenter instance, Provider<LocationManager> locationManagerProvider) {
    instance.locationManager = DoubleCheck.lazy(locationManagerProvider);
  }

  public static void injectMapController(
      MapScreenPresenter instance, Provider<MapController> mapControllerProvider) {
    instance.mapController = mapControllerProvider.get();
  }

  public static void injectMapActivity(
      MapScreenPresenter instance, Provider<MapActivity> mapActivityProvider) {
    instance.mapActivity = mapActivityProvider.get();
  }

  public static void injectPoiManager(
      MapScreenPresenter instance, Provider<PoiManager> poiManagerProvider) {
    instance.poiManager = poiManagerProvider.get();
  }

  public static void injectServerSettingsManager(
      MapScreenPresenter instance, Provider<ServerSettingsManager> serverSettingsManagerProvider) {
    instance.serverSettingsManager = serverSettingsManagerProvider.get();
  }
}
