/*
 * Sets the injected fields of an existing MapScreenPresenter. injectMembers resolves the eleven
 * stored providers and passes each result to a static setter that writes directly into the
 * presenter's package-visible field. The factory calls these same static setters, so both paths
 * fill the fields the same way. Four service fields receive DoubleCheck.lazy wrappers and the
 * other seven receive the provider's current value. No setter reads another field, so the call
 * order does not change the result.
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

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * A Dagger MembersInjector, for filling the fields of a presenter that already exists rather than
 * creating a new one.
 */
public final class MapScreenPresenter_MembersInjector implements MembersInjector<MapScreenPresenter> {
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
   * Only keeps the providers. Nothing is resolved until injectMembers runs, and each run asks the
   * providers again.
   */
  public MapScreenPresenter_MembersInjector(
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

  /**
   * Static factory taking the providers in the constructor's parameter order.
   */
  public static MembersInjector<MapScreenPresenter> create(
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
    return new MapScreenPresenter_MembersInjector(sessionManagerDelegateProvider, sessionCacheManagerDelegateProvider, locationManagerProvider, tokenManagerDelegateProvider, mapControllerProvider, mapActivityProvider, poiManagerProvider, predictiveParkingManagerProvider, analyticsProvider, remoteConfigProvider, consentManagerProvider);
  }

  @Override
  public void injectMembers(MapScreenPresenter instance) {
    // Each injection builds new Lazy wrappers. A re-injected presenter gets new holders, and its
    // next get() on each asks the provider again.
    injectSessionManagerDelegate(instance, DoubleCheck.lazy(sessionManagerDelegateProvider));
    injectSessionCacheManagerDelegate(instance, DoubleCheck.lazy(sessionCacheManagerDelegateProvider));
    injectLocationManager(instance, DoubleCheck.lazy(locationManagerProvider));
    injectTokenManagerDelegate(instance, DoubleCheck.lazy(tokenManagerDelegateProvider));
    // The remaining seven values are fetched now and stored as plain references.
    injectMapController(instance, mapControllerProvider.get());
    injectMapActivity(instance, mapActivityProvider.get());
    injectPoiManager(instance, poiManagerProvider.get());
    injectPredictiveParkingManager(instance, predictiveParkingManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectConsentManager(instance, consentManagerProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to stay non-private and in this package;
   * both this setter and the factory depend on that access.
   */
  public static void injectSessionManagerDelegate(MapScreenPresenter instance,
      Lazy<SessionManager> sessionManagerDelegate) {
    instance.sessionManagerDelegate = sessionManagerDelegate;
  }

  public static void injectSessionCacheManagerDelegate(MapScreenPresenter instance,
      Lazy<SessionCacheManager> sessionCacheManagerDelegate) {
    instance.sessionCacheManagerDelegate = sessionCacheManagerDelegate;
  }

  public static void injectLocationManager(MapScreenPresenter instance,
      Lazy<LocationManager> locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectTokenManagerDelegate(MapScreenPresenter instance,
      Lazy<TokenManager> tokenManagerDelegate) {
    instance.tokenManagerDelegate = tokenManagerDelegate;
  }

  /**
   * Overwrites any earlier value without checks; whatever the caller passes, including null, is
   * stored as is.
   */
  public static void injectMapController(MapScreenPresenter instance, MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectMapActivity(MapScreenPresenter instance, MapActivity mapActivity) {
    instance.mapActivity = mapActivity;
  }

  public static void injectPoiManager(MapScreenPresenter instance, PoiManager poiManager) {
    instance.poiManager = poiManager;
  }

  public static void injectPredictiveParkingManager(MapScreenPresenter instance,
      PredictiveParkingManager predictiveParkingManager) {
    instance.predictiveParkingManager = predictiveParkingManager;
  }

  public static void injectAnalytics(MapScreenPresenter instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRemoteConfig(MapScreenPresenter instance,
      RemoteConfigManager remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectConsentManager(MapScreenPresenter instance,
      ConsentManager consentManager) {
    instance.consentManager = consentManager;
  }
}
