/*
 * Builds the park-payment dependency graph from an OnStreetDataModule and an AppComponent, then
 * hands objects to the screens of that flow. The builder must receive both inputs before build(),
 * and the constructor then wires every provider once in initialize(). The member-injection methods
 * pull from those providers. viewModelsSubcomponent() returns a fresh inner object that creates
 * the three view models from the same shared providers and from direct AppComponent calls. The
 * repo and the analytics helper sit behind DoubleCheck, so this component shares one of each,
 * while every AppComponent-backed value is fetched anew on each request and null-checked.
 */
package com.talvabex.app.travipay.park_payment.di;

import com.talvabex.app.di.AppComponent;
import com.talvabex.app.travipay.park_payment.LicensePlateSelectionBottomSheet;
import com.talvabex.app.travipay.park_payment.LicensePlateSelectionBottomSheet_MembersInjector;
import com.talvabex.app.travipay.park_payment.OnStreetDataRepo;
import com.talvabex.app.travipay.park_payment.ParkPayActivity;
import com.talvabex.app.travipay.park_payment.ParkPayActivity_MembersInjector;
import com.talvabex.app.travipay.park_payment.ParkPaymentAnalyticsHelper;
import com.talvabex.app.travipay.park_payment.ParkPaymentViewModel;
import com.talvabex.app.travipay.park_payment.ParkPaymentViewModel_Factory;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceConfirmFragment;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceInitFragment;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceSCAFragment;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceSCAFragment_MembersInjector;
import com.talvabex.app.travipay.park_payment.ui.InAdvanceViewModel;
import com.talvabex.app.travipay.park_payment.ui.ParkPayView;
import com.talvabex.app.travipay.park_payment.ui.ParkingDiscConfirmFragment;
import com.talvabex.app.travipay.park_payment.ui.ParkingDiscInitFragment;
import com.talvabex.app.travipay.park_payment.ui.StartStopFragment;
import com.talvabex.app.travipay.park_payment.ui.StartStopViewModel;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.session.BannerManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.token.TokenManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ParkPayComponent; an instance can only be made through Builder because the
 * constructor is private.
 */
public final class DaggerParkPayComponent implements ParkPayComponent {
  /**
   * Caching provider: the first get() reads the module's repo, and later calls return that same
   * object for this component's lifetime.
   */
  private Provider<OnStreetDataRepo> provideDataRepoProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  private Provider<ParkPaymentAnalyticsHelper> provideParkPaymentAnalyticsHelperProvider;

  private Provider<TokenManager> tokenManagerProvider;

  private Provider<SessionManager> provideSessionManagerProvider;

  private Provider<AccountsProvider> accountsProvider;

  private Provider<LpnManager> lpnManagerProvider;

  /**
   * Kept for values fetched directly rather than through a Provider field, such as the profile
   * provider and most view-model arguments in the inner class.
   */
  private final AppComponent appComponent;

  private DaggerParkPayComponent(OnStreetDataModule onStreetDataModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(onStreetDataModuleParam, appComponentParam);
  }

