/*
 * Builds the map feature's object graph with Dagger on top of an AppComponent, which a Builder
 * must supply before build(). The outer component holds one cached AddressSearchProvider plus
 * adapter providers that call AppComponent accessors on every get(). Each call to
 * mapActivityComponent creates a MapActivityComponentImpl that adds a MapActivityModule and wires
 * cached providers for managers and presenters. Each such object is therefore created at most once
 * per inner component, on first request, and shared by everything injected through it. Views,
 * dialogs and the activity are not built here: their inject methods fill the fields of an instance
 * created elsewhere, drawing on those shared providers.
 */
package com.talvabex.travipay.map.di;

import android.app.Application;
import android.location.LocationManager;

import com.talvabex.shared.activation.service.ActivationProvider;
import com.talvabex.shared.profile.SessionManager;
import com.talvabex.shared.ws.TraviPayService;
import com.talvabex.shared.ws.garagepayment.GarageService;
import com.talvabex.travipay.di.AppComponent;
import com.talvabex.travipay.garage_payment.GarageStatusInfoProgressDialog;
import com.talvabex.travipay.garage_payment.GarageStatusInfoProgressDialog_MembersInjector;
import com.talvabex.travipay.managers.CurrentLocationProvider;
import com.talvabex.travipay.managers.ServerSettingsManager;
import com.talvabex.travipay.map.ClosestPoiManager;
import com.talvabex.travipay.map.ClosestPoiManager_Factory;
import com.talvabex.travipay.map.ClosestPoiManager_MembersInjector;
import com.talvabex.travipay.map.FindMyCarSmartDialog;
import com.talvabex.travipay.map.FindMyCarSmartDialog_MembersInjector;
import com.talvabex.travipay.map.MapActivity;
import com.talvabex.travipay.map.MapActivity_MembersInjector;
import com.talvabex.travipay.map.MapController;
import com.talvabex.travipay.map.ParkManager;
import com.talvabex.travipay.map.ParkManager_Factory;
import com.talvabex.travipay.map.ParkManager_MembersInjector;
import com.talvabex.travipay.map.PoiInfoDialog;
import com.talvabex.travipay.map.PoiInfoDialog_MembersInjector;
import com.talvabex.travipay.map.PoiInfoProgressDialog;
import com.talvabex.travipay.map.PoiInfoProgressDialog_MembersInjector;
import com.talvabex.travipay.map.PoiManager;
import com.talvabex.travipay.map.PoiManager_Factory;
import com.talvabex.travipay.map.PoiManager_MembersInjector;
import com.talvabex.travipay.map.dialogs.OpenPremiumProgressDialog;
import com.talvabex.travipay.map.dialogs.OpenPremiumProgressDialog_MembersInjector;
import com.talvabex.travipay.map.managers.AddressSearchProvider;
import com.talvabex.travipay.map.managers.AddressSearchProvider_Factory;
import com.talvabex.travipay.map.managers.MapDebugOptions;
import com.talvabex.travipay.map.managers.MapDebugOptions_Factory;
import com.talvabex.travipay.map.managers.MapDebugOptions_MembersInjector;
import com.talvabex.travipay.map.managers.MapPaddingManager;
import com.talvabex.travipay.map.managers.MapPaddingManager_Factory;
import com.talvabex.travipay.map.managers.MapPaddingManager_MembersInjector;
import com.talvabex.travipay.map.menu.MainMenuView;
import com.talvabex.travipay.map.menu.MainMenuView_MembersInjector;
import com.talvabex.travipay.map.menu.MapFilterView;
import com.talvabex.travipay.map.menu.MapFilterView_MembersInjector;
import com.talvabex.travipay.map.park.ActiveParkingView;
import com.talvabex.travipay.map.park.ActiveParkingView_MembersInjector;
import com.talvabex.travipay.map.park.ClosestPoiProgressDialog;
import com.talvabex.travipay.map.park.ClosestPoiProgressDialog_MembersInjector;
import com.talvabex.travipay.map.park.CurrentParkingView;
import com.talvabex.travipay.map.park.CurrentParkingView_MembersInjector;
import com.talvabex.travipay.map.park.FindMyCarManager;
import com.talvabex.travipay.map.park.FindMyCarManager_Factory;
import com.talvabex.travipay.map.park.FindMyCarManager_MembersInjector;
import com.talvabex.travipay.map.park.ParkListView;
import com.talvabex.travipay.map.park.ParkListView_MembersInjector;
import com.talvabex.travipay.map.park.ParkScreenPresenter;
import com.talvabex.travipay.map.park.ParkScreenPresenter_Factory;
import com.talvabex.travipay.map.park.ParkScreenPresenter_MembersInjector;
import com.talvabex.travipay.map.park.ParkScreenView;
import com.talvabex.travipay.map.park.ParkScreenView_MembersInjector;
import com.talvabex.travipay.map.park.PoiBottomSheet;
import com.talvabex.travipay.map.park.PoiBottomSheet_MembersInjector;
import com.talvabex.travipay.map.park.PoiLoadIndicatorWidget;
import com.talvabex.travipay.map.park.PoiLoadIndicatorWidget_MembersInjector;
import com.talvabex.travipay.map.park.PoiSmartDialog;
import com.talvabex.travipay.map.park.PoiSmartDialog_MembersInjector;
import com.talvabex.travipay.map.ptrans.PublicTransManager;
import com.talvabex.travipay.map.ptrans.PublicTransManager_Factory;
import com.talvabex.travipay.map.ptrans.PublicTransManager_MembersInjector;
import com.talvabex.travipay.map.ptrans.PublicTransPresenter;
import com.talvabex.travipay.map.ptrans.PublicTransPresenter_Factory;
import com.talvabex.travipay.map.ptrans.PublicTransPresenter_MembersInjector;
import com.talvabex.travipay.map.ptrans.PublicTransScreenView;
import com.talvabex.travipay.map.ptrans.PublicTransScreenView_MembersInjector;
import com.talvabex.travipay.map.ptrans.PublicTransSmartActionDialog;
import com.talvabex.travipay.map.ptrans.PublicTransSmartActionDialog_MembersInjector;
import com.talvabex.travipay.map.screen.MapScreenPresenter;
import com.talvabex.travipay.map.screen.MapScreenPresenter_Factory;
import com.talvabex.travipay.map.screen.MapScreenPresenter_MembersInjector;
import com.talvabex.travipay.map.screen.MapScreenView;
import com.talvabex.travipay.map.screen.MapScreenView_MembersInjector;
import com.talvabex.travipay.map.taxi.HouseNumberDialog;
import com.talvabex.travipay.map.taxi.HouseNumberDialog_MembersInjector;
import com.talvabex.travipay.map.taxi.TaxiManager;
import com.talvabex.travipay.map.taxi.TaxiManager_Factory;
import com.talvabex.travipay.map.taxi.TaxiManager_MembersInjector;
import com.talvabex.travipay.map.taxi.TaxiScreenPresenter;
import com.talvabex.travipay.map.taxi.TaxiScreenPresenter_Factory;
import com.talvabex.travipay.map.taxi.TaxiScreenPresenter_MembersInjector;
import com.talvabex.travipay.map.taxi.TaxiScreenView;
import com.talvabex.travipay.map.taxi.TaxiScreenView_MembersInjector;
import com.talvabex.travipay.map.taxi.TaxiSmartActionDialog;
import com.talvabex.travipay.map.taxi.TaxiSmartActionDialog_MembersInjector;
import com.talvabex.travipay.map.ui.FindMyCarDialogBottomSheet;
import com.talvabex.travipay.map.ui.FindMyCarDialogBottomSheet_MembersInjector;
import com.talvabex.travipay.providers.ProfileProvider;
import com.talvabex.travipay.providers.TravipayProvider;
import com.talvabex.travipay.widgets.FabDrawerView;
import com.talvabex.travipay.widgets.FabDrawerView_MembersInjector;
import com.talvabex.travipay.widgets.NavigationBarView;
import com.talvabex.travipay.widgets.NavigationBarView_MembersInjector;
import com.talvabex.travipay.widgets.SearchLocationDialogV2;
import com.talvabex.travipay.widgets.SearchLocationDialogV2_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private. All fields are
 * providers rather than objects, so constructing the component builds none of the map objects
 * themselves.
 */
