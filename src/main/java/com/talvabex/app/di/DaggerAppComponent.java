/*
 * Builds the app's object graph on top of an AppCoreComponent. Most accessors forward to the core
 * component and reject a null result. A few objects are created here from AppModule factories and
 * kept once per component: the notification manager, reminder manager, predictive parking
 * provider, support feedback provider and travipay provider. A Builder must receive both an
 * AppModule and an AppCoreComponent before build(), and the constructor then runs initialize(),
 * which wires the Provider fields in dependency order. Two nested subcomponents reuse those
 * fields: one serves a voucher screen and shares a single presenter among what it injects, and one
 * hands out view models.
 */
package com.talvabex.app.di;

import android.app.Application;
import android.location.LocationManager;

import com.talvabex.app.MainViewModel;
import com.talvabex.app.MainViewModel_Factory;
import com.talvabex.app.travipay.MyApplication;
import com.talvabex.app.travipay.activity.voucher.VoucherActivity;
import com.talvabex.app.travipay.activity.voucher.VoucherActivity_MembersInjector;
import com.talvabex.app.travipay.activity.voucher.VoucherHistoryListFragment;
import com.talvabex.app.travipay.activity.voucher.VoucherHistoryListFragment_MembersInjector;
import com.talvabex.app.travipay.activity.voucher.VoucherInputFragment;
import com.talvabex.app.travipay.activity.voucher.VoucherInputFragment_MembersInjector;
import com.talvabex.app.travipay.activity.voucher.VoucherPresenter;
import com.talvabex.app.travipay.activity.voucher.VoucherPresenter_Factory;
import com.talvabex.app.travipay.activity.voucher.VoucherSubcomponent;
import com.talvabex.app.travipay.activity.voucher.VoucherView;
import com.talvabex.app.travipay.activity.voucher.VoucherViewModel;
import com.talvabex.app.travipay.activity.voucher.VoucherViewModel_Factory;
import com.talvabex.app.travipay.activity.voucher.VoucherView_MembersInjector;
import com.talvabex.app.travipay.fines.FineAnnulmentViewModel;
import com.talvabex.app.travipay.fines.FineAnnulmentViewModel_Factory;
import com.talvabex.app.travipay.garage_payment.GarageViewModel;
import com.talvabex.app.travipay.garage_payment.GarageViewModel_Factory;
import com.talvabex.app.travipay.gdpr.ConsentViewModel;
import com.talvabex.app.travipay.gdpr.ConsentViewModel_Factory;
import com.talvabex.app.travipay.gdpr.DeleteAccountViewModel;
import com.talvabex.app.travipay.gdpr.DeleteAccountViewModel_Factory;
import com.talvabex.app.travipay.managers.BootCompletedReceiver;
import com.talvabex.app.travipay.managers.BootCompletedReceiver_MembersInjector;
import com.talvabex.app.travipay.managers.MyNotificationManager;
import com.talvabex.app.travipay.managers.ReminderBroadcastReceiver;
import com.talvabex.app.travipay.managers.ReminderBroadcastReceiver_MembersInjector;
import com.talvabex.app.travipay.managers.ReminderManager;
import com.talvabex.app.travipay.map.MapViewModel;
import com.talvabex.app.travipay.map.account_switch.AccountSwitchViewModel;
import com.talvabex.app.travipay.map.account_switch.AccountSwitchViewModel_Factory;
import com.talvabex.app.travipay.providers.PredictiveParkingProvider;
import com.talvabex.app.travipay.providers.SupportFeedbackProvider;
import com.talvabex.app.travipay.providers.TravipayProvider;
import com.talvabex.app.travipay.push.PushMessagingService;
import com.talvabex.app.travipay.push.PushMessagingService_MembersInjector;
import com.talvabex.app.travipay.survey.SurveyViewModel;
import com.talvabex.app.travipay.transactions.TransactionsViewModel;
import com.talvabex.app.travipay.transactions.TransactionsViewModel_Factory;
import com.talvabex.appcore.BaseActivity;
import com.talvabex.appcore.analytics.Analytics;
import com.talvabex.appcore.analytics.adjust.AdjustParamsCache;
import com.talvabex.appcore.di.AppCoreComponent;
import com.talvabex.appcore.di.BaseActivityModule;
import com.talvabex.appcore.di.BaseActivityModule_ProvidesBaseActivityFactory;
import com.talvabex.appcore.managers.ConsentCacheManager;
import com.talvabex.appcore.managers.ConsentManager;
import com.talvabex.appcore.managers.CurrentLocationProvider;
import com.talvabex.appcore.managers.LpnManager;
import com.talvabex.appcore.managers.MyNotificationManagerProxy;
import com.talvabex.appcore.managers.RemoteConfigManager;
import com.talvabex.appcore.providers.AccountsProvider;
import com.talvabex.appcore.providers.ActivationServiceProvider;
import com.talvabex.appcore.providers.ConsentProvider;
import com.talvabex.appcore.providers.FirebasePushProvider;
import com.talvabex.appcore.providers.FirebaseStorageProvider;
import com.talvabex.appcore.providers.LoginProvider;
import com.talvabex.appcore.providers.LogoutProvider;
import com.talvabex.appcore.providers.PoiProvider;
import com.talvabex.appcore.providers.ProfileProvider;
import com.talvabex.appcore.providers.ServerInfoProvider;
import com.talvabex.appcore.providers.TransactionServiceProvider;
import com.talvabex.appcore.providers.VoucherProvider;
import com.talvabex.appcore.session.SessionCacheManager;
import com.talvabex.appcore.session.SessionManager;
import com.talvabex.appcore.storage.AnalyticsStore;
import com.talvabex.appcore.storage.AppPreferences;
import com.talvabex.appcore.storage.FenceStore;
import com.talvabex.appcore.storage.OnboardingStore;
import com.talvabex.appcore.storage.SettingsPreferences;
import com.talvabex.appcore.storage.UserIdStore;
import com.talvabex.appcore.storage.UserPreferences;
import com.talvabex.appcore.token.TokenManager;
import com.talvabex.core.providers.GarageServiceProvider;
import com.talvabex.core.providers.ParkingServiceProvider;
import com.talvabex.core.services.PredictiveParkingService;
import com.talvabex.core.services.PublicBasicService;
import com.talvabex.core.services.PublicService;
import com.talvabex.core.services.UserService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * The core component that every forwarding accessor and receiver injection reads from. It is
   * fixed at construction and never reassigned.
   */
  private final AppCoreComponent appCoreComponent;

  /**
   * Wrapped in DoubleCheck by initialize, so every call to providePredictiveParkingProvider() on
   * this component returns the same instance.
   */
  private Provider<PredictiveParkingProvider> providePredictiveParkingProvider;

  /**
   * Not memoized: each get() asks the core component again. Both the notification manager factory
   * and the reminder manager factory take this provider as input.
   */
  private Provider<MyNotificationManagerProxy> myNotificationManagerProxyProvider;

  /**
   * Memoized. myNotificationManager(), ReminderBroadcastReceiver injection and mainViewModel() all
   * read the same instance through it.
   */
  private Provider<MyNotificationManager> providesMyNotificationManagerProvider;

  /**
   * Memoized. It is shared by reminderManager(), both receiver injections and the travipay
   * factory, so they all see one ReminderManager.
   */
  private Provider<ReminderManager> providesReminderManagerProvider;

  /**
   * Plain delegate to the core component and the only input of the predictive parking factory.
   */
  private Provider<PredictiveParkingService> predictiveParkingServiceProvider;

  private Provider<SupportFeedbackProvider> supportFeedbackProvider;

  /**
   * Plain delegate to the core component, handed to the support feedback factory.
   */
  private Provider<UserService> userServiceProvider;

  /**
   * This and the next two fields are plain core delegates that exist only as inputs to the
   * travipay factory.
   */
  private Provider<CurrentLocationProvider> currentLocationManagerProvider;

  private Provider<AppPreferences> appPreferenceProvider;

  private Provider<SettingsPreferences> settingsPreferencesProvider;

  private Provider<TravipayProvider> travipayProvider;

  /**
   * Read only by VoucherSubcomponentImpl when it builds the voucher presenter. The analytics()
   * accessor goes to the core component directly instead.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Read only by VoucherSubcomponentImpl, as the presenter's third input.
   */
  private Provider<AdjustParamsCache> adjustParamsCacheProvider;

  /**
   * This field and the three after it are read only by ViewModelsSubcomponentImpl, as inputs to
   * its memoized view model factories.
   */
  private Provider<AccountsProvider> accountsProvider;

  private Provider<GarageServiceProvider> garageServiceProvider;

  private Provider<TokenManager> tokenManagerProvider;

  private Provider<VoucherProvider> voucherProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that both
   * arguments are non-null. initialize must run here because the accessors and both nested
   * subcomponents read the Provider fields it sets.
   */
  private DaggerAppComponent(AppModule appModuleParam, AppCoreComponent appCoreComponentParam) {
    this.appCoreComponent = appCoreComponentParam;
    initialize(appModuleParam, appCoreComponentParam);
  }

  /**
   * Each call returns a fresh builder with no modules set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory's create receives the current field values, so
   * a provider has to be assigned before any factory that takes it, or that factory would hold
   * null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final AppCoreComponent appCoreComponentParam) {
    // Assigned first because the notification manager and reminder manager factories below both
    // receive this field's value.
    this.myNotificationManagerProxyProvider = new AppCoreMyNotificationManagerProxy(appCoreComponentParam);
    // DoubleCheck makes the first get() create the manager and later calls, from any thread,
    // return that same object.
    this.providesMyNotificationManagerProvider = DoubleCheck.provider(AppModule_ProvidesMyNotificationManagerFactory.create(appModuleParam, myNotificationManagerProxyProvider));
    this.predictiveParkingServiceProvider = new AppCorePredictiveParkingService(appCoreComponentParam);
    // The predictive parking service delegate is assigned on the line above so this factory
    // receives a non-null provider.
    this.providePredictiveParkingProvider = DoubleCheck.provider(AppModule_ProvidePredictiveParkingProviderFactory.create(appModuleParam, predictiveParkingServiceProvider));
    // Must come before the travipay wiring, which takes this memoized provider as one of its four
    // inputs.
    this.providesReminderManagerProvider = DoubleCheck.provider(AppModule_ProvidesReminderManagerFactory.create(appModuleParam, myNotificationManagerProxyProvider));
    this.userServiceProvider = new AppCoreUserService(appCoreComponentParam);
    // The user service delegate is assigned just above. The resulting feedback provider is
    // memoized like the other module-built objects.
    this.supportFeedbackProvider = DoubleCheck.provider(AppModule_SupportFeedbackProviderFactory.create(appModuleParam, userServiceProvider));
    this.currentLocationManagerProvider = new AppCoreCurrentLocationManager(appCoreComponentParam);
    this.appPreferenceProvider = new AppCoreAppPreference(appCoreComponentParam);
    this.settingsPreferencesProvider = new AppCoreSettingsPreferences(appCoreComponentParam);
    // Combines the current location, reminder manager, app preferences and settings preferences
    // providers. Any ReminderManager it draws is the one shared with reminderManager() and the
    // receivers.
    this.travipayProvider = DoubleCheck.provider(AppModule_TravipayProviderFactory.create(appModuleParam, currentLocationManagerProvider, providesReminderManagerProvider, appPreferenceProvider, settingsPreferencesProvider));
    // The remaining assignments are plain core delegates without memoizing. No factory at this
    // level uses them; the nested subcomponents pass them to their own factories later.
    this.analyticsProvider = new AppCoreAnalytics(appCoreComponentParam);
    this.adjustParamsCacheProvider = new AppCoreAdjustParamsCache(appCoreComponentParam);
    this.accountsProvider = new AppCoreAccountsProvider(appCoreComponentParam);
    this.garageServiceProvider = new AppCoreGarageServiceProvider(appCoreComponentParam);
    this.tokenManagerProvider = new AppCoreTokenManager(appCoreComponentParam);
    this.voucherProvider = new AppCoreVoucherProvider(appCoreComponentParam);
  }

  @Override
  public ActivationServiceProvider activationServiceProvider() {
    // Forwarding accessors like this one call the core component on every invocation and throw
    // NullPointerException if it returns null. Nothing is cached at this level.
    return Preconditions.checkNotNullFromComponent(appCoreComponent.activationServiceProvider());
  }

  @Override
  public AdjustParamsCache adjustParamsCache() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
  }

  @Override
  public Analytics analytics() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
  }

  @Override
  public Application provideApplication() {
    // Exposed as provideApplication although the core method is named application().
    return Preconditions.checkNotNullFromComponent(appCoreComponent.application());
  }

  @Override
  public LogoutProvider logoutProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.logoutProvider());
  }

  @Override
  public LoginProvider loginProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.loginProvider());
  }

  @Override
  public MyNotificationManager myNotificationManager() {
    // Unlike the forwarding accessors, this returns the memoized instance built by the AppModule
    // factory in initialize.
    return providesMyNotificationManagerProvider.get();
  }

  @Override
  public PoiProvider poiProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.poiProvider());
  }

  @Override
  public PredictiveParkingProvider providePredictiveParkingProvider() {
    // Memoized instance, the same object on every call for the life of this component.
    return providePredictiveParkingProvider.get();
  }

  @Override
  public ProfileProvider profileProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider());
  }

  @Override
  public ReminderManager reminderManager() {
    // Same ReminderManager that the receivers and the travipay provider get.
    return providesReminderManagerProvider.get();
  }

  @Override
  public RemoteConfigManager remoteConfigManager() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager());
  }

  @Override
  public ServerInfoProvider provideServerInfoProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.serverInfoProvider());
  }

  @Override
  public SessionManager provideSessionManager() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager());
  }

  @Override
  public SessionCacheManager provideSessionCacheManager() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.sessionCacheManager());
  }

  @Override
  public SupportFeedbackProvider provideSupportFeedbackProvider() {
    // Memoized instance built from the core user service.
    return supportFeedbackProvider.get();
  }

  @Override
  public TransactionServiceProvider provideTransactionServiceProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.provideTransactionServiceProvider());
  }

  @Override
  public TravipayProvider provideTravipayProvider() {
    // Memoized instance, created on first use from its four inputs.
    return travipayProvider.get();
  }

  @Override
  public VoucherProvider voucherProvider() {
    // Goes to the core component directly rather than through the voucherProvider field. Both
    // paths end in the same core method.
    return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
  }

  @Override
  public VoucherSubcomponent.Builder voucherSubcomponentBuilder() {
    // A new builder per call; baseActivityModule must be set on it before build(), or build()
    // throws.
    return new VoucherSubcomponentBuilder();
  }

  @Override
  public void inject(BootCompletedReceiver bootCompletedReceiver) {
    // Each public inject delegates to a private helper that sets the target's fields and returns
    // it.
    injectBootCompletedReceiver(bootCompletedReceiver);
  }

  @Override
  public void inject(PushMessagingService pushMessagingService) {
    injectPushMessagingService(pushMessagingService);
  }

  @Override
  public void inject(ReminderBroadcastReceiver reminderBroadcastReceiver) {
    injectReminderBroadcastReceiver(reminderBroadcastReceiver);
  }

  @Override
  public AccountsProvider accountsProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
  }

  @Override
  public AnalyticsStore analyticsStore() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.analyticsStore());
  }

  @Override
  public AppPreferences appPreference() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.appPreference());
  }

  @Override
  public ConsentManager consentManager() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.consentManager());
  }

  @Override
  public ConsentCacheManager consentCacheManager() {
    // The core method is spelled consentCachemanager; only this accessor renames it.
    return Preconditions.checkNotNullFromComponent(appCoreComponent.consentCachemanager());
  }

  @Override
  public CurrentLocationProvider currentLocationProvider() {
    // Exposed under a different name from the core method currentLocationManager() it calls.
    return Preconditions.checkNotNullFromComponent(appCoreComponent.currentLocationManager());
  }

  @Override
  public FenceStore fenceStore() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.fenceStore());
  }

  @Override
  public FirebasePushProvider firebasePushProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.firebasePushProvider());
  }

  @Override
  public FirebaseStorageProvider firebaseStorageProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.firebaseStorageProvider());
  }

  @Override
  public GarageServiceProvider garageServiceProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.garageServiceProvider());
  }

  @Override
  public LocationManager locationManager() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.locationManager());
  }

  @Override
  public LpnManager lpnManager() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.lpnManager());
  }

  @Override
  public MyNotificationManagerProxy myNotificationManagerProxy() {
    // Returns the core proxy itself, not the MyNotificationManager that AppModule builds from it.
    return Preconditions.checkNotNullFromComponent(appCoreComponent.myNotificationManagerProxy());
  }

  /**
   * This and publicClient() return the same type and are told apart only by method name, so
   * callers must pick the right one.
   */
  @Override
  public OkHttpClient publicBasicClient() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.publicBasicClient());
  }

  @Override
  public OkHttpClient publicClient() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.publicClient());
  }

  @Override
  public OnboardingStore onboardingStore() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.onboardingStore());
  }

  @Override
  public ParkingServiceProvider parkingServiceProvider() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.parkingServiceProvider());
  }

  @Override
  public PublicService publicService() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.publicService());
  }

  @Override
  public PublicBasicService publicBasicService() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.publicBasicService());
  }

  @Override
  public SettingsPreferences settingsPreferences() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.settingsPreferences());
  }

  @Override
  public TokenManager tokenManager() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
  }

  @Override
  public UserIdStore userIdStore() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.userIdStore());
  }

  @Override
  public UserPreferences userPreferences() {
    return Preconditions.checkNotNullFromComponent(appCoreComponent.userPreferences());
  }

  @Override
  public ViewModelsSubcomponent viewModelsSubcomponent() {
    // A new subcomponent per call, so the view models it memoizes are shared only among calls on
    // that one instance.
    return new ViewModelsSubcomponentImpl();
  }

  /**
   * Reads the memoized provider, so the receiver gets the same ReminderManager as
   * reminderManager().
   */
  private BootCompletedReceiver injectBootCompletedReceiver(BootCompletedReceiver instance) {
    BootCompletedReceiver_MembersInjector.injectReminderManager(instance, providesReminderManagerProvider.get());
    return instance;
  }

  /**
   * Takes the raw core proxy for its notification field, while ReminderBroadcastReceiver gets the
   * memoized MyNotificationManager. The push provider and analytics also come straight from the
   * core component, null-checked each time.
   */
  private PushMessagingService injectPushMessagingService(PushMessagingService instance) {
    PushMessagingService_MembersInjector.injectMyNotificationManager(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.myNotificationManagerProxy()));
    PushMessagingService_MembersInjector.injectFirebasePushProvider(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.firebasePushProvider()));
    PushMessagingService_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    return instance;
  }

  /**
   * Both values come from memoized providers and match the instances returned by
   * myNotificationManager() and reminderManager().
   */
  private ReminderBroadcastReceiver injectReminderBroadcastReceiver(ReminderBroadcastReceiver instance) {
    ReminderBroadcastReceiver_MembersInjector.injectMyNotificationManager(instance, providesMyNotificationManagerProvider.get());
    ReminderBroadcastReceiver_MembersInjector.injectReminderManager(instance, providesReminderManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(MyApplication myApplication) {
  }

  /**
   * Collects the one module the voucher subcomponent needs and builds a new
   * VoucherSubcomponentImpl from it.
   */
  private final class VoucherSubcomponentBuilder implements VoucherSubcomponent.Builder {
    private BaseActivityModule baseActivityModule;

    @Override
    public VoucherSubcomponentBuilder baseActivityModule(BaseActivityModule baseActivityModuleParam
        ) {
      // A null module is rejected here with NullPointerException instead of failing later in
      // build().
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModuleParam);
      return this;
    }

    @Override
    public VoucherSubcomponent build() {
      // Throws IllegalStateException naming BaseActivityModule if the setter was never called.
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      return new VoucherSubcomponentImpl(baseActivityModule);
    }
  }

  /**
   * One instance per build(). Its BaseActivity and VoucherPresenter are memoized per instance, so
   * every target injected through the same subcomponent shares them.
   */
  private final class VoucherSubcomponentImpl implements VoucherSubcomponent {
    private Provider<BaseActivity> providesBaseActivityProvider;

    private Provider<VoucherPresenter> voucherPresenterProvider;

    private VoucherSubcomponentImpl(BaseActivityModule baseActivityModuleParam) {

      initialize(baseActivityModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final BaseActivityModule baseActivityModuleParam) {
      // Memoized so the presenter is built against a single BaseActivity from the module.
      this.providesBaseActivityProvider = DoubleCheck.provider(BaseActivityModule_ProvidesBaseActivityFactory.create(baseActivityModuleParam));
      // The presenter draws on the activity provider and on the outer component's analytics and
      // AdjustParamsCache providers, which the outer initialize has already set. DoubleCheck makes
      // the activity, view and both fragments get one shared presenter.
      this.voucherPresenterProvider = DoubleCheck.provider(VoucherPresenter_Factory.create(providesBaseActivityProvider, DaggerAppComponent.this.analyticsProvider, DaggerAppComponent.this.adjustParamsCacheProvider));
    }

    @Override
    public void inject(VoucherActivity voucherActivity) {
      injectVoucherActivity(voucherActivity);
    }

    @Override
    public void inject(VoucherView voucherView) {
      injectVoucherView(voucherView);
    }

    @Override
    public void inject(VoucherInputFragment voucherInputFragment) {
      injectVoucherInputFragment(voucherInputFragment);
    }

    @Override
    public void inject(VoucherHistoryListFragment voucherHistoryListFragment) {
      injectVoucherHistoryListFragment(voucherHistoryListFragment);
    }

    private VoucherActivity injectVoucherActivity(VoucherActivity instance) {
      // The presenter comes from the memoized provider. The analytics value on the next line comes
      // from the core component directly, not through analyticsProvider.
      VoucherActivity_MembersInjector.injectVoucherPresenter(instance, voucherPresenterProvider.get());
      VoucherActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
      return instance;
    }

    private VoucherView injectVoucherView(VoucherView instance) {
      // Same presenter instance the activity and fragments receive from this subcomponent.
      VoucherView_MembersInjector.injectPresenter(instance, voucherPresenterProvider.get());
      return instance;
    }

    private VoucherInputFragment injectVoucherInputFragment(VoucherInputFragment instance) {
      // Shares the memoized presenter, so input handled here is visible to the activity's
      // presenter.
      VoucherInputFragment_MembersInjector.injectVoucherPresenter(instance, voucherPresenterProvider.get());
      return instance;
    }

    private VoucherHistoryListFragment injectVoucherHistoryListFragment(VoucherHistoryListFragment instance) {
      // Shares the memoized presenter with the other targets of this subcomponent.
      VoucherHistoryListFragment_MembersInjector.injectVoucherPresenter(instance, voucherPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Some view models are memoized per subcomponent instance, while the accessors without a
   * Provider field build a new object on every call.
   */
  private final class ViewModelsSubcomponentImpl implements ViewModelsSubcomponent {
    private Provider<AccountSwitchViewModel> accountSwitchViewModelProvider;

    private Provider<GarageViewModel> garageViewModelProvider;

    private Provider<VoucherViewModel> voucherViewModelProvider;

    private ViewModelsSubcomponentImpl() {

      initialize();

    }

    /**
     * Builds a new ConsentProvider on each call from the core public and user services, so no two
     * consent view models share one.
     */
    private ConsentProvider consentProvider() {
      return new ConsentProvider(Preconditions.checkNotNullFromComponent(appCoreComponent.publicService()), Preconditions.checkNotNullFromComponent(appCoreComponent.userService()));
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // These three view models are memoized, so repeated accessor calls on one subcomponent
      // return the same object. They read the outer component's fields, which are set before any
      // subcomponent can exist.
      this.accountSwitchViewModelProvider = DoubleCheck.provider(AccountSwitchViewModel_Factory.create(DaggerAppComponent.this.accountsProvider));
      this.garageViewModelProvider = DoubleCheck.provider(GarageViewModel_Factory.create(DaggerAppComponent.this.garageServiceProvider, DaggerAppComponent.this.tokenManagerProvider));
      this.voucherViewModelProvider = DoubleCheck.provider(VoucherViewModel_Factory.create(DaggerAppComponent.this.voucherProvider));
    }

    @Override
    public AccountSwitchViewModel accountSwitchViewModel() {
      // Memoized per subcomponent instance.
      return accountSwitchViewModelProvider.get();
    }

    @Override
    public ConsentViewModel consentViewModel() {
      // A new view model on every call, each with its own ConsentProvider and the core session
      // manager.
      return ConsentViewModel_Factory.newInstance(consentProvider(), Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager()));
    }

    @Override
    public DeleteAccountViewModel deleteAccountViewModel() {
      // A new view model on every call. The profile provider is null-checked each time.
      return DeleteAccountViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appCoreComponent.profileProvider()));
    }

    @Override
    public FineAnnulmentViewModel fineAnnulmentViewModel() {
      // A new view model per call, built from the core fines provider.
      return FineAnnulmentViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appCoreComponent.finesProvider()));
    }

    @Override
    public GarageViewModel garageViewModel() {
      return garageViewModelProvider.get();
    }

    @Override
    public MainViewModel mainViewModel() {
      // A new view model per call, but all of them get the outer component's single memoized
      // MyNotificationManager.
      return MainViewModel_Factory.newInstance(DaggerAppComponent.this.providesMyNotificationManagerProvider.get());
    }

    @Override
    public MapViewModel mapViewModel() {
      // Built with its constructor directly, and a new instance on every call.
      return new MapViewModel(Preconditions.checkNotNullFromComponent(appCoreComponent.poiProvider()));
    }

    @Override
    public SurveyViewModel surveyViewModel() {
      // A new instance per call, using core analytics rather than the outer analyticsProvider
      // field.
      return new SurveyViewModel(Preconditions.checkNotNullFromComponent(appCoreComponent.analytics()));
    }

    @Override
    public TransactionsViewModel transactionsViewModel() {
      // A new view model per call from three core dependencies, each null-checked separately.
      return TransactionsViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(appCoreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(appCoreComponent.remoteConfigManager()), Preconditions.checkNotNullFromComponent(appCoreComponent.provideTransactionServiceProvider()));
    }

    @Override
    public VoucherViewModel voucherViewModel() {
      // Memoized per subcomponent instance, like the account switch and garage view models.
      return voucherViewModelProvider.get();
    }
  }

  /**
   * Both setters must be called, in any order, before build().
   */
  public static final class Builder {
    private AppModule appModule;

    private AppCoreComponent appCoreComponent;

    private Builder() {
    }

    public Builder appModule(AppModule appModuleParam) {
      // Rejects null immediately with NullPointerException, so build() only ever sees missing
      // values, not null ones.
      this.appModule = Preconditions.checkNotNull(appModuleParam);
      return this;
    }

    public Builder appCoreComponent(AppCoreComponent appCoreComponentParam) {
      this.appCoreComponent = Preconditions.checkNotNull(appCoreComponentParam);
      return this;
    }

    public AppComponent build() {
      // Each check throws IllegalStateException naming the class whose setter was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(appCoreComponent, AppCoreComponent.class);
      return new DaggerAppComponent(appModule, appCoreComponent);
    }
  }

  /**
   * Adapts one core method to a Provider. Each get() calls the core component again and
   * null-checks the result, with no memoizing. The class is static, so it holds only the core
   * component and no reference to the outer instance.
   */
  private static class AppCorePredictiveParkingService implements Provider<PredictiveParkingService> {
    private final AppCoreComponent appCoreComponent;

    AppCorePredictiveParkingService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public PredictiveParkingService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.predictiveParkingService());
    }
  }

  /**
   * Same adapter pattern. The memoized notification manager and reminder manager are built on top
   * of it.
   */
  private static class AppCoreMyNotificationManagerProxy implements Provider<MyNotificationManagerProxy> {
    private final AppCoreComponent appCoreComponent;

    AppCoreMyNotificationManagerProxy(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public MyNotificationManagerProxy get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.myNotificationManagerProxy());
    }
  }

  /**
   * Same adapter pattern, feeding the support feedback factory.
   */
  private static class AppCoreUserService implements Provider<UserService> {
    private final AppCoreComponent appCoreComponent;

    AppCoreUserService(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.userService());
    }
  }

  /**
   * Same adapter pattern. The voucher view model factory reads it through the outer field.
   */
  private static class AppCoreVoucherProvider implements Provider<VoucherProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreVoucherProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public VoucherProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.voucherProvider());
    }
  }

  /**
   * Same adapter pattern, used for the voucher presenter's analytics input.
   */
  private static class AppCoreAnalytics implements Provider<Analytics> {
    private final AppCoreComponent appCoreComponent;

    AppCoreAnalytics(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.analytics());
    }
  }

  /**
   * Same adapter pattern, used only by the voucher presenter factory.
   */
  private static class AppCoreAdjustParamsCache implements Provider<AdjustParamsCache> {
    private final AppCoreComponent appCoreComponent;

    AppCoreAdjustParamsCache(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AdjustParamsCache get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.adjustParamsCache());
    }
  }

  /**
   * Same adapter pattern, used only by the account switch view model factory.
   */
  private static class AppCoreAccountsProvider implements Provider<AccountsProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreAccountsProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AccountsProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.accountsProvider());
    }
  }

  /**
   * Same adapter pattern, one of the four travipay inputs.
   */
  private static class AppCoreAppPreference implements Provider<AppPreferences> {
    private final AppCoreComponent appCoreComponent;

    AppCoreAppPreference(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public AppPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.appPreference());
    }
  }

  /**
   * Named after the core method currentLocationManager, although it provides
   * CurrentLocationProvider.
   */
  private static class AppCoreCurrentLocationManager implements Provider<CurrentLocationProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreCurrentLocationManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public CurrentLocationProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.currentLocationManager());
    }
  }

  /**
   * Same adapter pattern, one of the garage view model factory's two inputs.
   */
  private static class AppCoreGarageServiceProvider implements Provider<GarageServiceProvider> {
    private final AppCoreComponent appCoreComponent;

    AppCoreGarageServiceProvider(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public GarageServiceProvider get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.garageServiceProvider());
    }
  }

  /**
   * Same adapter pattern, another travipay input.
   */
  private static class AppCoreSettingsPreferences implements Provider<SettingsPreferences> {
    private final AppCoreComponent appCoreComponent;

    AppCoreSettingsPreferences(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public SettingsPreferences get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.settingsPreferences());
    }
  }

  /**
   * Same adapter pattern, the garage view model factory's second input.
   */
  private static class AppCoreTokenManager implements Provider<TokenManager> {
    private final AppCoreComponent appCoreComponent;

    AppCoreTokenManager(AppCoreComponent appCoreComponent) {
      this.appCoreComponent = appCoreComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNullFromComponent(appCoreComponent.tokenManager());
    }
  }
}
