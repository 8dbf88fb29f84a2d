/*
 * Builds MapScreenPresenter instances for dependency injection. It holds one Provider per injected
 * presenter field. On each get(), it creates the presenter with its no-argument constructor and
 * then sets every field through the members injector's static setters. Session, cache, location
 * and token providers are wrapped with DoubleCheck.lazy, so those services are created on first
 * use, while the other seven are resolved during get(). The constructor and create only store the
 * providers; nothing is resolved until get().
 */
package com.talvabex.app.travipay.map.screen;

import android.location.LocationManager;

import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds and fully injects a new presenter instance.
 */
public final class MapScreenPresenter_Factory implements Factory<MapScreenPresenter> {
  private final Provider<SessionManager> sessionManagerDelegateProvider;

  private final Provider<SessionCacheManager> sessionCacheManagerDelegateProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<TokenManager> tokenManagerDelegateProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<MapActivity> mapActivityProvider;

  private final Provider<PoiManager> poiManagerProvider;

  private final Provider<PredictiveParkingManager> predictiveParkingManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfigManager> remoteConfigProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  /**
   * Only stores the eleven providers; none of them is called here.
   */
  public MapScreenPresenter_Factory(
      Provider<SessionManager> sessionManagerDelegateProvider,
      Provider<SessionCacheManager> sessionCacheManagerDelegateProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TokenManager> tokenManagerDelegateProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<PredictiveParkingManager> predictiveParkingManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RemoteConfigManager> remoteConfigProvider,
      Provider<ConsentManager> consentManagerProvider) {
    this.sessionManagerDelegateProvider = sessionManagerDelegateProvider;
    this.sessionCacheManagerDelegateProvider = sessionCacheManagerDelegateProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.tokenManagerDelegateProvider = tokenManagerDelegateProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.mapActivityProvider = mapActivityProvider;
    this.poiManagerProvider = poiManagerProvider;
    this.predictiveParkingManagerProvider = predictiveParkingManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.consentManagerProvider = consentManagerProvider;
  }

  @Override
  public MapScreenPresenter get() {
    // The presenter is constructed before any field is set, so its constructor runs with every
    // injected field still null.
    MapScreenPresenter instance = newInstance();
    // A fresh DoubleCheck.lazy wrapper per call gives each presenter its own holder. That holder
    // asks the provider once, on its first get(), and caches the result.
    MapScreenPresenter_MembersInjector.injectSessionManagerDelegate(instance, DoubleCheck.lazy(sessionManagerDelegateProvider));
    MapScreenPresenter_MembersInjector.injectSessionCacheManagerDelegate(instance, DoubleCheck.lazy(sessionCacheManagerDelegateProvider));
    MapScreenPresenter_MembersInjector.injectLocationManager(instance, DoubleCheck.lazy(locationManagerProvider));
    MapScreenPresenter_MembersInjector.injectTokenManagerDelegate(instance, DoubleCheck.lazy(tokenManagerDelegateProvider));
    // These seven dependencies are fetched now, so building the presenter also obtains its
    // controller, activity, POI, prediction, analytics, config and consent objects.
    MapScreenPresenter_MembersInjector.injectMapController(instance, mapControllerProvider.get());
    MapScreenPresenter_MembersInjector.injectMapActivity(instance, mapActivityProvider.get());
    MapScreenPresenter_MembersInjector.injectPoiManager(instance, poiManagerProvider.get());
    MapScreenPresenter_MembersInjector.injectPredictiveParkingManager(instance, predictiveParkingManagerProvider.get());
    MapScreenPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    MapScreenPresenter_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    MapScreenPresenter_MembersInjector.injectConsentManager(instance, consentManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that builds the same factory as the constructor, taking the providers in
   * the same order.
   */
  public static MapScreenPresenter_Factory create(
      Provider<SessionManager> sessionManagerDelegateProvider,
      Provider<SessionCacheManager> sessionCacheManagerDelegateProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TokenManager> tokenManagerDelegateProvider,
      Provider<MapController> mapControllerProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<PoiManager> poiManagerProvider,
      Provider<PredictiveParkingManager> predictiveParkingManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RemoteConfigManager> remoteConfigProvider,
      Provider<ConsentManager> consentManagerProvider) {
    return new MapScreenPresenter_Factory(sessionManagerDelegateProvider, sessionCacheManagerDelegateProvider, locationManagerProvider, tokenManagerDelegateProvider, mapControllerProvider, mapActivityProvider, poiManagerProvider, predictiveParkingManagerProvider, analyticsProvider, remoteConfigProvider, consentManagerProvider);
  }

  /**
   * Returns a presenter with no fields set; callers must inject them before use, as get() does.
   */
  public static MapScreenPresenter newInstance() {
    return new MapScreenPresenter();
  }
}