@SuppressWarnings("unused")
public final class DaggerMapDaggerComponent implements MapDaggerComponent {
  /**
   * Wrapped in DoubleCheck at the outer level, so one AddressSearchProvider serves
   * provideLocationSearchProvider and every MapActivityComponentImpl made from this component. The
   * managers and presenters cached in the inner component are not shared this way; each inner
   * component has its own. Its factory takes no arguments, so nothing from AppComponent feeds it.
   */
  private Provider<AddressSearchProvider> addressSearchProvider;

  /**
   * This field and the following provider fields through profileProvider are adapters over
   * AppComponent accessors and cache nothing themselves. Whether repeated get() calls return the
   * same object is decided entirely by AppComponent.
   */
  private Provider<CurrentLocationProvider> provideCurrentLocationProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<TravipayProvider> provideTravipayProvider;

  private Provider<TraviPayService> provideTraviPayServiceProvider;

  private Provider<ActivationProvider> provideActivationProvider;

  private Provider<GarageService> provideGarageServiceProvider;

  private Provider<ServerSettingsManager> providesServerSettingsManagerProvider;

  private Provider<ProfileProvider> profileProvider;

  /**
   * Reached only through Builder.build(), which has already rejected a missing AppComponent.
   */
  private DaggerMapDaggerComponent(Builder builder) {
    // Evaluated only when the JVM runs with assertions enabled; build() passes its own non-null
    // Builder here.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The returned Builder needs appComponent(...) called on it before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only stores providers and constructs no map objects, because DoubleCheck and the adapter
   * classes defer all work to the first get(). Every adapter captures the same
   * builder.appComponent, which build() guarantees is non-null, so later get() calls go straight
   * to that AppComponent.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory result using double-checked locking, so concurrent first
    // calls still end up with one instance.
    this.addressSearchProvider =
        DoubleCheck.provider(AddressSearchProvider_Factory.create());

    this.provideCurrentLocationProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentCurrentLocationProvider(builder.appComponent);

    this.provideSessionManagerProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentSessionManagerProvider(builder.appComponent);

    this.locationManagerProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentLocationManagerProvider(builder.appComponent);

    this.provideApplicationProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentApplicationProvider(builder.appComponent);

    this.provideTravipayProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentTravipayProvider(builder.appComponent);

    this.provideTraviPayServiceProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentTraviPayServiceProvider(builder.appComponent);

    this.provideActivationProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentActivationProvider(builder.appComponent);

    this.provideGarageServiceProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentGarageServiceProvider(builder.appComponent);

    this.providesServerSettingsManagerProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentServerSettingsManagerProvider(builder.appComponent);

    this.profileProvider =
        new com.talvabex.travipay.map.di.DaggerMapDaggerComponent
        .AppComponentProfileProvider(builder.appComponent);
  }

