/*
 * Fills the eight @Inject fields of a ParkScreenView from Dagger Provider instances. The
 * constructor or the static create factory stores one Provider per field and resolves none of
 * them. injectMembers calls get() on each provider in a fixed order and hands each result to a
 * static inject method that writes the view's field. The view calls this through
 * MapComponent.inject from onFinishInflate, so the fields are filled before the view attaches and
 * calls takeView on the presenter.
 */
package com.talvabex.app.travipay.map.park;

import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.app.travipay.map.managers.MapPaddingManager;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.appcore.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkScreenView_MembersInjector implements MembersInjector<ParkScreenView> {
  /**
   * Each provider is read only inside injectMembers, so the view gets whatever get() returns at
   * injection time.
   */
  private final Provider<ParkScreenPresenter> presenterProvider;

  private final Provider<MapActivity> mapActivityProvider;

  private final Provider<MapScreenPresenter> mapScreenPresenterProvider;

  private final Provider<MapController> mapControllerProvider;

  private final Provider<PoiManager> poiManagerProvider;

  private final Provider<ParkManager> parkManagerProvider;

  private final Provider<MapPaddingManager> mapPaddingManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public ParkScreenView_MembersInjector(Provider<ParkScreenPresenter> presenterProvider,
      Provider<MapActivity> mapActivityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<MapController> mapControllerProvider, Provider<PoiManager> poiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.mapActivityProvider = mapActivityProvider;
    this.mapScreenPresenterProvider = mapScreenPresenterProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.poiManagerProvider = poiManagerProvider;
    this.parkManagerProvider = parkManagerProvider;
    this.mapPaddingManagerProvider = mapPaddingManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that does the same as the constructor. The distinct Provider type arguments
   * mean a wrong argument order at the call below would not compile.
   */
  public static MembersInjector<ParkScreenView> create(
      Provider<ParkScreenPresenter> presenterProvider, Provider<MapActivity> mapActivityProvider,
      Provider<MapScreenPresenter> mapScreenPresenterProvider,
      Provider<MapController> mapControllerProvider, Provider<PoiManager> poiManagerProvider,
      Provider<ParkManager> parkManagerProvider,
      Provider<MapPaddingManager> mapPaddingManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ParkScreenView_MembersInjector(presenterProvider, mapActivityProvider, mapScreenPresenterProvider, mapControllerProvider, poiManagerProvider, parkManagerProvider, mapPaddingManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ParkScreenView instance) {
    // The presenter is injected first. If any later get() throws, the fields after it stay null
    // while the earlier ones are already set.
    injectPresenter(instance, presenterProvider.get());
    injectMapActivity(instance, mapActivityProvider.get());
    injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    injectPoiManager(instance, poiManagerProvider.get());
    injectParkManager(instance, parkManagerProvider.get());
    injectMapPaddingManager(instance, mapPaddingManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static method writes one field with no null check, so it can set a single dependency on
   * its own, for example in a test.
   */
  public static void injectPresenter(ParkScreenView instance, ParkScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMapActivity(ParkScreenView instance, MapActivity mapActivity) {
    instance.mapActivity = mapActivity;
  }

  public static void injectMapScreenPresenter(ParkScreenView instance,
      MapScreenPresenter mapScreenPresenter) {
    instance.mapScreenPresenter = mapScreenPresenter;
  }

  public static void injectMapController(ParkScreenView instance, MapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectPoiManager(ParkScreenView instance, PoiManager poiManager) {
    instance.poiManager = poiManager;
  }

  public static void injectParkManager(ParkScreenView instance, ParkManager parkManager) {
    instance.parkManager = parkManager;
  }

  public static void injectMapPaddingManager(ParkScreenView instance,
      MapPaddingManager mapPaddingManager) {
    instance.mapPaddingManager = mapPaddingManager;
  }

  public static void injectAnalytics(ParkScreenView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
