/*
 * Builds the map screen's object graph from a MapModule and a parent AppComponent, then fills the
 * fields of map-screen classes through their members injectors. The Builder requires both inputs.
 * The private constructor calls initialize, which assigns one Provider field per dependency in
 * dependency order. Objects created in this component are wrapped in DoubleCheck, so each is built
 * once per component instance and shared by every consumer. Objects owned by the AppComponent are
 * reached through small delegate providers that ask the AppComponent again on every get. Each
 * public inject method forwards to a private helper that pulls values from these providers.
 */
package com.talvabex.app.travipay.map.di;

import android.app.Application;
import android.location.LocationManager;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.app.travipay.garage_payment.GarageStatusInfoProgressDialog_MembersInjector;
import com.talvabex.app.travipay.managers.PredictiveParkingManager;
import com.talvabex.app.travipay.managers.PredictiveParkingManager_Factory;
import com.talvabex.app.travipay.map.ClosestPoiManager;
import com.talvabex.app.travipay.map.ClosestPoiManager_Factory;
import com.talvabex.app.travipay.map.FindMyCarSmartDialog;
import com.talvabex.app.travipay.map.FindMyCarSmartDialog_MembersInjector;
import com.talvabex.app.travipay.map.MapActivity;
import com.talvabex.app.travipay.map.MapActivity_MembersInjector;
import com.talvabex.app.travipay.map.MapController;
import com.talvabex.app.travipay.map.ParkManager;
import com.talvabex.app.travipay.map.PoiManager;
import com.talvabex.app.travipay.map.PoiManager_Factory;
import com.talvabex.app.travipay.map.dialogs.GarageInfoProgressDialog;
import com.talvabex.app.travipay.map.dialogs.GarageInfoProgressDialog_MembersInjector;
import com.talvabex.app.travipay.map.dialogs.GarageTransactionInfoProgressDialog;
import com.talvabex.app.travipay.map.dialogs.GarageTransactionInfoProgressDialog_MembersInjector;
import com.talvabex.app.travipay.map.managers.AddressSearchProvider;
import com.talvabex.app.travipay.map.managers.AddressSearchProvider_Factory;
import com.talvabex.app.travipay.map.managers.HeatmapTileProvider;
import com.talvabex.app.travipay.map.managers.HeatmapTileProvider_Factory;
import com.talvabex.app.travipay.map.managers.HeatmapTileProvider_MembersInjector;
import com.talvabex.app.travipay.map.managers.MapDebugOptions;
import com.talvabex.app.travipay.map.managers.MapDebugOptions_Factory;
import com.talvabex.app.travipay.map.managers.MapPaddingManager;
import com.talvabex.app.travipay.map.managers.MapPaddingManager_Factory;
import com.talvabex.app.travipay.map.menu.MainMenuView;
import com.talvabex.app.travipay.map.menu.MainMenuView_MembersInjector;
import com.talvabex.app.travipay.map.menu.MapFilterView;
import com.talvabex.app.travipay.map.menu.MapFilterView_MembersInjector;
import com.talvabex.app.travipay.map.park.ClosestPoiProgressDialog;
import com.talvabex.app.travipay.map.park.ClosestPoiProgressDialog_MembersInjector;
import com.talvabex.app.travipay.map.park.FindMyCarManager;
import com.talvabex.app.travipay.map.park.FindMyCarManager_Factory;
import com.talvabex.app.travipay.map.park.MapListPoiAdapter;
import com.talvabex.app.travipay.map.park.MapListPoiAdapter_MembersInjector;
import com.talvabex.app.travipay.map.park.ParkListView;
import com.talvabex.app.travipay.map.park.ParkListView_MembersInjector;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter;
import com.talvabex.app.travipay.map.park.ParkScreenPresenter_Factory;
import com.talvabex.app.travipay.map.park.ParkScreenView;
import com.talvabex.app.travipay.map.park.ParkScreenView_MembersInjector;
import com.talvabex.app.travipay.map.park.PoiLoadIndicatorWidget;
import com.talvabex.app.travipay.map.park.PoiLoadIndicatorWidget_MembersInjector;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetClosestParkingView;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetClosestParkingView_MembersInjector;
import com.talvabex.app.travipay.map.parking_widget.ParkingWidgetControllerView;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter;
import com.talvabex.app.travipay.map.screen.MapScreenPresenter_Factory;
import com.talvabex.app.travipay.map.screen.MapScreenView;
import com.talvabex.app.travipay.map.screen.MapScreenView_MembersInjector;
import com.talvabex.app.travipay.providers.PredictiveParkingProvider;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.providers.GarageServiceProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings are silenced for the generic Provider wiring in this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMapComponent implements MapComponent {
  // Kept so the inject helpers and heatmapTileProvider can query the parent directly, alongside
  // the delegate providers that initialize builds from the same object.
  private final AppComponent appComponent;

  // The activity and the controller come from the MapModule and are memoized, so every view,
  // dialog and manager injected by this component receives the same MapActivity and MapController.
  private Provider<MapActivity> providesMapActivityProvider;

  private Provider<MapController> providesMapControllerProvider;

  private Provider<FindMyCarManager> findMyCarManagerProvider;

  // The delegate-backed fields like this one do no caching here. Whether repeated gets return one
  // object depends entirely on the AppComponent.
  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<SessionCacheManager> provideSessionCacheManagerProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<TokenManager> tokenManagerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<CurrentLocationProvider> currentLocationProvider;

  private Provider<AddressSearchProvider> addressSearchProvider;

  private Provider<TravipayProvider> provideTravipayProvider;

  private Provider<PoiProvider> poiProvider;

  private Provider<ClosestPoiManager> closestPoiManagerProvider;

  private Provider<GarageServiceProvider> garageServiceProvider;

  private Provider<PredictiveParkingProvider> providePredictiveParkingProvider;

  private Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private Provider<PredictiveParkingManager> predictiveParkingManagerProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<ParkManager> providesParkManagerProvider;

  private Provider<ParkScreenPresenter> parkScreenPresenterProvider;

  private Provider<PoiManager> poiManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<MapScreenPresenter> mapScreenPresenterProvider;

  private Provider<FirebasePushProvider> firebasePushProvider;

  private Provider<ServerInfoProvider> provideServerInfoProvider;

  private Provider<MapPaddingManager> mapPaddingManagerProvider;

  private Provider<MapDebugOptions> mapDebugOptionsProvider;

  // Only Builder.build calls this, after it has checked that both arguments were set. The field is
  // assigned first, but initialize reads the parameter rather than the field.
  private DaggerMapComponent(MapModule mapModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(mapModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // A new HeatmapTileProvider is created and field-injected on every call, with no caching. Each
  // MapActivity injection therefore gets its own tile provider.
  private HeatmapTileProvider heatmapTileProvider() {
    return injectHeatmapTileProvider(HeatmapTileProvider_Factory.newInstance());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MapModule mapModuleParam, final AppComponent appComponentParam) {
    // On the first get, DoubleCheck calls the module's factory. Every later get returns that same
    // object.
    this.providesMapActivityProvider = DoubleCheck.provider(MapModule_ProvidesMapActivityFactory.create(mapModuleParam));
    this.providesMapControllerProvider = DoubleCheck.provider(MapModule_ProvidesMapControllerFactory.create(mapModuleParam));
    this.findMyCarManagerProvider = DoubleCheck.provider(FindMyCarManager_Factory.create(providesMapActivityProvider, providesMapControllerProvider));
    // Delegates are not wrapped in DoubleCheck, so each get re-reads the AppComponent.
    this.provideSessionManagerProvider = new SessionManagerDelegate(appComponentParam);
    this.provideSessionCacheManagerProvider = new SessionCacheManagerDelegate(appComponentParam);
    this.locationManagerProvider = new LocationManagerDelegate(appComponentParam);
    this.tokenManagerProvider = new TokenManagerDelegate(appComponentParam);
    this.provideApplicationProvider = new ApplicationDelegate(appComponentParam);
    this.currentLocationProvider = new CurrentLocationProviderDelegate(appComponentParam);
    // AddressSearchProvider takes no dependencies, yet it is still memoized, so MapActivity and
    // ParkScreenPresenter share one instance.
    this.addressSearchProvider = DoubleCheck.provider(AddressSearchProvider_Factory.create());
    this.provideTravipayProvider = new TravipayProviderDelegate(appComponentParam);
    this.poiProvider = new PoiProviderDelegate(appComponentParam);
    // Memoized, so ClosestPoiProgressDialog and ParkScreenPresenter see the same
    // ClosestPoiManager.
    this.closestPoiManagerProvider = DoubleCheck.provider(ClosestPoiManager_Factory.create(provideApplicationProvider, providesMapControllerProvider, providesMapActivityProvider, currentLocationProvider));
    this.garageServiceProvider = new GarageServiceProviderDelegate(appComponentParam);
    this.providePredictiveParkingProvider = new PredictiveParkingProviderDelegate(appComponentParam);
    this.remoteConfigManagerProvider = new RemoteConfigManagerDelegate(appComponentParam);
    // One PredictiveParkingManager is shared by ParkManager, ParkScreenPresenter's dependencies,
    // PoiManager and MapScreenPresenter, because all of them receive this single memoized
    // provider.
    this.predictiveParkingManagerProvider = DoubleCheck.provider(PredictiveParkingManager_Factory.create(providePredictiveParkingProvider, remoteConfigManagerProvider));
    this.adjustParamsCacheProvider = new AdjustParamsCacheDelegate(appComponentParam);
    // The ParkManager comes from a MapModule method that takes four dependencies, and it is cached
    // like the other module objects.
    this.providesParkManagerProvider = DoubleCheck.provider(MapModule_ProvidesParkManagerFactory.create(mapModuleParam, currentLocationProvider, garageServiceProvider, predictiveParkingManagerProvider, adjustParamsCacheProvider));
    // The presenter takes eleven providers. Its first get builds it along with any dependencies
    // not yet built. Later gets, including those made from inside PoiManager, return the same
    // presenter.
    this.parkScreenPresenterProvider = DoubleCheck.provider(ParkScreenPresenter_Factory.create(provideApplicationProvider, currentLocationProvider, addressSearchProvider, providesMapControllerProvider, provideTravipayProvider, poiProvider, findMyCarManagerProvider, closestPoiManagerProvider, providesParkManagerProvider, providesMapActivityProvider, tokenManagerProvider));
    // PoiManager depends on the presenter provider above, so the presenter is assigned first.
    this.poiManagerProvider = DoubleCheck.provider(PoiManager_Factory.create(providesMapActivityProvider, parkScreenPresenterProvider, providesMapControllerProvider, poiProvider, currentLocationProvider, predictiveParkingManagerProvider));
    this.analyticsProvider = new AnalyticsDelegate(appComponentParam);
    this.consentManagerProvider = new ConsentManagerDelegate(appComponentParam);
    // MapScreenPresenter takes eleven dependencies, among them the memoized PoiManager. Its first
    // get can therefore cascade into building PoiManager and then ParkScreenPresenter.
    this.mapScreenPresenterProvider = DoubleCheck.provider(MapScreenPresenter_Factory.create(provideSessionManagerProvider, provideSessionCacheManagerProvider, locationManagerProvider, tokenManagerProvider, providesMapControllerProvider, providesMapActivityProvider, poiManagerProvider, predictiveParkingManagerProvider, analyticsProvider, remoteConfigManagerProvider, consentManagerProvider));
    // These two delegates are consumed only through DoubleCheck.lazy in injectMapActivity.
    this.firebasePushProvider = new FirebasePushProviderDelegate(appComponentParam);
    this.provideServerInfoProvider = new ServerInfoProviderDelegate(appComponentParam);
    // MapPaddingManager depends only on the controller. It is shared by ParkScreenView and
    // FindMyCarSmartDialog.
    this.mapPaddingManagerProvider = DoubleCheck.provider(MapPaddingManager_Factory.create(providesMapControllerProvider));
    // MapDebugOptions is cached here and reaches MapFilterView only through a Lazy wrapper.
    this.mapDebugOptionsProvider = DoubleCheck.provider(MapDebugOptions_Factory.create(providesMapActivityProvider));
  }

  // Each public inject forwards to a private helper that sets the instance's fields. The helper's
  // return value is ignored.
  @Override
  public void inject(MapActivity activity) {
    injectMapActivity(activity);
  }

  @Override
  public void inject(MapScreenView mapScreenView) {
    injectMapScreenView(mapScreenView);
  }

  @Override
  public void inject(ParkScreenView parkScreenView) {
    injectParkScreenView(parkScreenView);
  }

  @Override
  public void inject(ClosestPoiProgressDialog closestPoiProgressDialog) {
    injectClosestPoiProgressDialog(closestPoiProgressDialog);
  }

  @Override
  public void inject(FindMyCarSmartDialog findMyCarSmartDialog) {
    injectFindMyCarSmartDialog(findMyCarSmartDialog);
  }

  @Override
  public void inject(ParkListView parkListView) {
    injectParkListView(parkListView);
  }

  @Override
  public void inject(MapFilterView mapFilterView) {
    injectMapFilterView(mapFilterView);
  }

  @Override
  public void inject(MainMenuView mainMenuView) {
    injectMainMenuView(mainMenuView);
  }

  @Override
  public void inject(GarageStatusInfoProgressDialog garageStatusInfoProgressDialog) {
    injectGarageStatusInfoProgressDialog(garageStatusInfoProgressDialog);
  }

  @Override
  public void inject(PoiLoadIndicatorWidget poiLoadIndicatorWidget) {
    injectPoiLoadIndicatorWidget(poiLoadIndicatorWidget);
  }

  // ParkingWidgetControllerView gets no fields set. The call returns without touching the view.
  @Override
  public void inject(ParkingWidgetControllerView parkingWidgetControllerView) {
    // Nothing to inject.
  }

  @Override
  public void inject(GarageInfoProgressDialog garageInfoProgressDialog) {
    injectGarageInfoProgressDialog(garageInfoProgressDialog);
  }

  @Override
  public void inject(MapListPoiAdapter mapListPoiAdapter) {
    injectMapListPoiAdapter(mapListPoiAdapter);
  }

  @Override
  public void inject(GarageTransactionInfoProgressDialog garageTransactionInfoProgressDialog) {
    injectGarageTransactionInfoProgressDialog(garageTransactionInfoProgressDialog);
  }

  @Override
  public void inject(ParkingWidgetClosestParkingView parkingWidgetClosestParkingView) {
    injectParkingWidgetClosestParkingView(parkingWidgetClosestParkingView);
  }

  // checkNotNullFromComponent throws a NullPointerException when the AppComponent returns null, so
  // a missing HTTP client or service fails here rather than later inside the tile provider.
  private HeatmapTileProvider injectHeatmapTileProvider(HeatmapTileProvider instance) {
    HeatmapTileProvider_MembersInjector.injectHttpClient(instance, Preconditions.checkNotNullFromComponent(appComponent.publicBasicClient()));
    HeatmapTileProvider_MembersInjector.injectPublicService(instance, Preconditions.checkNotNullFromComponent(appComponent.publicService()));
    return instance;
  }

  // The fields are set in this order. Trace of a first injection: findMyCarManager is built, then
  // mapScreenPresenterProvider.get() builds PoiManager, which builds ParkScreenPresenter. The get
  // on the parkScreenPresenter line then returns that already-built presenter rather than a second
  // one.
  private MapActivity injectMapActivity(MapActivity instance) {
    // This reads the AppComponent directly rather than going through currentLocationProvider. Both
    // paths query the same method.
    MapActivity_MembersInjector.injectCurrentLocationProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.currentLocationProvider()));
    MapActivity_MembersInjector.injectFindMyCarManager(instance, findMyCarManagerProvider.get());
    MapActivity_MembersInjector.injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    MapActivity_MembersInjector.injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    MapActivity_MembersInjector.injectAddressSearchProvider(instance, addressSearchProvider.get());
    MapActivity_MembersInjector.injectParkManager(instance, providesParkManagerProvider.get());
    MapActivity_MembersInjector.injectMapController(instance, providesMapControllerProvider.get());
    // DoubleCheck.lazy defers the AppComponent lookup until the activity first calls get on the
    // Lazy, then keeps that result for this activity.
    MapActivity_MembersInjector.injectFirebasePushProvider(instance, DoubleCheck.lazy(firebasePushProvider));
    MapActivity_MembersInjector.injectServerInfoProvider(instance, DoubleCheck.lazy(provideServerInfoProvider));
    // A fresh HeatmapTileProvider is built by the helper above on each MapActivity injection.
    MapActivity_MembersInjector.injectHeatmapTileProvider(instance, heatmapTileProvider());
    MapActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
    return instance;
  }

  // The activity, presenters and controller come from memoized providers, so this view shares them
  // with MapActivity and the other injected views.
  private MapScreenView injectMapScreenView(MapScreenView instance) {
    MapScreenView_MembersInjector.injectActivity(instance, providesMapActivityProvider.get());
    MapScreenView_MembersInjector.injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    MapScreenView_MembersInjector.injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    MapScreenView_MembersInjector.injectMapController(instance, providesMapControllerProvider.get());
    return instance;
  }

  // PoiManager, ParkManager and MapPaddingManager come from memoized providers. Analytics is
  // fetched from the AppComponent on each injection.
  private ParkScreenView injectParkScreenView(ParkScreenView instance) {
    ParkScreenView_MembersInjector.injectPresenter(instance, parkScreenPresenterProvider.get());
    ParkScreenView_MembersInjector.injectMapActivity(instance, providesMapActivityProvider.get());
    ParkScreenView_MembersInjector.injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    ParkScreenView_MembersInjector.injectMapController(instance, providesMapControllerProvider.get());
    ParkScreenView_MembersInjector.injectPoiManager(instance, poiManagerProvider.get());
    ParkScreenView_MembersInjector.injectParkManager(instance, providesParkManagerProvider.get());
    ParkScreenView_MembersInjector.injectMapPaddingManager(instance, mapPaddingManagerProvider.get());
    ParkScreenView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
    return instance;
  }

  // The ClosestPoiManager is the component-wide instance, while the PoiProvider is requested from
  // the AppComponent directly. A null result throws.
  private ClosestPoiProgressDialog injectClosestPoiProgressDialog(
      ClosestPoiProgressDialog instance) {
    ClosestPoiProgressDialog_MembersInjector.injectClosestPoiManager(instance, closestPoiManagerProvider.get());
    ClosestPoiProgressDialog_MembersInjector.injectPoiProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.poiProvider()));
    return instance;
  }

  // The dialog shares the FindMyCarManager that MapActivity receives, because both read the same
  // memoized provider.
  private FindMyCarSmartDialog injectFindMyCarSmartDialog(FindMyCarSmartDialog instance) {
    FindMyCarSmartDialog_MembersInjector.injectFindMyCarManager(instance, findMyCarManagerProvider.get());
    FindMyCarSmartDialog_MembersInjector.injectMapPaddingManager(instance, mapPaddingManagerProvider.get());
    FindMyCarSmartDialog_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
    return instance;
  }

  // All values except the location provider come from this component's cached providers.
  private ParkListView injectParkListView(ParkListView instance) {
    ParkListView_MembersInjector.injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    ParkListView_MembersInjector.injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    ParkListView_MembersInjector.injectPoiManager(instance, poiManagerProvider.get());
    ParkListView_MembersInjector.injectMapController(instance, providesMapControllerProvider.get());
    ParkListView_MembersInjector.injectParkManager(instance, providesParkManagerProvider.get());
    ParkListView_MembersInjector.injectCurrentLocationProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.currentLocationProvider()));
    return instance;
  }

  // Options and remote config are wrapped in Lazy, so nothing is resolved until the view calls
  // get. MapDebugOptions stays component-wide, and the Lazy adds only deferral.
  private MapFilterView injectMapFilterView(MapFilterView instance) {
    MapFilterView_MembersInjector.injectMParkManager(instance, providesParkManagerProvider.get());
    MapFilterView_MembersInjector.injectMapController(instance, providesMapControllerProvider.get());
    MapFilterView_MembersInjector.injectOptions(instance, DoubleCheck.lazy(mapDebugOptionsProvider));
    // Each injection creates a new Lazy over the remote config delegate. That Lazy caches the
    // AppComponent's first answer for this view only.
    MapFilterView_MembersInjector.injectRemoteConfigManagerDelegate(instance, DoubleCheck.lazy(remoteConfigManagerProvider));
    return instance;
  }

  // The activity and presenter are shared component objects. The token manager is looked up on the
  // AppComponent and must not be null.
  private MainMenuView injectMainMenuView(MainMenuView instance) {
    MainMenuView_MembersInjector.injectActivity(instance, providesMapActivityProvider.get());
    MainMenuView_MembersInjector.injectMapScreenPresenter(instance, mapScreenPresenterProvider.get());
    MainMenuView_MembersInjector.injectTokenManager(instance, Preconditions.checkNotNullFromComponent(appComponent.tokenManager()));
    return instance;
  }

  // Only the garage service is set, and it is taken straight from the AppComponent with a null
  // check.
  private GarageStatusInfoProgressDialog injectGarageStatusInfoProgressDialog(
      GarageStatusInfoProgressDialog instance) {
    GarageStatusInfoProgressDialog_MembersInjector.injectGarageServiceProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.garageServiceProvider()));
    return instance;
  }

  // The widget receives the memoized PoiManager. Injecting it first may trigger PoiManager's
  // construction along with the ParkScreenPresenter it depends on.
  private PoiLoadIndicatorWidget injectPoiLoadIndicatorWidget(PoiLoadIndicatorWidget instance) {
    PoiLoadIndicatorWidget_MembersInjector.injectPoiManager(instance, poiManagerProvider.get());
    return instance;
  }

  // Three values come from the AppComponent with null checks. The presenter is the shared
  // ParkScreenPresenter of this component.
  private GarageInfoProgressDialog injectGarageInfoProgressDialog(GarageInfoProgressDialog instance) {
    GarageInfoProgressDialog_MembersInjector.injectPoiProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.poiProvider()));
    GarageInfoProgressDialog_MembersInjector.injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    GarageInfoProgressDialog_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager()));
    GarageInfoProgressDialog_MembersInjector.injectTokenManager(instance, Preconditions.checkNotNullFromComponent(appComponent.tokenManager()));
    return instance;
  }

  // All three values come from memoized providers, so every adapter instance shares the same
  // managers and presenter.
  private MapListPoiAdapter injectMapListPoiAdapter(MapListPoiAdapter instance) {
    MapListPoiAdapter_MembersInjector.injectPoiManager(instance, poiManagerProvider.get());
    MapListPoiAdapter_MembersInjector.injectParkManager(instance, providesParkManagerProvider.get());
    MapListPoiAdapter_MembersInjector.injectParkScreenPresenter(instance, parkScreenPresenterProvider.get());
    return instance;
  }

  // The garage service is taken from the AppComponent, and the activity is the component's cached
  // MapActivity.
  private GarageTransactionInfoProgressDialog injectGarageTransactionInfoProgressDialog(
      GarageTransactionInfoProgressDialog instance) {
    GarageTransactionInfoProgressDialog_MembersInjector.injectGarageServiceProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.garageServiceProvider()));
    GarageTransactionInfoProgressDialog_MembersInjector.injectActivity(instance, providesMapActivityProvider.get());
    return instance;
  }

  // Only analytics is set. A null from the AppComponent throws a NullPointerException.
  private ParkingWidgetClosestParkingView injectParkingWidgetClosestParkingView(
      ParkingWidgetClosestParkingView instance) {
    ParkingWidgetClosestParkingView_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.analytics()));
    return instance;
  }

  // Both inputs are mandatory. The setters reject null immediately, and build rejects an unset
  // input with an IllegalStateException.
  public static final class Builder {
    private MapModule mapModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A second call replaces the earlier module. Only the last value reaches build.
     */
    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    /**
     * The parent component supplies every delegate-backed dependency and the direct lookups made
     * in the inject helpers.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call constructs a separate component with its own set of memoized objects, even when
     * the same module and parent are reused.
     */
    public MapComponent build() {
      Preconditions.checkBuilderRequirement(mapModule, MapModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMapComponent(mapModule, appComponent);
    }
  }

  // Each delegate holds the parent and forwards every get to one AppComponent method, throwing if
  // it returns null. This provider feeds only MapScreenPresenter.
  private static class SessionManagerDelegate implements Provider<SessionManager> {
    private final AppComponent appComponent;

    SessionManagerDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager());
    }
  }

  // Feeds only MapScreenPresenter.
  private static class SessionCacheManagerDelegate implements Provider<SessionCacheManager> {
    private final AppComponent appComponent;

    SessionCacheManagerDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionCacheManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSessionCacheManager());
    }
  }

  // The system LocationManager obtained from the parent. It is passed only to MapScreenPresenter.
  private static class LocationManagerDelegate implements Provider<LocationManager> {
    private final AppComponent appComponent;

    LocationManagerDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.locationManager());
    }
  }

  // Passed to ParkScreenPresenter and MapScreenPresenter. MainMenuView and
  // GarageInfoProgressDialog query the AppComponent directly instead.
  private static class TokenManagerDelegate implements Provider<TokenManager> {
    private final AppComponent appComponent;

    TokenManagerDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.tokenManager());
    }
  }

  // Supplies the Application to ClosestPoiManager and ParkScreenPresenter.
  private static class ApplicationDelegate implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideApplication());
    }
  }

  // Used by four consumers: ClosestPoiManager, the ParkManager module method, ParkScreenPresenter
  // and PoiManager.
  private static class CurrentLocationProviderDelegate implements Provider<CurrentLocationProvider> {
    private final AppComponent appComponent;

    CurrentLocationProviderDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrentLocationProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.currentLocationProvider());
    }
  }

  // Consumed only by ParkScreenPresenter.
  private static class TravipayProviderDelegate implements Provider<TravipayProvider> {
    private final AppComponent appComponent;

    TravipayProviderDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TravipayProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideTravipayProvider());
    }
  }

  // Passed to ParkScreenPresenter and PoiManager. The dialogs fetch their PoiProvider from the
  // AppComponent directly.
  private static class PoiProviderDelegate implements Provider<PoiProvider> {
    private final AppComponent appComponent;

    PoiProviderDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PoiProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.poiProvider());
    }
  }

  // Reaches the graph only through the ParkManager module method.
  private static class GarageServiceProviderDelegate implements Provider<GarageServiceProvider> {
    private final AppComponent appComponent;

    GarageServiceProviderDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GarageServiceProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.garageServiceProvider());
    }
  }

  // Its only consumer is PredictiveParkingManager.
  private static class PredictiveParkingProviderDelegate implements Provider<PredictiveParkingProvider> {
    private final AppComponent appComponent;

    PredictiveParkingProviderDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PredictiveParkingProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.providePredictiveParkingProvider());
    }
  }

  // Used by PredictiveParkingManager and MapScreenPresenter, and lazily by MapFilterView.
  private static class RemoteConfigManagerDelegate implements Provider<RemoteConfigManager> {
    private final AppComponent appComponent;

    RemoteConfigManagerDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfigManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.remoteConfigManager());
    }
  }

  // Passed only to the ParkManager module method.
  private static class AdjustParamsCacheDelegate implements Provider<AdjustParamsCache> {
    private final AppComponent appComponent;

    AdjustParamsCacheDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appComponent.adjustParamsCache());
    }
  }

  // Passed only to MapScreenPresenter. Views and dialogs call appComponent.analytics() directly.
  private static class AnalyticsDelegate implements Provider<Analytics> {
    private final AppComponent appComponent;

    AnalyticsDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appComponent.analytics());
    }
  }

  // Consumed only by MapScreenPresenter.
  private static class ConsentManagerDelegate implements Provider<ConsentManager> {
    private final AppComponent appComponent;

    ConsentManagerDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConsentManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.consentManager());
    }
  }

  // Reached only through the Lazy given to MapActivity, so the parent is not queried until the
  // activity asks.
  private static class FirebasePushProviderDelegate implements Provider<FirebasePushProvider> {
    private final AppComponent appComponent;

    FirebasePushProviderDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebasePushProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.firebasePushProvider());
    }
  }

  // Like the push provider above, this is wrapped in a Lazy for MapActivity. A null answer throws
  // when the Lazy is first resolved.
  private static class ServerInfoProviderDelegate implements Provider<ServerInfoProvider> {
    private final AppComponent appComponent;

    ServerInfoProviderDelegate(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServerInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideServerInfoProvider());
    }
  }
}