  /**
   * The first call constructs the AddressSearchProvider. Later calls return that same object, as
   * do the inner components that list addressSearchProvider in their injectors.
   */
  @Override
  public AddressSearchProvider provideLocationSearchProvider() {
    return addressSearchProvider.get();
  }

  /**
   * Each call builds a fresh inner component with its own caches. Two calls therefore yield
   * separate MapController, presenter and manager instances, while both still share this
   * component's AddressSearchProvider and AppComponent. A null module makes the inner constructor
   * throw NullPointerException.
   */
  @Override
  public MapActivityComponent mapActivityComponent(MapActivityModule mapModule) {
    return new MapActivityComponentImpl(mapModule);
  }

  /**
   * Holds the one required dependency. It can be used for several build() calls, and each call
   * produces a separate component with its own AddressSearchProvider cache over the same
   * AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public MapDaggerComponent build() {
      // Checked here rather than in the setter, because the setter may never be called. The
      // message names AppComponent's canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapDaggerComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException. A later build() failure can therefore only
      // mean the setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * An inner, non-static class, so it reads the outer component's provider fields directly. That
   * is how the cached AddressSearchProvider and the AppComponent adapters reach activity-level
   * injectors. Its fields come in two kinds. Objects this component constructs get a
   * MembersInjector paired with a cached Provider. Objects created elsewhere and handed to inject,
   * such as views, dialogs and the activity, get only a MembersInjector.
   */
  private final class MapActivityComponentImpl implements MapActivityComponent {
    /**
     * The source for the activity and controller providers; it is non-null once the constructor
     * returns.
     */
    private final MapActivityModule mapActivityModule;

    /**
     * Cached, so every consumer within this component receives the object the module returns on
     * first request.
     */
    private Provider<MapActivity> providesMapActivityProvider;

    /**
     * MapController is listed by many injectors below. The DoubleCheck wrapper makes the module's
     * provider method run at most once per inner component.
     */
    private Provider<MapController> providesMapControllerProvider;

    /**
     * Passed to FindMyCarManager_Factory, which applies it to the instance it constructs; the
     * Provider below then keeps that single instance.
     */
    private MembersInjector<FindMyCarManager> findMyCarManagerMembersInjector;

    private Provider<FindMyCarManager> findMyCarManagerProvider;

    private MembersInjector<ClosestPoiManager> closestPoiManagerMembersInjector;

    private Provider<ClosestPoiManager> closestPoiManagerProvider;

    private MembersInjector<ParkScreenPresenter> parkScreenPresenterMembersInjector;

    private Provider<ParkScreenPresenter> parkScreenPresenterProvider;

    private MembersInjector<ParkManager> parkManagerMembersInjector;

    private Provider<ParkManager> parkManagerProvider;

    private MembersInjector<PoiManager> poiManagerMembersInjector;

    private Provider<PoiManager> poiManagerProvider;

    private MembersInjector<MapScreenPresenter> mapScreenPresenterMembersInjector;

    private Provider<MapScreenPresenter> mapScreenPresenterProvider;

    private MembersInjector<MapActivity> mapActivityMembersInjector;

    /**
     * These types have an injector but no Provider, because the component never constructs them;
     * it only fills their fields through inject.
     */
    private MembersInjector<MapScreenView> mapScreenViewMembersInjector;

    private MembersInjector<MapPaddingManager> mapPaddingManagerMembersInjector;

    /**
     * One MapPaddingManager per inner component, shared by the park, public transport and taxi
     * screen views.
     */
    private Provider<MapPaddingManager> mapPaddingManagerProvider;

    private MembersInjector<ParkScreenView> parkScreenViewMembersInjector;