  /**
   * Call onStreetDataModule() and appComponent() on the returned builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the Provider objects given to create() at that
   * moment. analyticsProvider, adjustParamsCacheProvider and provideDataRepoProvider must
   * therefore be assigned before the analytics-helper factory is created, or it would hold nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OnStreetDataModule onStreetDataModuleParam,
      final AppComponent appComponentParam) {
    this.analyticsProvider = new com_talvabex_app_di_AppComponent_analytics(appComponentParam);
    this.adjustParamsCacheProvider = new com_talvabex_app_di_AppComponent_adjustParamsCache(appComponentParam);
    // Wrapped in DoubleCheck so the @ActivityScope binding yields one repo per component.
    this.provideDataRepoProvider = DoubleCheck.provider(OnStreetDataModule_ProvideDataRepoFactory.create(onStreetDataModuleParam));
    // Also cached. Its inputs are only resolved on the first get(), so analytics and the Adjust
    // cache are read from the AppComponent at that time.
    this.provideParkPaymentAnalyticsHelperProvider = DoubleCheck.provider(OnStreetDataModule_ProvideParkPaymentAnalyticsHelperFactory.create(onStreetDataModuleParam, analyticsProvider, adjustParamsCacheProvider, provideDataRepoProvider));
    // The remaining four adapters feed only the ParkPaymentViewModel factory in the inner class.
    // They are not cached, so each get() asks the AppComponent again.
    this.tokenManagerProvider = new com_talvabex_app_di_AppComponent_tokenManager(appComponentParam);
    this.provideSessionManagerProvider = new com_talvabex_app_di_AppComponent_provideSessionManager(appComponentParam);
    this.accountsProvider = new com_talvabex_app_di_AppComponent_accountsProvider(appComponentParam);
    this.lpnManagerProvider = new com_talvabex_app_di_AppComponent_lpnManager(appComponentParam);
  }

  @Override
  public void inject(ParkPayActivity activity) {
    injectParkPayActivity(activity);
  }

  /**
   * These screens have no injectable members, so the overrides do nothing; they exist because the
   * interface declares them.
   */
  @Override
  public void inject(ParkPayView view) {
    // No member injection
  }

  @Override
  public void inject(ParkingDiscConfirmFragment fragment) {
    // No member injection
  }

  @Override
  public void inject(ParkingDiscInitFragment fragment) {
    // No member injection
  }

  @Override
  public void inject(InAdvanceInitFragment fragment) {
    // No member injection
  }

  @Override
  public void inject(InAdvanceConfirmFragment fragment) {
    // No member injection
  }

  @Override
  public void inject(StartStopFragment fragment) {
    // No member injection
  }

  @Override
  public void inject(InAdvanceSCAFragment fragment) {
    injectInAdvanceSCAFragment(fragment);
  }

  @Override
  public void inject(LicensePlateSelectionBottomSheet sheet) {
    injectLicensePlateSelectionBottomSheet(sheet);
  }

  /**
   * Returns a new subcomponent on every call, so the ParkPaymentViewModel cache lives per returned
   * object: two calls give two separate ParkPaymentViewModel instances.
   */
  @Override
  public OnStreetViewModelsSubcomponent viewModelsSubcomponent() {
    return new OnStreetViewModelsSubcomponentImpl();
  }

  private ParkPayActivity injectParkPayActivity(ParkPayActivity instance) {
    // Calling get() here may construct the analytics helper for the first time; later injections
    // and view models share that instance.
    ParkPayActivity_MembersInjector.injectAnalyticsHelper(instance, provideParkPaymentAnalyticsHelperProvider.get());
    return instance;
  }