    private MembersInjector<ClosestPoiProgressDialog> closestPoiProgressDialogMembersInjector;

    private MembersInjector<FindMyCarSmartDialog> findMyCarSmartDialogMembersInjector;

    private MembersInjector<PoiSmartDialog> poiSmartDialogMembersInjector;

    private MembersInjector<ParkListView> parkListViewMembersInjector;

    private MembersInjector<ActiveParkingView> activeParkingViewMembersInjector;

    private MembersInjector<CurrentParkingView> currentParkingViewMembersInjector;

    private MembersInjector<PublicTransPresenter> publicTransPresenterMembersInjector;

    private Provider<PublicTransPresenter> publicTransPresenterProvider;

    private MembersInjector<PublicTransManager> publicTransManagerMembersInjector;

    private Provider<PublicTransManager> publicTransManagerProvider;

    private MembersInjector<PublicTransScreenView> publicTransScreenViewMembersInjector;

    private MembersInjector<PublicTransSmartActionDialog> publicTransSmartActionDialogMembersInjector;

    private MembersInjector<TaxiScreenPresenter> taxiScreenPresenterMembersInjector;

    private Provider<TaxiScreenPresenter> taxiScreenPresenterProvider;

    private MembersInjector<TaxiManager> taxiManagerMembersInjector;

    private Provider<TaxiManager> taxiManagerProvider;

    private MembersInjector<TaxiScreenView> taxiScreenViewMembersInjector;

    private MembersInjector<TaxiSmartActionDialog> taxiSmartActionDialogMembersInjector;

    private MembersInjector<HouseNumberDialog> houseNumberDialogMembersInjector;

    private MembersInjector<MapDebugOptions> mapDebugOptionsMembersInjector;

    /**
     * Consumed only by MapFilterView's injector.
     */
    private Provider<MapDebugOptions> mapDebugOptionsProvider;

    private MembersInjector<MapFilterView> mapFilterViewMembersInjector;

    private MembersInjector<MainMenuView> mainMenuViewMembersInjector;

    private MembersInjector<PoiInfoProgressDialog> poiInfoProgressDialogMembersInjector;

    private MembersInjector<PoiInfoDialog> poiInfoDialogMembersInjector;

    private MembersInjector<GarageStatusInfoProgressDialog>
        garageStatusInfoProgressDialogMembersInjector;

    private MembersInjector<NavigationBarView> navigationBarViewMembersInjector;

    private MembersInjector<SearchLocationDialogV2> searchLocationDialogV2MembersInjector;

    private MembersInjector<FabDrawerView> fabDrawerViewMembersInjector;

    private MembersInjector<PoiLoadIndicatorWidget> poiLoadIndicatorWidgetMembersInjector;

    private MembersInjector<PoiBottomSheet> poiBottomSheetMembersInjector;

    private MembersInjector<OpenPremiumProgressDialog> openPremiumProgressDialogMembersInjector;

    private MembersInjector<FindMyCarDialogBottomSheet> findMyCarDialogBottomSheetMembersInjector;

    /**
     * A null module fails with NullPointerException before any provider is wired.
     */
    private MapActivityComponentImpl(MapActivityModule mapActivityModule) {
      this.mapActivityModule = Preconditions.checkNotNull(mapActivityModule);
      // Must run after the module field is set, because the first two factories in initialize
      // capture it.
      initialize();
    }

    /**
     * Order matters. Each create(...) call reads the provider fields as they stand at that moment,
     * so a provider must be assigned before any injector that lists it. For example, moving the
     * ParkScreenPresenter provider below the PoiManager injector would hand that injector a null
     * provider. Nothing is constructed here; objects appear on the first get() or inject.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

      // The module's provider methods run lazily, and at most once per inner component, because of
      // the DoubleCheck wrapper.
      this.providesMapActivityProvider =
          DoubleCheck.provider(MapActivityModule_ProvidesMapActivityFactory.create(mapActivityModule));

      this.providesMapControllerProvider =
          DoubleCheck.provider(MapActivityModule_ProvidesMapControllerFactory.create(mapActivityModule));

      // FindMyCarManager depends only on the module-provided activity and controller, so it can be
      // wired first.
      this.findMyCarManagerMembersInjector =
          FindMyCarManager_MembersInjector.create(
              providesMapActivityProvider, providesMapControllerProvider);

      // The factory constructs the manager and then runs the injector on it. DoubleCheck keeps
      // that instance for the lifetime of this inner component.
      this.findMyCarManagerProvider =
          DoubleCheck.provider(FindMyCarManager_Factory.create(findMyCarManagerMembersInjector));

      // Mixes module-scoped values with AppComponent adapters. The adapters query AppComponent
      // each time the injector runs, and with the cache below that happens once per inner
      // component.
      this.closestPoiManagerMembersInjector =
          ClosestPoiManager_MembersInjector.create(
              provideApplicationProvider,
              providesMapControllerProvider,
              provideTraviPayServiceProvider,
              providesMapActivityProvider,
              provideCurrentLocationProvider);

      this.closestPoiManagerProvider =
          DoubleCheck.provider(ClosestPoiManager_Factory.create(closestPoiManagerMembersInjector));

      // Lists the two managers wired just above, which is why they come first.
      // addressSearchProvider here is the outer component's field, so presenters in separate inner
      // components share one AddressSearchProvider.
      this.parkScreenPresenterMembersInjector =
          ParkScreenPresenter_MembersInjector.create(
              provideApplicationProvider,
              provideCurrentLocationProvider,
              addressSearchProvider,
              providesMapControllerProvider,
              provideTravipayProvider,
              findMyCarManagerProvider,
              closestPoiManagerProvider,
              providesMapActivityProvider);

      this.parkScreenPresenterProvider =
          DoubleCheck.provider(ParkScreenPresenter_Factory.create(parkScreenPresenterMembersInjector));

      // The only injector that uses the activation provider; it also takes GarageService from
      // AppComponent.
      this.parkManagerMembersInjector =
          ParkManager_MembersInjector.create(
              provideActivationProvider,
              providesMapActivityProvider,
              provideGarageServiceProvider,
              providesMapControllerProvider,
              provideCurrentLocationProvider);

      this.parkManagerProvider =
          DoubleCheck.provider(ParkManager_Factory.create(parkManagerMembersInjector));

      // Needs both the ParkScreenPresenter and ParkManager providers, so it is placed after both.
      this.poiManagerMembersInjector =
          PoiManager_MembersInjector.create(
              provideApplicationProvider,
              parkScreenPresenterProvider,
              providesMapControllerProvider,
              parkManagerProvider,
              provideTravipayProvider,
              provideCurrentLocationProvider);

      // Unlike the other factories here, this one also receives the Application provider.
      // PoiManager's construction therefore takes the Application, separately from the injected
      // fields.
      this.poiManagerProvider =
          DoubleCheck.provider(
              PoiManager_Factory.create(
                  poiManagerMembersInjector, provideApplicationProvider));

      // Sits deepest in the chain. Through PoiManager it depends on ParkScreenPresenter and
      // ParkManager, and beneath those on FindMyCarManager and ClosestPoiManager.
      this.mapScreenPresenterMembersInjector =
          MapScreenPresenter_MembersInjector.create(
              provideSessionManagerProvider,
              locationManagerProvider,
              providesMapControllerProvider,
              providesMapActivityProvider,
              poiManagerProvider,
              providesServerSettingsManagerProvider);

      this.mapScreenPresenterProvider =
          DoubleCheck.provider(MapScreenPresenter_Factory.create(mapScreenPresenterMembersInjector));

      // Wired after every presenter and manager it lists. All of them are lazy, so the objects
      // they return are built no earlier than the first time this injector or another consumer
      // asks for them.
      this.mapActivityMembersInjector =
          MapActivity_MembersInjector.create(
              provideCurrentLocationProvider,
              findMyCarManagerProvider,
              mapScreenPresenterProvider,
              parkScreenPresenterProvider,
              addressSearchProvider,
              parkManagerProvider,
              providesMapControllerProvider);

      this.mapScreenViewMembersInjector =
          MapScreenView_MembersInjector.create(
              providesMapActivityProvider,
              mapScreenPresenterProvider,
              parkScreenPresenterProvider,
              providesMapControllerProvider);

      this.mapPaddingManagerMembersInjector =
          MapPaddingManager_MembersInjector.create(providesMapControllerProvider);

      this.mapPaddingManagerProvider =
          DoubleCheck.provider(MapPaddingManager_Factory.create(mapPaddingManagerMembersInjector));

      // Placed after MapPaddingManager because it is the first consumer of that provider.
      this.parkScreenViewMembersInjector =
          ParkScreenView_MembersInjector.create(
              parkScreenPresenterProvider,
              providesMapActivityProvider,
              mapScreenPresenterProvider,
              providesMapControllerProvider,
              poiManagerProvider,
              parkManagerProvider,
              mapPaddingManagerProvider);

      this.closestPoiProgressDialogMembersInjector =
          ClosestPoiProgressDialog_MembersInjector.create(
              provideTravipayProvider,
              closestPoiManagerProvider,
              providesMapControllerProvider,
              parkScreenPresenterProvider);

      // Gets the same FindMyCarManager instance that MapActivity and ParkScreenPresenter receive
      // within this component.
      this.findMyCarSmartDialogMembersInjector =
          FindMyCarSmartDialog_MembersInjector.create(findMyCarManagerProvider);

      this.poiSmartDialogMembersInjector =
          PoiSmartDialog_MembersInjector.create(
              findMyCarManagerProvider, parkManagerProvider, parkScreenPresenterProvider);

      this.parkListViewMembersInjector =
          ParkListView_MembersInjector.create(
              parkScreenPresenterProvider,
              mapScreenPresenterProvider,
              poiManagerProvider,
              providesMapControllerProvider,
              parkManagerProvider,
              provideCurrentLocationProvider);

      this.activeParkingViewMembersInjector =
          ActiveParkingView_MembersInjector.create(
              providesMapControllerProvider,
              parkManagerProvider,
              parkScreenPresenterProvider,
              poiManagerProvider);

      this.currentParkingViewMembersInjector =
          CurrentParkingView_MembersInjector.create(
              poiManagerProvider, parkManagerProvider, providesMapControllerProvider);

      // The public transport branch starts here. Its screen view lists no park provider directly;
      // it reaches that chain only through the shared MapScreenPresenter.
      this.publicTransPresenterMembersInjector =
          PublicTransPresenter_MembersInjector.create(addressSearchProvider);

      this.publicTransPresenterProvider =
          DoubleCheck.provider(PublicTransPresenter_Factory.create(publicTransPresenterMembersInjector));

      // Wired after the presenter it injects. Both are cached, so the screen view and the action
      // dialog see the same presenter and manager pair.
      this.publicTransManagerMembersInjector =
          PublicTransManager_MembersInjector.create(
              providesMapActivityProvider,
              providesMapControllerProvider,
              publicTransPresenterProvider);

      this.publicTransManagerProvider =
          DoubleCheck.provider(PublicTransManager_Factory.create(publicTransManagerMembersInjector));

      this.publicTransScreenViewMembersInjector =
          PublicTransScreenView_MembersInjector.create(
              publicTransPresenterProvider,
              publicTransManagerProvider,
              mapPaddingManagerProvider,
              mapScreenPresenterProvider,
              providesMapControllerProvider,
              provideCurrentLocationProvider);

      this.publicTransSmartActionDialogMembersInjector =
          PublicTransSmartActionDialog_MembersInjector.create(publicTransPresenterProvider);

      // The taxi branch follows the same shape: the presenter first, then a manager that injects
      // it, then views and dialogs that share the cached presenter.
      this.taxiScreenPresenterMembersInjector =
          TaxiScreenPresenter_MembersInjector.create(
              provideCurrentLocationProvider, addressSearchProvider);

      this.taxiScreenPresenterProvider =
          DoubleCheck.provider(TaxiScreenPresenter_Factory.create(taxiScreenPresenterMembersInjector));

      this.taxiManagerMembersInjector =
          TaxiManager_MembersInjector.create(
              providesMapActivityProvider,
              providesMapControllerProvider,
              taxiScreenPresenterProvider);

      this.taxiManagerProvider =
          DoubleCheck.provider(TaxiManager_Factory.create(taxiManagerMembersInjector));

      this.taxiScreenViewMembersInjector =
          TaxiScreenView_MembersInjector.create(
              taxiScreenPresenterProvider,
              taxiManagerProvider,
              mapPaddingManagerProvider,
              mapScreenPresenterProvider);

      this.taxiSmartActionDialogMembersInjector =
          TaxiSmartActionDialog_MembersInjector.create(taxiScreenPresenterProvider);

      // HouseNumberDialog gets the same TaxiScreenPresenter as TaxiScreenView,
      // TaxiSmartActionDialog and TaxiManager.
      this.houseNumberDialogMembersInjector =
          HouseNumberDialog_MembersInjector.create(taxiScreenPresenterProvider);

      // Lists ParkManager and MapScreenPresenter, so it must follow both of them.
      this.mapDebugOptionsMembersInjector =
          MapDebugOptions_MembersInjector.create(
              providesMapActivityProvider,
              providesMapControllerProvider,
              parkManagerProvider,
              mapScreenPresenterProvider);

      this.mapDebugOptionsProvider =
          DoubleCheck.provider(MapDebugOptions_Factory.create(mapDebugOptionsMembersInjector));

      // The filter view is the only consumer of the cached MapDebugOptions.
      this.mapFilterViewMembersInjector =
          MapFilterView_MembersInjector.create(
              parkManagerProvider, providesMapControllerProvider, mapDebugOptionsProvider);

      this.mainMenuViewMembersInjector =
          MainMenuView_MembersInjector.create(
              mapScreenPresenterProvider, providesMapActivityProvider);

      // Both POI info dialogs share the cached ParkManager; this progress variant also takes
      // TravipayProvider from AppComponent.
      this.poiInfoProgressDialogMembersInjector =
          PoiInfoProgressDialog_MembersInjector.create(parkManagerProvider, provideTravipayProvider);

      this.poiInfoDialogMembersInjector =
          PoiInfoDialog_MembersInjector.create(parkManagerProvider, providesMapActivityProvider);

      // Takes only an AppComponent adapter, so this dialog's dependency is fetched from
      // AppComponent at injection time rather than cached per inner component.
      this.garageStatusInfoProgressDialogMembersInjector =
          GarageStatusInfoProgressDialog_MembersInjector.create(provideGarageServiceProvider);

      this.navigationBarViewMembersInjector =
          NavigationBarView_MembersInjector.create(mapScreenPresenterProvider);

      // Uses the outer component's AddressSearchProvider, so search dialogs under different inner
      // components share one instance.
      this.searchLocationDialogV2MembersInjector =
          SearchLocationDialogV2_MembersInjector.create(addressSearchProvider);

      this.fabDrawerViewMembersInjector =
          FabDrawerView_MembersInjector.create(
              parkScreenPresenterProvider, mapScreenPresenterProvider);

      this.poiLoadIndicatorWidgetMembersInjector =
          PoiLoadIndicatorWidget_MembersInjector.create(
              poiManagerProvider, providesMapControllerProvider);

      this.poiBottomSheetMembersInjector =
          PoiBottomSheet_MembersInjector.create(parkScreenPresenterProvider, parkManagerProvider);

      // The only injector that uses profileProvider. It combines two AppComponent adapters with
      // the cached activity.
      this.openPremiumProgressDialogMembersInjector =
          OpenPremiumProgressDialog_MembersInjector.create(
              profileProvider, providesMapActivityProvider, provideSessionManagerProvider);

      // The last assignment; no other injector depends on it.
      this.findMyCarDialogBottomSheetMembersInjector =
          FindMyCarDialogBottomSheet_MembersInjector.create(mapScreenPresenterProvider);
    }

    /**
     * Fills the fields of an existing MapActivity. Each cached provider it uses returns the same
     * object that views and dialogs injected through this component receive.
     */
    @Override
    public void inject(MapActivity target) {
      mapActivityMembersInjector.injectMembers(target);
    }