  private InAdvanceSCAFragment injectInAdvanceSCAFragment(InAdvanceSCAFragment instance) {
    // The profile provider has no Provider field and is requested from the AppComponent on each
    // injection; a null result makes checkNotNullFromComponent throw NullPointerException.
    InAdvanceSCAFragment_MembersInjector.injectProfileProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.profileProvider()));
    return instance;
  }

  private LicensePlateSelectionBottomSheet injectLicensePlateSelectionBottomSheet(LicensePlateSelectionBottomSheet instance) {
    // Receives the same cached repo that the view models and the analytics helper use.
    LicensePlateSelectionBottomSheet_MembersInjector.injectDataRepo(instance, provideDataRepoProvider.get());
    return instance;
  }

  /**
   * Inner, non-static class so it can read the outer component's providers and appComponent; its
   * only cache is the one for ParkPaymentViewModel.
   */
  private final class OnStreetViewModelsSubcomponentImpl implements OnStreetViewModelsSubcomponent {
    private Provider<ParkPaymentViewModel> parkPaymentViewModelProvider;

    private OnStreetViewModelsSubcomponentImpl() {

      initialize();
    }

    /**
     * Builds a new BannerManager on each call, so every InAdvanceViewModel and StartStopViewModel
     * gets its own.
     */
    private BannerManager bannerManager() {
      return new BannerManager(Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.tokenManager()), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.provideSessionManager()));
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The factory receives Providers rather than values. They are resolved when get() first
      // runs, and DoubleCheck then returns that same view model for the life of this subcomponent.
      this.parkPaymentViewModelProvider = DoubleCheck.provider(ParkPaymentViewModel_Factory.create(DaggerParkPayComponent.this.provideDataRepoProvider, DaggerParkPayComponent.this.tokenManagerProvider, DaggerParkPayComponent.this.provideSessionManagerProvider, DaggerParkPayComponent.this.accountsProvider, DaggerParkPayComponent.this.lpnManagerProvider));
    }

    @Override
    public ParkPaymentViewModel parkPaymentViewModel() {
      return parkPaymentViewModelProvider.get();
    }

    @Override
    public InAdvanceViewModel inAdvanceViewModel() {
      // No caching: every call builds a new InAdvanceViewModel. It reuses the shared repo and
      // analytics helper but fetches each AppComponent dependency again, and any null from the
      // AppComponent throws before construction.
      return new InAdvanceViewModel(DaggerParkPayComponent.this.provideDataRepoProvider.get(), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.tokenManager()), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.parkingServiceProvider()), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.provideTravipayProvider()), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.remoteConfigManager()), bannerManager(), DaggerParkPayComponent.this.provideParkPaymentAnalyticsHelperProvider.get());
    }

    @Override
    public StartStopViewModel startStopViewModel() {
      // Like inAdvanceViewModel(), this builds a new StartStopViewModel per call. The argument
      // order must match its constructor, which takes the session manager and parking service in a
      // different order from InAdvanceViewModel.
      return new StartStopViewModel(DaggerParkPayComponent.this.provideDataRepoProvider.get(), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.parkingServiceProvider()), bannerManager(), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.reminderManager()), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.provideTravipayProvider()), DaggerParkPayComponent.this.provideParkPaymentAnalyticsHelperProvider.get(), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.currentLocationProvider()), Preconditions.checkNotNullFromComponent(DaggerParkPayComponent.this.appComponent.tokenManager()));
    }
  }

  /**
   * Both setters must be called before build(). Passing null to either throws at once, and
   * omitting one makes build() throw IllegalStateException naming the missing class.
   */
  public static final class Builder {
    private OnStreetDataModule onStreetDataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder onStreetDataModule(OnStreetDataModule onStreetDataModule) {
      this.onStreetDataModule = Preconditions.checkNotNull(onStreetDataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ParkPayComponent build() {
      Preconditions.checkBuilderRequirement(onStreetDataModule, OnStreetDataModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerParkPayComponent(onStreetDataModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent method into a Provider: each get() calls the method anew and throws
   * NullPointerException if it returns null. The five classes below follow the same pattern for
   * other AppComponent methods.
   */
  private static class com_talvabex_app_di_AppComponent_analytics implements Provider<Analytics> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_analytics(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appComponent.analytics());
    }
  }

  private static class com_talvabex_app_di_AppComponent_adjustParamsCache implements Provider<AdjustParamsCache> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_adjustParamsCache(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appComponent.adjustParamsCache());
    }
  }

  private static class com_talvabex_app_di_AppComponent_tokenManager implements Provider<TokenManager> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_tokenManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.tokenManager());
    }
  }

  private static class com_talvabex_app_di_AppComponent_provideSessionManager implements Provider<SessionManager> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_provideSessionManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideSessionManager());
    }
  }

  private static class com_talvabex_app_di_AppComponent_accountsProvider implements Provider<AccountsProvider> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_accountsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountsProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.accountsProvider());
    }
  }

  private static class com_talvabex_app_di_AppComponent_lpnManager implements Provider<LpnManager> {
    private final AppComponent appComponent;

    com_talvabex_app_di_AppComponent_lpnManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LpnManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.lpnManager());
    }
  }
}