    /**
     * The view gets the same MapScreenPresenter and ParkScreenPresenter instances as the activity.
     */
    @Override
    public void inject(MapScreenView target) {
      mapScreenViewMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ParkScreenView target) {
      parkScreenViewMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ClosestPoiProgressDialog target) {
      closestPoiProgressDialogMembersInjector.injectMembers(target);
    }

    /**
     * Any number of dialogs injected here share one FindMyCarManager. Injecting the same dialog
     * again sets its fields to those same cached objects.
     */
    @Override
    public void inject(FindMyCarSmartDialog findMyCarSmartDialog) {
      findMyCarSmartDialogMembersInjector.injectMembers(findMyCarSmartDialog);
    }

    @Override
    public void inject(PoiSmartDialog poiSmartDialog) {
      poiSmartDialogMembersInjector.injectMembers(poiSmartDialog);
    }

    @Override
    public void inject(ParkListView parkListView) {
      parkListViewMembersInjector.injectMembers(parkListView);
    }

    @Override
    public void inject(ActiveParkingView activeParkingView) {
      activeParkingViewMembersInjector.injectMembers(activeParkingView);
    }

    @Override
    public void inject(CurrentParkingView currentParkingView) {
      currentParkingViewMembersInjector.injectMembers(currentParkingView);
    }

    /**
     * Applies the public transport screen's dependencies; its presenter and manager are built on
     * first request if nothing earlier needed them.
     */
    @Override
    public void inject(PublicTransScreenView ptransScreenView) {
      publicTransScreenViewMembersInjector.injectMembers(ptransScreenView);
    }

    @Override
    public void inject(PublicTransSmartActionDialog publicTransSmartActionDialog) {
      publicTransSmartActionDialogMembersInjector.injectMembers(publicTransSmartActionDialog);
    }

    @Override
    public void inject(TaxiScreenView taxiScreenView) {
      taxiScreenViewMembersInjector.injectMembers(taxiScreenView);
    }

    @Override
    public void inject(TaxiSmartActionDialog taxiSmartActionDialog) {
      taxiSmartActionDialogMembersInjector.injectMembers(taxiSmartActionDialog);
    }

    @Override
    public void inject(HouseNumberDialog houseNumberDialog) {
      houseNumberDialogMembersInjector.injectMembers(houseNumberDialog);
    }

    @Override
    public void inject(MapFilterView mapFilterView) {
      mapFilterViewMembersInjector.injectMembers(mapFilterView);
    }

    @Override
    public void inject(MainMenuView mySlidingMenuLayout) {
      mainMenuViewMembersInjector.injectMembers(mySlidingMenuLayout);
    }

    @Override
    public void inject(PoiInfoProgressDialog poiInfoProgressDialog) {
      poiInfoProgressDialogMembersInjector.injectMembers(poiInfoProgressDialog);
    }

    @Override
    public void inject(PoiInfoDialog poiInfoDialog) {
      poiInfoDialogMembersInjector.injectMembers(poiInfoDialog);
    }

    /**
     * Each call reaches AppComponent.provideGarageService() through the adapter, so whether
     * dialogs share one GarageService is up to AppComponent.
     */
    @Override
    public void inject(GarageStatusInfoProgressDialog garageStatusInfoProgressDialog) {
      garageStatusInfoProgressDialogMembersInjector.injectMembers(garageStatusInfoProgressDialog);
    }

    @Override
    public void inject(NavigationBarView navigationBarView) {
      navigationBarViewMembersInjector.injectMembers(navigationBarView);
    }

    @Override
    public void inject(SearchLocationDialogV2 searchLocationDialogV2) {
      searchLocationDialogV2MembersInjector.injectMembers(searchLocationDialogV2);
    }

    @Override
    public void inject(FabDrawerView fabDrawer) {
      fabDrawerViewMembersInjector.injectMembers(fabDrawer);
    }

    @Override
    public void inject(PoiLoadIndicatorWidget poiLoadIndicatorWidget) {
      poiLoadIndicatorWidgetMembersInjector.injectMembers(poiLoadIndicatorWidget);
    }

    @Override
    public void inject(PoiBottomSheet poiBottomSheet) {
      poiBottomSheetMembersInjector.injectMembers(poiBottomSheet);
    }

    /**
     * The session and profile are fetched from AppComponent on each call, while the activity is
     * the cached module value.
     */
    @Override
    public void inject(OpenPremiumProgressDialog openPremiumProgressDialog) {
      openPremiumProgressDialogMembersInjector.injectMembers(openPremiumProgressDialog);
    }

    /**
     * Receives the same MapScreenPresenter as the activity, views and menus injected through this
     * component.
     */
    @Override
    public void inject(FindMyCarDialogBottomSheet findMyCarDialogBottomSheet) {
      findMyCarDialogBottomSheetMembersInjector.injectMembers(findMyCarDialogBottomSheet);
    }
  }

  /**
   * Adapts one AppComponent accessor to a javax.inject.Provider so it can be passed to factories
   * and injectors. get() calls the accessor every time and caches nothing.
   */
  private static class AppComponentCurrentLocationProvider
      implements Provider<CurrentLocationProvider> {
    private final AppComponent appComponent;

    AppComponentCurrentLocationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CurrentLocationProvider get() {
      // If AppComponent returns null, this throws NullPointerException with the message below, so
      // consumers of this adapter never receive null.
      return Preconditions.checkNotNull(
          appComponent.provideCurrentLocationProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape over provideSessionManager(); used by the MapScreenPresenter and
   * OpenPremiumProgressDialog injectors.
   */
  private static class AppComponentSessionManagerProvider implements Provider<SessionManager> {
    private final AppComponent appComponent;

    AppComponentSessionManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          appComponent.provideSessionManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over locationManager(); only the MapScreenPresenter injector uses it.
   */
  private static class AppComponentLocationManagerProvider
      implements Provider<LocationManager> {
    private final AppComponent appComponent;

    AppComponentLocationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationManager get() {
      return Preconditions.checkNotNull(
          appComponent.locationManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over provideApplication(). It feeds the ClosestPoiManager, ParkScreenPresenter and
   * PoiManager injectors, and PoiManager's factory as well.
   */
  private static class AppComponentApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    AppComponentApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.provideApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over provideTravipayProvider(). It feeds ParkScreenPresenter, PoiManager,
   * ClosestPoiProgressDialog and PoiInfoProgressDialog.
   */
  private static class AppComponentTravipayProvider implements Provider<TravipayProvider> {
    private final AppComponent appComponent;

    AppComponentTravipayProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TravipayProvider get() {
      return Preconditions.checkNotNull(
          appComponent.provideTravipayProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over provideTraviPayService(); only ClosestPoiManager's injector uses it.
   */
  private static class AppComponentTraviPayServiceProvider
      implements Provider<TraviPayService> {
    private final AppComponent appComponent;

    AppComponentTraviPayServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TraviPayService get() {
      return Preconditions.checkNotNull(
          appComponent.provideTraviPayService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over provideActivationProvider(); only ParkManager's injector uses it.
   */
  private static class AppComponentActivationProvider implements Provider<ActivationProvider> {
    private final AppComponent appComponent;

    AppComponentActivationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivationProvider get() {
      return Preconditions.checkNotNull(
          appComponent.provideActivationProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over provideGarageService(); shared by ParkManager and GarageStatusInfoProgressDialog
   * injection.
   */
  private static class AppComponentGarageServiceProvider implements Provider<GarageService> {
    private final AppComponent appComponent;

    AppComponentGarageServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GarageService get() {
      return Preconditions.checkNotNull(
          appComponent.provideGarageService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over providesServerSettingsManager(); only MapScreenPresenter's injector uses it.
   */
  private static class AppComponentServerSettingsManagerProvider
      implements Provider<ServerSettingsManager> {
    private final AppComponent appComponent;

    AppComponentServerSettingsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServerSettingsManager get() {
      return Preconditions.checkNotNull(
          appComponent.providesServerSettingsManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter over profileProvider(); only OpenPremiumProgressDialog's injector uses it.
   */
  private static class AppComponentProfileProvider implements Provider<ProfileProvider> {
    private final AppComponent appComponent;

    AppComponentProfileProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ProfileProvider get() {
      return Preconditions.checkNotNull(
          appComponent.profileProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
